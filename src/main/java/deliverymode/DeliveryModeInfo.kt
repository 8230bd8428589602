package deliverymode

/** The delivery modes the restaurant offers for the order. */
class DeliveryModeInfo(val options: List<Option>) {
    /** One mode: its name, its extra fee and its lead time in minutes. */
    data class Option(val name: String, val fee: Double, val leadTimeMin: String?, val leadTimeMax: String?)
}
