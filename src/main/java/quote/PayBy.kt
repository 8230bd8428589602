package quote

/** Who pays a courier quote: the sender or the recipient. Parcelled and sent by name. */
enum class PayBy { SENDER, RECIPIENT }
