package event

/** Posted on the event bus when a payment made in another app has come back, with its reference id. */
data class MobilePaymentCompletedEvent(val refId: String)
