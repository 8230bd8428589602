package deliverymodel

/** The delivery address and receiver to quote the next food order with. */
class DeliveryInfoRequest(
    val latitude: Double?,
    val longitude: Double?,
    val title: String?,
    val address: String?,
    val district: String?,
    val subDistrict: String?,
    val province: String?,
    val contactName: String?,
    val contactPhone: String?,
    val note: String?,
)
