package order

/** A ride order's state as the transportation backend names it; UNSPECIFIED for any other name. */
enum class TransportationOrderStatus {
    MATCHING, ON_GOING, ARRIVED, COMPLETED, CANCELED, EXPIRED, UNSPECIFIED
}
