package messengerorder

/** Body of the courier quote pay-by call. */
class PayByRequest
