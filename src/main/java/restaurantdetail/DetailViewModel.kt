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
import com.elmedex.linemanshared.feature.coupon.data.FoodCouponRepository
import com.elmedex.linemanshared.feature.coupon.domain.model.VerifyAndSaveUserCouponErrorModel
import core.Result
import com.linecorp.linemanth.android.base.data.model.deeplink.FoodRestaurantDetailDeepLinkData
import kotlinx.coroutines.launch
import q00.VerifyAndSaveRestaurantCouponUseCase
import androidx.navigation.NavDirections
import com.elmedex.base.presentation.event.Event
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickSource
import com.linecorp.linemanth.android.feature.review.reviewbanner.domain.tracking.ReviewMenuItemIdentifier
import menu.MenuUiModel
import menuoption.MenuOptionArgs
import menusearch.SearchMenuItem
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import kotlinx.coroutines.flow.MutableSharedFlow
import timber.log.Timber

/** The restaurant link's data, the restaurant's menu groups ([groupLiveData]), its cart ([cartLiveData]) and a coupon applied from a link. */
class DetailViewModel(
    internal val getRestaurantDetail: GetRestaurantDetailUseCase,
    internal val cartRepository: FoodCartRepository,
    private val verifyAndSaveRestaurantCoupon: VerifyAndSaveRestaurantCouponUseCase,
    private val foodCouponRepository: FoodCouponRepository,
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

    /** What the check of a link's coupon said: the coupon kept, or why it was refused. */
    val couponLinkMessage = MutableLiveData<Event<String>>()

    /** Whether a menu action (opening an item) runs. */
    internal val mutableMenuActionState = MutableLiveData<Boolean>()
    val menuActionState: LiveData<Boolean> get() = mutableMenuActionState
    val menuAddedEvent = MutableLiveData<Event<Int>>()
    val menuErrorEvent = MutableLiveData<Event<String>>()
    val menuNavigateEvent = MutableLiveData<Event<NavDirections>>()
    val menuDialogEvent = MutableLiveData<Event<String>>()

    /** The review the opened item was reached from (null: none). */
    var reviewIdentifier: ReviewMenuItemIdentifier? = null

    /** Whether the user went through the zero-payment introduction and how-to dialogs. */
    var zeroPaymentInfoDone = false
    var zeroPaymentHowToDone = false

    /** Starts the menu actions of a screen ([menuItemId]: an item to open at once, null: none). */
    fun initialize(menuItemId: String?) {
        mutableMenuActionState.value = false
        if (menuItemId != null) menuNavigateEvent.value = Event(MenuOptionArgs(TSClickSource.RESTAURANT_DETAILS, menuItemId, deepLinkData?.restaurantId, deepLinkData?.branchId))
    }

    /** Opens [menu]'s option page. */
    fun openMenu(menu: MenuUiModel, restaurantId: String?, branchId: String?, identifier: ReviewMenuItemIdentifier?) {
        reviewIdentifier = identifier
        menuNavigateEvent.value = Event(MenuOptionArgs(TSClickSource.RESTAURANT_DETAILS, menu.id, restaurantId, branchId))
    }

    /** The menu search's events: items added to the cart ([eventFlow]), pages to open, messages. */
    val eventFlow: LiveData<Event<Int>> get() = menuAddedEvent
    val clearSearchTextEvent = MutableLiveData<Event<Boolean>>()
    val searchResultEvent = MutableSharedFlow<Event<Int>>(extraBufferCapacity = 1)
    val errorEvent = MutableSharedFlow<Event<String>>(extraBufferCapacity = 1)
    val navigationEvent = MutableSharedFlow<Event<NavDirections>>(extraBufferCapacity = 1)
    val toastEvent = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /** Opens a found item's option page. */
    fun selectMenu(menu: SearchMenuItem, restaurantId: String?, restaurantName: String?, identifier: ReviewMenuItemIdentifier?) {
        reviewIdentifier = identifier
        navigationEvent.tryEmit(Event(MenuOptionArgs(TSClickSource.RESTAURANT_DETAILS, menu.id, restaurantId, deepLinkData?.branchId)))
    }

    fun trackMenuClicked(menuName: String?, restaurantId: String?, screen: TSScreen) {
        Timber.d("menu click %s %s %s", menuName, restaurantId, screen.default)
    }

    fun clickZeroPaymentDoneInfo() {
        zeroPaymentInfoDone = true
    }

    fun clickZeroPaymentHowToDone() {
        zeroPaymentHowToDone = true
    }

    /** The zero-payment offer timed out and the user agreed: the menu loads again. */
    fun clickYesTimeOutRedirect() {
        loadMenuGroups(true)
    }

    /**
     * A coupon for [restaurantId] (null: the screen's restaurant), checked with the backend and, when it can be used there, held for the order.
     * A link's coupon ([uriDeeplink]) says how the check went, as the coupon link does on other screens.
     */
    fun applyCoupon(restaurantId: String?, couponCode: String, mode: CouponEntity.Mode, uriDeeplink: String?) {
        val id = restaurantId ?: deepLinkData?.restaurantId ?: return
        viewModelScope.launch {
            val result = verifyAndSaveRestaurantCoupon(VerifyAndSaveRestaurantCouponUseCase.Params(couponCode, id, mode))
            if (result is Result.Success) mutableCoupon.value = CouponEntity(couponCode = couponCode, restaurantId = restaurantId, deeplink = uriDeeplink, mode = mode)
            if (uriDeeplink == null) return@launch
            val message = when (result) {
                is Result.Success -> foodCouponRepository.getCouponStatusMessage()
                is Result.Failure -> (result.error as? VerifyAndSaveUserCouponErrorModel)?.message
            }
            message?.let { couponLinkMessage.value = Event(it) }
        }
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
