/*
 * Hosts the restaurant detail navigation graph. onCreate reads the target restaurant from a
 * deep-link parcel or from plain id and branch extras, passes those values as the graph's start
 * arguments, and may then jump straight to the info screen or the menu-option screen. After that
 * it wires two lazily created view models to observers. restaurantViewModel is refreshed on every
 * start and resume. Between onCreate and onDestroy the activity is registered on the default
 * EventBus, where it finishes on finish events and applies deep-linked coupons.
 */
package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common

import android.os.Bundle
import android.os.Parcelable
import androidx.core.view.WindowCompat
import androidx.navigation.NavController
import androidx.navigation.Navigation

import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickSource
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import com.linecorp.linemanth.android.base.data.model.deeplink.FoodRestaurantDetailDeepLinkData
import com.linecorp.linemanth.android.base.presentation.food.restaurant.NavigationSource
import com.elmedex.linemanshared.feature.coupon.data.CouponEntity

import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.extensions.observeEvent
import de.greenrobot.event.EventBus
import com.elmedex.linemanshared.utils.FinishEvent
import com.elmedex.fmc.food.feature.common.event.CloseEvent
import menuoptionevents.MenuOptionFinishEvent
import coupondeeplink.CouponDeepLinkEvent
import cartevent.CartChangedEvent
import optionselector.OptionSelector
import popupbuilder.PopupBuilder
import popupbuilder.setup
import menuoption.MenuOptionArgs
import restaurantviewmodel.RestaurantDetailViewModel
import restaurantdetail.DetailViewModel
import restaurantdetail.DetailInfoArgs
import restaurantdetail.RestaurantDetailArgs
import restaurantdetail.loadRestaurantDetail
import restaurantdetail.loadMenuGroups
import restaurantdetail.refreshOrdering
import detailobservers.DetailStateObserver
import detailobservers.MenuStateObserver
import detailobservers.DetailDataObserver
import detailobservers.CartObserver
import detailobservers.MenuListObserver
import com.elmedex.linemanshared.common.base.BaseActivity
import ui.showSnackbar

import java.io.Serializable

class RestaurantDetailActivity : BaseActivity() {

    private lateinit var navController: NavController

    /**
     * The intent must supply deep-link data or a restaurant_id extra. This field is only assigned
     * from deepLinkData but is read unconditionally further down.
     */
    private lateinit var restaurantId: String
    private var kitchenId: String? = null
    private var menuGroupName: String? = null
    private var branchId: String? = null
    private var menuItemId: String? = null
    private var detailType: String? = null
    private var navigationSource: NavigationSource? = null
    private var mpPoiId: String? = null
    private var isFromCollection: Boolean = false
    private var scrollToMenu: String? = null
    private var seeMoreOutlet: Boolean = false

    /**
     * Kept as a field so the menu-option navigation can read itemKeyword and so the detail view
     * model can receive the same data.
     */
    private var deepLinkData: FoodRestaurantDetailDeepLinkData? = null

    /**
     * LazyThreadSafetyMode.NONE skips synchronization, so this must only be touched on the main
     * thread. The provider is invoked once, on first access.
     */
    private val detailViewModel by lazy(LazyThreadSafetyMode.NONE, DetailViewModelProvider(this))

    private val restaurantViewModel by lazy(LazyThreadSafetyMode.NONE, RestaurantViewModelProvider(this))

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        WindowCompat.setDecorFitsSystemWindows(window, false)
        // Registration enables the onEventMainThread handlers below. greenrobot EventBus
        // dispatches by parameter type, so each handler fires only for its own event class.
        EventBus.getDefault().register(this)
        setContentView(R.layout.activity_restaurant_detail)

        val intent = intent
        intent?.let {
            // A parcelable deep-link extra takes precedence. Otherwise a bare restaurant_id extra
            // is wrapped together with the optional branch_id. For example, restaurant_id "r1"
            // with no branch gives data with restaurantId r1 and a null branchId.
            deepLinkData =
                it.getParcelableExtra("extra-deep-link-data") ?: it.getStringExtra("restaurant_id")
                    ?.let { id -> FoodRestaurantDetailDeepLinkData(restaurantId = id, branchId = it.getStringExtra("branch_id")) }
            deepLinkData?.let { data ->
                restaurantId = data.restaurantId.orEmpty()
                kitchenId = data.kitchenId
                menuGroupName = data.menuGroupName
                branchId = data.branchId
                menuItemId = data.menuItemId
                detailType = data.detailType
                mpPoiId = data.mpPoiId
                isFromCollection = data.isFromCollection
                scrollToMenu = data.scrollToMenu
                seeMoreOutlet = data.seeMoreOutlet
            }
            // as? yields null for a missing extra or one of another type, and the next step then
            // falls back to UNKNOWN.
            navigationSource =
                it.getSerializableExtra("extra-navigation-source") as? NavigationSource
        }

        val source = navigationSource ?: NavigationSource.UNKNOWN
        RestaurantDetailArgs(
            restaurantId,
            branchId,
            menuGroupName,
            kitchenId,
            source,
            mpPoiId,
            scrollToMenu,
            isFromCollection,
            seeMoreOutlet
        )

        // This only works after setContentView, because the nav host must already be in the
        // inflated layout.
        navController = Navigation.findNavController(this, R.id.fragment_food_restaurant_detail_nav_host)
        // Start arguments for the restaurant detail nav graph
        val bundle = Bundle().apply {
            // Each key is the property name of RestaurantDetailArgs, so renaming a property there
            // changes the key written here.
            putString(RestaurantDetailArgs::restaurantId.name, restaurantId)
            putString(RestaurantDetailArgs::branchId.name, branchId)
            putString(RestaurantDetailArgs::menuGroupName.name, menuGroupName)
            putString(RestaurantDetailArgs::kitchenId.name, kitchenId)
            // Every enum is Serializable, so an enum NavigationSource that is not Parcelable takes
            // the else branch. A type that is neither Parcelable nor Serializable throws while the
            // bundle is being built.
            if (Parcelable::class.java.isAssignableFrom(NavigationSource::class.java)) {
                putParcelable(RestaurantDetailArgs::navigationSource.name, source as Parcelable)
            } else {
                if (!Serializable::class.java.isAssignableFrom(NavigationSource::class.java)) {
                    throw UnsupportedOperationException(
                        NavigationSource::class.java.name + " must implement Parcelable or Serializable or must be an Enum."
                    )
                }
                putSerializable(RestaurantDetailArgs::navigationSource.name, source)
            }
            putString(RestaurantDetailArgs::mpPoiId.name, mpPoiId)
            putBoolean(RestaurantDetailArgs::isFromCollection.name, isFromCollection)
            putString(RestaurantDetailArgs::scrollToMenu.name, scrollToMenu)
            putBoolean(RestaurantDetailArgs::seeMoreOutlet.name, seeMoreOutlet)
        }
        // Setting the graph delivers the bundle to the start destination. It has to come before
        // the navigate calls below, which push onto this graph.
        navController.setGraph(R.navigation.navgraph_restaurant_detail, bundle)

        // detailType pushes one extra screen above the start destination. Any other value,
        // including null, leaves only the start destination showing.
        if (detailType == "DETAIL_INFO") {
            navController.navigate(DetailInfoArgs(null, restaurantId, branchId, null))
        } else if (detailType == "DETAIL_MENU_OPTION") {
            navController.navigate(
                MenuOptionArgs(
                    TSClickSource.RESTAURANT_DETAILS, menuItemId, restaurantId, branchId, deepLinkData?.itemKeyword
                )
            )
        }

        // Inside apply, bare names resolve to the view model first.
        restaurantViewModel.apply {
            subscribeToBaseObservables(this)
            observe(this@RestaurantDetailActivity, detailState, DetailStateObserver(this@RestaurantDetailActivity))
            observe(this@RestaurantDetailActivity, menuState, MenuStateObserver(this@RestaurantDetailActivity))
            observeEvent(this@RestaurantDetailActivity, goToMenuListEvent, MenuListObserver(this@RestaurantDetailActivity))
            // This assigns the view model's restaurantId from the activity's field, which is why
            // the explicit label is needed.
            restaurantId = this@RestaurantDetailActivity.restaurantId
        }

        detailViewModel.apply {
            // As above, this copies the activity's deep-link data into the view model's own
            // property.
            deepLinkData = this@RestaurantDetailActivity.deepLinkData
            observe(this@RestaurantDetailActivity, groupLiveData, DetailDataObserver(this@RestaurantDetailActivity))
            observe(this@RestaurantDetailActivity, cartLiveData, CartObserver(this@RestaurantDetailActivity))
            // The label makes this call the activity's observeEvent, and each couponLinkMessage
            // event is shown as a snackbar.
            this@RestaurantDetailActivity.observeEvent(couponLinkMessage) { showSnackbar(it) }
        }

    }

    override fun onDestroy() {
        super.onDestroy()
        // Counterpart to the register call in onCreate, so the two must stay paired.
        EventBus.getDefault().unregister(this)
    }

    /**
     * Finishes on any FinishEvent posted to the default bus while the activity is registered.
     */
    fun onEventMainThread(event: FinishEvent) {
        this.finish()
    }

    override fun onResume() {
        super.onResume()
        // onStart always runs before onResume, so on each return to the foreground
        // fetchRestaurantState is called before this refresh.
        restaurantViewModel.refresh(null)
    }

    override fun onStart() {
        super.onStart()
        restaurantViewModel.fetchRestaurantState()
    }

    /**
     * Builds and shows the menu option popup. Its setup block posts CloseEvent and
     * CartChangedEvent, resets the restaurant view model and re-adds the item from params when
     * present. It then either reloads the detail and menu groups (when fromSeeMore) or refreshes
     * the ordering. The options info records the screen, the group name and the item id.
     */
    fun showMenuOptionPopup(params: OptionSelector.Params?, fromSeeMore: Boolean, groupName: String?) {
        val popup = PopupBuilder.Builder(this)
        popup.setup {
            EventBus.getDefault().post(CloseEvent())
            EventBus.getDefault().post(CartChangedEvent())
            params?.let {
                restaurantViewModel.apply {
                    reset()
                    addMenuItem(it.menuItem, it.menuGroupName, it.menuGroupIndex)
                }
            } ?: run {
                restaurantViewModel.reset()
            }
            if (fromSeeMore) {
                detailViewModel.loadRestaurantDetail()
                detailViewModel.loadMenuGroups(true)
            } else {
                detailViewModel.run {
                    val groupOrdering = this.menuStore.groupOrdering
                    // A null groupOrdering never triggers a refresh. With ordering for group "A"
                    // and params for group "B", or null params, refreshOrdering runs. With params
                    // also for "A", it does not.
                    if (groupOrdering != null && groupOrdering.groupName != params?.groupName) {
                        detailViewModel.refreshOrdering()
                    }
                }
            }
        }

        val popupScreen = when (fromSeeMore) {
            true -> TSScreen.RESTAURANT_DETAILS_POPUP
            false -> TSScreen.RESTAURANT_DETAILS_MENU_POPUP
        }

        // From see-more, the stored ordering's group name wins and the argument is only a
        // fallback. Otherwise the name comes from params and is null when params is null.
        val groupNameInClickData = when (fromSeeMore) {
            true -> detailViewModel.menuStore.groupOrdering?.groupName ?: groupName
            false -> params?.groupName
        }
        val props =
            PopupBuilder.Options.Info(popupScreen, groupNameInClickData, params?.menuItem?.itemId)

        popup.options.info = props

        popup.build().apply {
            // The popup is shown with a null fragment tag.
            show(supportFragmentManager, null)
        }
    }

    /**
     * Finishes the activity whenever a MenuOptionFinishEvent is posted while it is registered.
     */
    fun onEventMainThread(event: MenuOptionFinishEvent) {
        finish()
    }

    /**
     * Deep-linked coupons are applied in DEEPLINK mode, using the event's own restaurant id rather
     * than the activity's restaurantId.
     */
    fun onEventMainThread(event: CouponDeepLinkEvent) {
        detailViewModel.applyCoupon(event.restaurantId, event.couponCode, CouponEntity.Mode.DEEPLINK, event.uriDeeplink)
    }
}
