package quotepayment

/** Body of the courier quote payment call. */
class PaymentRequest
