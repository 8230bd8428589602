package cartmodel

/** The payment kept with the food cart. */
class CartPaymentIntention {
    /** Why it was kept: RETRY = the payment of a failed order that is being retried. */
    enum class PaymentIntentionMode { RETRY }
}
