package orderdetailmodel

/** The lines inside a food order detail row: a label with its value, or an ordered dish. */
sealed class OrderDetailItem {
    data class InfoItem(val label: String, val value: String) : OrderDetailItem()
    data class EntryItem(val name: String, val quantity: Int, val price: String, val imageUrl: String?) : OrderDetailItem()
}
