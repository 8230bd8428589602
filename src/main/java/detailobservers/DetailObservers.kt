package detailobservers

import androidx.lifecycle.Observer
import cartevent.CartChangedEvent
import com.elmedex.fmc.food.common.data.restaurants.remote.RestaurantInfo
import com.elmedex.fmc.food.feature.food.cart.data.model.CartData
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.RestaurantDetailActivity
import com.linecorp.linemanth.R
import de.greenrobot.event.EventBus

/** The loaded restaurant's name becomes the screen's title. */
class DetailStateObserver(private val activity: RestaurantDetailActivity) : Observer<RestaurantInfo> {
    override fun onChanged(value: RestaurantInfo) {
        activity.title = value.name.orEmpty()
    }
}

/** More items in the cart than before tells the user the item was added. */
class MenuStateObserver(private val activity: RestaurantDetailActivity) : Observer<Int> {
    private var count: Int? = null

    override fun onChanged(value: Int) {
        val before = count
        if (before != null && value > before) activity.showSnackbarMessage(activity.getString(R.string.food_restaurant_detail_added_to_cart, value))
        count = value
    }
}

/** A restaurant without menu groups tells the user it has no menu. */
class DetailDataObserver(private val activity: RestaurantDetailActivity) : Observer<List<RestaurantInfo.MenuCategory>> {
    override fun onChanged(value: List<RestaurantInfo.MenuCategory>) {
        if (value.none { !it.items.isNullOrEmpty() }) activity.showSnackbarMessage(activity.getString(R.string.food_restaurant_detail_no_menu))
    }
}

/** The stored cart, published again, tells the screens showing the cart to reload it. */
class CartObserver(private val activity: RestaurantDetailActivity) : Observer<CartData?> {
    override fun onChanged(value: CartData?) {
        EventBus.getDefault().post(CartChangedEvent())
    }
}

/** Back to the restaurant's menu list from a page over it. */
class MenuListObserver(private val activity: RestaurantDetailActivity) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        androidx.navigation.Navigation.findNavController(activity, R.id.fragment_food_restaurant_detail_nav_host)
            .popBackStack(R.id.restaurantDetailFragment, false)
    }
}
