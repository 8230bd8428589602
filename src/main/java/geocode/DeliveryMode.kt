package geocode

/** How the order reaches the user, passed on to the address screens. */
enum class DeliveryMode {
    DELIVERY, PICKUP, TRANSPORTATION_PICKUP, TRANSPORTATION_DESTINATION;

    companion object {
        /** The mode named [value] (as toString() writes it); null for none or an unknown name. */
        fun fromValue(value: String?): DeliveryMode? = values().firstOrNull { it.name == value }
    }
}
