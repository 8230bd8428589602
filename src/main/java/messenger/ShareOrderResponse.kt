package messenger

/** Reply of the courier order-sharing call. */
class ShareOrderResponse
