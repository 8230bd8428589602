package paymentrequest

/** Body of BffRemoteDataSource.retryConfirmPayment; nothing in the app builds one yet. */
class RetryConfirmPaymentRequest
