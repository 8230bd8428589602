package orderstatus

/** Posted on the EventBus when an order's status changed (a push said so); screens of that order reload it. */
data class OrderStatusChangedEvent(val orderId: String?)
