package base

import org.koin.androidx.viewmodel.ext.android.activityViewModel
import restaurantdetail.DetailViewModel
import restaurantviewmodel.RestaurantDetailViewModel

/** A page of the restaurant graph: the food base fragment with the activity's menu actions ([detailViewModel]) and its restaurant and cart ([cartViewModel]). */
open class BaseFragment : foodbase.BaseFragment() {
    val detailViewModel: DetailViewModel by activityViewModel()
    val cartViewModel: RestaurantDetailViewModel by activityViewModel()

    /** The view model of the restaurant page that opened this one. */
    fun parentViewModel(): RestaurantDetailViewModel = cartViewModel
}
