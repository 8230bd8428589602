package messenger

/** Body of the courier QR payment call. */
class QrCodeRequest
