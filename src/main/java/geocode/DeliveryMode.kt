package geocode

/** How the order reaches the user (and, for messenger and taxi, which end of the trip), passed on to the address screens. */
enum class DeliveryMode {
    DELIVERY, PICKUP, TRANSPORTATION_PICKUP, TRANSPORTATION_DESTINATION, MESSENGER_FROM, MESSENGER_TO, SHOPPING, MART;

    companion object {
        /** The mode named [value] (as toString() writes it); null for none or an unknown name. */
        fun fromValue(value: String?): DeliveryMode? = values().firstOrNull { it.name == value }
    }
}
