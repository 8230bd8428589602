package geocode

/** How the order reaches the user, passed on to the address screens. */
enum class DeliveryMode { DELIVERY, PICKUP, TRANSPORTATION_PICKUP, TRANSPORTATION_DESTINATION }
