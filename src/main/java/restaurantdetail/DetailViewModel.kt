package restaurantdetail

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedex.fmc.food.common.data.restaurants.remote.RestaurantInfo
import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.fmc.food.feature.food.cart.data.model.CartData
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.domain.GetRestaurantDetailUseCase
import com.elmedex.linemanshared.data.DataResult
import com.elmedex.linemanshared.feature.coupon.data.CouponEntity
import com.linecorp.linemanth.android.base.data.model.deeplink.FoodRestaurantDetailDeepLinkData
import kotlinx.coroutines.launch

/** The restaurant link's data, the restaurant's menu groups ([groupLiveData]), its cart ([cartLiveData]) and a coupon applied from a link. */
class DetailViewModel(
    internal val getRestaurantDetail: GetRestaurantDetailUseCase,
    internal val cartRepository: FoodCartRepository,
) : ViewModel() {

    /** The loaded restaurant and the group order the user orders in (null when none). */
    class MenuStore(var restaurant: RestaurantInfo? = null, var groupOrdering: GroupOrdering? = null)

    class GroupOrdering(val groupName: String?)

    var deepLinkData: FoodRestaurantDetailDeepLinkData? = null

    val menuStore = MenuStore()

    internal val mutableGroupLiveData = MutableLiveData<List<RestaurantInfo.MenuCategory>>()
    val groupLiveData: LiveData<List<RestaurantInfo.MenuCategory>> get() = mutableGroupLiveData

    internal val mutableCartLiveData = MutableLiveData<CartData?>()
    val cartLiveData: LiveData<CartData?> get() = mutableCartLiveData

    private val mutableCoupon = MutableLiveData<CouponEntity>()
    val coupon: LiveData<CouponEntity> get() = mutableCoupon

    fun applyCoupon(restaurantId: String?, couponCode: String, mode: CouponEntity.Mode, uriDeeplink: String?) {
        mutableCoupon.value = CouponEntity(couponCode = couponCode, restaurantId = restaurantId, deeplink = uriDeeplink, mode = mode)
    }
}

/** Loads the link's restaurant into the menu store, then publishes its menu groups. */
fun DetailViewModel.loadRestaurantDetail() {
    val restaurantId = deepLinkData?.restaurantId ?: return
    viewModelScope.launch {
        val result = getRestaurantDetail.execute(GetRestaurantDetailUseCase.Param(restaurantId, deepLinkData?.branchId))
        if (result is DataResult.Success) {
            menuStore.restaurant = result.data
            loadMenuGroups(false)
        }
    }
}

/** Publishes the stored restaurant's menu groups; [reload] loads the restaurant again first. */
fun DetailViewModel.loadMenuGroups(reload: Boolean) {
    if (reload || menuStore.restaurant == null) {
        loadRestaurantDetail()
        return
    }
    mutableGroupLiveData.value = menuStore.restaurant?.menuCategories.orEmpty()
    refreshOrdering()
}

/** Publishes the cart as it is stored now. */
fun DetailViewModel.refreshOrdering() {
    mutableCartLiveData.value = cartRepository.getCartData()
}
