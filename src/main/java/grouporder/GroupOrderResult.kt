package grouporder

/** Group-ordering body or answer of GroupOrderingRepository; nothing in the app reads its fields yet. */
class GroupOrderResult
