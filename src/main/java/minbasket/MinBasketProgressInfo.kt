package minbasket

/** What the minimum-basket progress bar shows now, for tracking. */
class MinBasketProgressInfo(val statusText: String?, val progressStatus: Int, val nodeSize: Int, val label: String?, val paymentMethods: List<String>?)
