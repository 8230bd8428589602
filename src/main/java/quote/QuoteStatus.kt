package quote

/** State of a courier quote: still valid or expired. Parcelled and sent by name. */
enum class QuoteStatus { ACTIVE, EXPIRED }
