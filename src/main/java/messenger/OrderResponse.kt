package messenger

/** Reply of the courier v2 order call. */
class OrderResponse
