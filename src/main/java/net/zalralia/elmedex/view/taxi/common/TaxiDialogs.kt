package net.zalralia.elmedex.view.taxi.common

/**
 * The taxi screens' shared names: the extras places travel under, how a place is written, the
 * trip states and the service types.
 */
class TaxiDialogs private constructor() {

    /** A trip's state as the taxi API names it; UNKNOWN for a name it does not know. */
    enum class TripStatus {
        MATCHING_DRIVER, DRIVER_MATCHED, ON_GOING, ARRIVED, COMPLETED, CANCELED_BY_DRIVER, CANCELED_BY_USER, UNKNOWN;

        companion object {
            @JvmStatic
            fun getStatus(name: String?): TripStatus = values().firstOrNull { it.name == name } ?: UNKNOWN
        }
    }

    enum class TxServiceType { STANDARD }

    companion object {
        const val EXTRA_ORIGIN = "taxi.extra.ORIGIN"
        const val EXTRA_PICKUP = "taxi.extra.PICKUP"
        const val EXTRA_DESTINATION = "taxi.extra.DESTINATION"

        private val instance = TaxiDialogs()

        @JvmStatic
        fun getInstance(): TaxiDialogs = instance

        /** "title, address"; just the one that is there when the other is blank or the same. */
        @JvmStatic
        fun formatAddress(title: String?, address: String?): String = when {
            title.isNullOrBlank() -> address.orEmpty()
            address.isNullOrBlank() || address == title -> title
            else -> "$title, $address"
        }

        @JvmStatic
        fun formatPlace(title: String?, address: String?): String = formatAddress(title, address)

        /** The name of a place, or its address when it has no name. */
        @JvmStatic
        fun formatLocationTitle(name: String?, address: String?): String? = if (name.isNullOrBlank()) address else name
    }
}
