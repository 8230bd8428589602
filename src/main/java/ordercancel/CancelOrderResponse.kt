package ordercancel

/** Reply of the courier order cancel call. */
class CancelOrderResponse
