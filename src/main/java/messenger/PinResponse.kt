package messenger

/** Reply of the courier pin-by-other link call. */
class PinResponse
