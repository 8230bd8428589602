package groupordercart

/** Group-order cart body of GroupOrderingRepository; nothing in the app reads its fields yet. */
class GroupOrderCheckoutBody
