package restaurantviewmodel

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedex.fmc.food.common.data.restaurants.remote.RestaurantInfo
import com.elmedex.fmc.food.common.data.restaurants.remote.RestaurantProxyRemoteDataSource
import favorite.FavoriteRequest
import favorite.ShareRestaurantRequest
import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.fmc.food.feature.food.cart.data.model.FoodMenuItemDomainModel
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.domain.GetRestaurantDetailUseCase
import com.elmedex.linemanshared.common.base.BaseObservables
import com.elmedex.linemanshared.data.DataResult
import kotlinx.coroutines.Job
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch
import optionselector.OptionSelector
import photomenu.RestaurantDetailPhotoMenuFragmentArgs
import android.os.Bundle
import androidx.navigation.NavDirections
import cart.CartSummaryUiModel
import com.elmedex.base.presentation.event.Event
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.detail.review.presentation.model.MenuItemReviewUiModel
import groupbasket.GroupBasketUiModel
import menu.MenuUiModel
import menuheader.SectionHeaderUiModel
import menutracking.MenuTrackingEvent
import restaurantdetail.RestaurantDetailRepository
import restaurantdetail.WidgetState
import reviewtracking.ReviewTrackingEvent
import timber.log.Timber

/** The restaurant the screen shows ([detailState]) and the number of items in its cart ([menuState]). */
class RestaurantDetailViewModel(
    private val getRestaurantDetail: GetRestaurantDetailUseCase,
    private val cartRepository: FoodCartRepository,
    private val restaurantApi: RestaurantProxyRemoteDataSource,
    private val itemMemos: RestaurantDetailRepository,
) : ViewModel(), BaseObservables {

    var restaurantId: String = ""

    override val loading = MutableStateFlow(false)
    override val messages = MutableSharedFlow<String>(extraBufferCapacity = 1)

    private val mutableDetailState = MutableLiveData<RestaurantInfo>()
    val detailState: LiveData<RestaurantInfo> get() = mutableDetailState

    private val mutableMenuState = MutableLiveData<Int>()
    val menuState: LiveData<Int> get() = mutableMenuState

    private var loadJob: Job? = null

    /** Loads the restaurant (whether it is open, its limits and menu) unless a load is running. */
    fun fetchRestaurantState() {
        if (loadJob?.isActive != true) refresh(null)
    }

    /** Reloads [restaurantId], or the screen's restaurant when null. */
    fun refresh(restaurantId: String?) {
        val id = restaurantId ?: this.restaurantId
        if (id.isEmpty()) return
        loadJob?.cancel()
        loadJob = viewModelScope.launch {
            loading.value = true
            when (val result = getRestaurantDetail.execute(GetRestaurantDetailUseCase.Param(id, null))) {
                is DataResult.Success -> mutableDetailState.value = result.data
                is DataResult.Error -> result.error.code?.let { messages.tryEmit(it) }
            }
            loading.value = false
            reset()
        }
    }

    /** Shows the cart's item count as it is stored now. */
    fun reset() {
        mutableMenuState.value = cartRepository.totalCount
    }

    /** Puts one of [menuItem] into the cart of the shown restaurant (a cart of another restaurant is replaced). */
    fun addMenuItem(menuItem: OptionSelector.MenuItem, menuGroupName: String?, menuGroupIndex: Int) {
        val restaurant = mutableDetailState.value
        // A link's pending item memo goes on the first item added that one of its keywords names.
        val memo = itemMemos.memoState.pendingItemMemo?.takeIf { pending -> pending.keywords.any { menuItem.name.orEmpty().contains(it, true) } }
        if (memo != null) itemMemos.memoState.pendingItemMemo = null
        cartRepository.createCart(restaurantId, restaurant?.referenceId ?: restaurantId, restaurant?.name, restaurant?.type)
        cartRepository.insertMenu(FoodMenuItemDomainModel(displayName = menuItem.name, keyName = menuItem.itemId, quantity = 1, basePrice = menuItem.price, options = menuItem.options, userMemo = memo?.memo))
        reset()
    }

    /** Messages about a typed item ([menuEvent]); how many are in the cart after it went in ([cartEvent]). */
    val menuEvent = MutableLiveData<Event<String>>()
    val cartEvent = MutableLiveData<Event<Int>>()

    /** Puts [quantity] of an item the menu doesn't list into the shown restaurant's cart, with the user's [note]; it has no price of its own. */
    fun addManualMenuItem(name: String, note: String?, quantity: Int) {
        val restaurant = mutableDetailState.value
        cartRepository.createCart(restaurantId, restaurant?.referenceId ?: restaurantId, restaurant?.name, restaurant?.type)
        cartRepository.insertMenu(FoodMenuItemDomainModel(displayName = name.trim(), quantity = quantity, userMemo = note?.takeIf { it.isNotBlank() }))
        reset()
        cartEvent.value = Event(cartRepository.totalCount)
    }

    /** Sends the screen's tracked events (to the log). */
    class EventTracker<T : Any> {
        fun track(event: T) = Timber.d("track %s", event.javaClass.simpleName)
    }

    /** Whether the user closed the review tooltip. */
    class TooltipDao(var isTooltipDismissed: Boolean = false)

    class ReviewTooltipUseCase(val tooltipDao: TooltipDao)

    /** Runs [callback] with the request code when a request registered here ([register]) comes back. */
    class RequestHelper {
        var callback: ((Int) -> Unit)? = null
        private val codes = mutableSetOf<Int>()
        fun register(code: Int): Int = code.also { codes.add(it) }
        fun onResult(code: Int) {
            if (code in codes) callback?.invoke(code)
        }
    }

    /** Who is told when the cart session changes. */
    class CartSession {
        class Listeners(var primary: (() -> Unit)? = null, var secondary: (() -> Unit)? = null)
        val listeners = Listeners()
    }

    val menuTracker = EventTracker<MenuTrackingEvent>()
    val reviewTracker = EventTracker<ReviewTrackingEvent>()
    val reviewTooltipUseCase = ReviewTooltipUseCase(TooltipDao())
    val requestHelper = RequestHelper()
    var requestRegistration: Int? = null
    val cartSession = CartSession()
    var restaurantLoadJob: Job? = null
    var restaurantPrefetchJob: Job? = null
    var restaurantRefreshJob: Job? = null
    var isScreenTrackingPending: Boolean = false
    private val trackingSessionId = System.currentTimeMillis()

    fun getTrackingSessionId(): Long = trackingSessionId

    val restaurantDetail: LiveData<RestaurantInfo> get() = detailState

    internal val mutableWidgetState = MutableLiveData<WidgetState>()
    val widgetState: LiveData<WidgetState> get() = mutableWidgetState
    val mutableRestoreTransitionState = MutableLiveData<Event<Bundle>>()
    val restoreTransitionState: LiveData<Event<Bundle>> get() = mutableRestoreTransitionState
    val mutableTooltipVisibility = MutableLiveData<Event<Boolean>>()
    val tooltipVisibility: LiveData<Event<Boolean>> get() = mutableTooltipVisibility

    val couponSection = MutableLiveData<Boolean>()
    val couponItems = MutableLiveData<List<String>>()
    val photoMenus = MutableLiveData<List<MenuUiModel>>()
    val favoriteState = MutableLiveData<Boolean>()
    val cartSummary = MutableLiveData<CartSummaryUiModel>()
    val groupBasketState = MutableLiveData<GroupBasketUiModel>()
    val menuSections = MutableLiveData<List<Any>>()
    val menuTabs = MutableLiveData<List<SectionHeaderUiModel>>()
    val restaurantNotice = MutableLiveData<String?>()
    val deliveryInfo = MutableLiveData<String>()
    val operatingHours = MutableLiveData<String>()
    val minBasketPromotion = MutableLiveData<String?>()
    val loadingState = MutableLiveData<Boolean>()
    val headerImage = MutableLiveData<String?>()
    val reviewBanner = MutableLiveData<String?>()
    val reviewSummary = MutableLiveData<String?>()
    val ratingInfo = MutableLiveData<String>()
    val badges = MutableLiveData<List<String>>()
    val promotionBanner = MutableLiveData<String>()
    val deliveryFee = MutableLiveData<String>()
    val distanceInfo = MutableLiveData<String>()
    val reorderState = MutableLiveData<Boolean>()

    val scrollToMenuEvent = MutableLiveData<Event<Int>>()
    val openMenuEvent = MutableLiveData<Event<MenuUiModel>>()
    val shareUrlEvent = MutableLiveData<Event<String>>()
    val snackbarMessageEvent = MutableLiveData<Event<String>>()
    val errorMessageEvent = MutableLiveData<Event<String>>()
    val navigateEvent = MutableLiveData<Event<NavDirections>>()
    val groupMembersEvent = MutableLiveData<Event<MenuUiModel>>()
    val deepLinkEvent = MutableLiveData<Event<String>>()
    val loginRequiredEvent = MutableLiveData<Event<Unit>>()
    val selectTabEvent = MutableLiveData<Event<Int>>()
    val scrollPositionEvent = MutableLiveData<Event<Int>>()
    val addToCartEvent = MutableLiveData<Event<Int>>()
    val closeScreenEvent = MutableLiveData<Event<Unit>>()
    val minBasketBonusEvent = MutableLiveData<Event<String?>>()
    val groupOrderEvent = MutableLiveData<Event<String>>()
    val favoriteToggleEvent = MutableLiveData<Event<Boolean>>()
    val couponClaimEvent = MutableLiveData<Event<String>>()
    val couponDetailEvent = MutableLiveData<Event<String>>()
    val dialogEvent = MutableLiveData<Event<String>>()
    val bottomSheetEvent = MutableLiveData<Event<String>>()
    val featureDetailsEvent = MutableLiveData<Event<String>>()
    val reviewPreviewEvent = MutableLiveData<Event<MenuItemReviewUiModel>>()
    val trackingEvent = MutableLiveData<Event<MenuTrackingEvent>>()
    val reorderEvent = MutableLiveData<Event<String>>()
    val cartUpdatedEvent = MutableLiveData<Event<Int>>()
    val closeEvent = MutableLiveData<Event<Unit>>()

    /** Loads [restaurantId] for the screen: the page shows loading, then the restaurant and its menu, or the error page. */
    suspend fun loadRestaurant(restaurantId: String, branchId: String?) {
        this.restaurantId = restaurantId
        mutableWidgetState.value = WidgetState.LOADING
        loadingState.value = true
        when (val result = getRestaurantDetail.execute(GetRestaurantDetailUseCase.Param(restaurantId, branchId))) {
            is DataResult.Success -> {
                // The favourite info call answers only for a restaurant among the user's favourites.
                favoriteState.value = runCatching { restaurantApi.getFavorite(restaurantId) }.isSuccess
                mutableDetailState.value = result.data
                showMenu(result.data)
                // The reviews with a text follow the menu, a card each.
                val reviews = runCatching { restaurantApi.getRestaurantReviewItem(restaurantId, null, null, true) }.getOrNull()?.data.orEmpty()
                menuSections.value = menuSections.value.orEmpty() + reviews.mapIndexed { i, review ->
                    MenuItemReviewUiModel.ReviewData(review.id, restaurantId, branchId, i, review.rating, review.text)
                }
                mutableWidgetState.value = WidgetState.CONTENT
            }
            is DataResult.Error -> {
                mutableWidgetState.value = WidgetState.ERROR
                result.error.code?.let { errorMessageEvent.value = Event(it) }
            }
        }
        loadingState.value = false
        reloadCart()
    }

    private fun showMenu(restaurant: RestaurantInfo) {
        var position = 0
        val tabs = mutableListOf<SectionHeaderUiModel>()
        val rows = mutableListOf<Any>()
        restaurant.menuCategories.orEmpty().forEachIndexed { index, category ->
            val header = SectionHeaderUiModel(index.toString(), category.name)
            tabs.add(header)
            rows.add(header)
            category.items.orEmpty().forEach { rows.add(MenuUiModel(it.id, it.name, it.price, position++)) }
        }
        menuTabs.value = tabs
        menuSections.value = rows
        photoMenus.value = restaurant.photoMenus.orEmpty().mapIndexed { index, page -> MenuUiModel(index.toString(), page.name, null, index) }
        restaurantNotice.value = if (restaurant.status == RestaurantInfo.Status.OPEN) null else restaurant.status?.name
    }

    /** Shows the cart button for this restaurant's cart (count and total), hidden when the cart is empty or another restaurant's. */
    fun reloadCart() {
        val count = if (cartRepository.cartRestaurantId == restaurantId) cartRepository.totalCount else 0
        cartSummary.value = CartSummaryUiModel(count > 0, count, cartRepository.totalPrice, null)
        reset()
    }

    /** Back on the screen: the cart may have changed elsewhere; [refreshSeeAllHeader] marks the list to redraw. */
    fun reload(refreshSeeAllHeader: Boolean) {
        reloadCart()
        if (refreshSeeAllHeader) menuSections.value = menuSections.value
    }

    fun selectTab(index: Int) {
        selectTabEvent.value = Event(index)
    }

    fun trackReviewItemClick(data: MenuItemReviewUiModel) {
        val reviewId = (data as? MenuItemReviewUiModel.ReviewData)?.reviewId
        Timber.d("review item click %s", reviewId)
    }

    /** A page of the photo menu strip opens the restaurant's photo menu. */
    fun onClickPhotoMenu(menu: MenuUiModel) {
        navigateEvent.value = Event(RestaurantDetailPhotoMenuFragmentArgs(restaurantId))
    }

    /** The cart's item count, as the pages over the menu show it. */
    val cartCount: LiveData<Int> get() = menuState

    val goToMenuListEvent = MutableLiveData<Event<Unit>>()

    /** From a page over the menu (the photo menu) back to the restaurant's menu list, where the cart is. */
    fun goToMenuListFromTemp() {
        goToMenuListEvent.value = Event(Unit)
    }

    fun clickPositiveErrorMaintenanceDialog() {
        closeScreenEvent.value = Event(Unit)
    }

    /** Asks the backend for the restaurant's share link, then offers it to share. */
    fun share() {
        viewModelScope.launch {
            runCatching { restaurantApi.getShareInfo(ShareRestaurantRequest(restaurantId)) }
                .onSuccess { shareUrlEvent.value = Event(it.url.orEmpty()) }
                .onFailure { snackbarMessageEvent.value = Event(it.message ?: it.toString()) }
        }
    }

    /** Adds the restaurant to the user's favourites at the backend, or takes it off; the icon follows once the backend took it. */
    fun toggleFavorite() {
        val favorite = favoriteState.value != true
        viewModelScope.launch {
            runCatching {
                if (favorite) restaurantApi.addFavorite(FavoriteRequest(restaurantId)) else restaurantApi.deleteFavorite(FavoriteRequest(restaurantId))
            }.onSuccess {
                favoriteState.value = favorite
                favoriteToggleEvent.value = Event(favorite)
            }.onFailure { snackbarMessageEvent.value = Event(it.message ?: it.toString()) }
        }
    }
}
