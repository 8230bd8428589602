package orderdetailstatus

/** An order's state as the detail screen shows it; [actionUrl] is what tapping it does (null: nothing). */
data class StatusItem(val status: String, val text: String, val actionUrl: String?)
