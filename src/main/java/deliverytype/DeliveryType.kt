package deliverytype

/** How the order reaches the customer. */
enum class DeliveryType { DELIVERY, SELF_PICKUP }
