package restaurantdetail

import com.linecorp.linemanth.android.base.presentation.food.restaurant.NavigationSource

/** The restaurant screen's start arguments; the property names are the argument keys of navgraph_restaurant_detail. */
class RestaurantDetailArgs(
    val restaurantId: String,
    val branchId: String?,
    val menuGroupName: String?,
    val kitchenId: String?,
    val navigationSource: NavigationSource,
    val mpPoiId: String?,
    val scrollToMenu: String?,
    val isFromCollection: Boolean,
    val seeMoreOutlet: Boolean,
)
