package messenger

/** Reply of the courier v2-v4 quote calls. */
class QuoteResponse
