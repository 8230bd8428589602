package restaurantdetail

/** An item memo a link gave, with the menu-item keywords it is meant for. */
data class ItemMemo(val memo: String, val keywords: List<String>)

/** The restaurant detail's memo store: the item memo waiting to be put on the next matching item. */
class RestaurantDetailRepository {
    val memoState = MemoState()

    class MemoState {
        @Volatile
        var pendingItemMemo: ItemMemo? = null
    }
}
