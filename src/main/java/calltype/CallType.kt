package calltype

/** Which side placed a VoIP call: the user (OUTGOING) or the rider/driver (INCOMING). */
enum class CallType { INCOMING, OUTGOING }
