package orderupdate

/** Posted on the EventBus when an order was changed (fees, items); [entryPoint] says what changed it. */
data class OrderUpdatedEvent(val orderId: String, val entryPoint: String?)
