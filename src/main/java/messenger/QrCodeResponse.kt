package messenger

/** Reply of the courier QR payment call. */
class QrCodeResponse
