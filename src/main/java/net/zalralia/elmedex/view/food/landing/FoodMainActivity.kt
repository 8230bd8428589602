/*
 * Runs the food home screen. onCreate binds views, builds the two recommended-restaurant tabs and
 * the remote-config-driven sections, and checks location permission. onStart loads data, tracks
 * the screen view and requests the bad-weather notice. Loading goes through
 * FoodMainActivityData.loadDeliveryAddress; when its callback reports an updated location, a
 * LandingDataLoader runs through TaskRunner and then sets sectionsPending. The banner, collection,
 * franchise and trending fragments are placed only by loadSectionsIfReady, which needs the
 * activity resumed, a landing response and the pending flag, so a load that finishes while paused
 * is placed in onResume. A CloseEvent on the EventBus finishes the screen.
 */
package net.zalralia.elmedex.view.food.landing

import android.content.Context
import android.content.Intent
import android.content.res.Configuration
import android.graphics.Rect
import android.os.Bundle
import android.os.Parcelable
import android.view.View
import android.view.ViewTreeObserver
import android.widget.EditText
import android.widget.FrameLayout
import android.widget.ImageButton
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.PopupWindow
import android.widget.RelativeLayout
import android.widget.TextView

import androidx.core.app.ActivityCompat
import androidx.core.widget.NestedScrollView
import androidx.viewpager.widget.ViewPager

import butterknife.BindView
import butterknife.ButterKnife

import com.google.android.material.tabs.TabLayout
import com.linecorp.linemanth.R
import com.elmedex.base.presentation.util.DimensionUtils
import com.elmedex.base.presentation.util.ScrollViewUtils
import com.elmedex.base.presentation.util.ViewVisibility
import com.elmedex.base.presentation.view.TabPagerAdapter
import com.elmedex.fmc.food.common.analytics.ts.main.AnalyticsTracker
import com.elmedex.fmc.food.common.analytics.ts.main.TrackFoodUserLocationUseCase
import com.elmedex.fmc.food.common.analytics.ts.main.TrackingFoodScreenViewUseCase
import com.elmedex.fmc.food.common.presentation.view.DeliveryAddressBar
import com.elmedex.fmc.food.common.presentation.view.FilterPopup
import com.elmedex.fmc.food.feature.common.repository.FoodDeliveryInfoRepositoryImpl
import com.elmedex.fmc.food.feature.common.event.CloseEvent
import com.elmedex.fmc.food.feature.food.cart.domain.GetAllCartMenuItemUseCase
import com.elmedex.fmc.food.feature.food.main.collection.presentation.CollectionFragment
import com.elmedex.fmc.food.feature.food.main.franchise.presentation.FranchiseFragment
import com.elmedex.fmc.food.feature.food.main.recommend.presentation.RecommendedRestaurantsFragment
import com.elmedex.fmc.food.feature.food.main.trending.presentation.TrendingFragment
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.EventKey
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.GraphEventTracker
import com.elmedex.fmc.food.feature.food.restaurant.list.main.gplist.presentation.GpRestaurantsActivity
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.domain.GetRestaurantExpShowPopularUseCase
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.RestaurantsResultFragment
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.model.RestaurantItem
import com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.viewmodel.RestaurantsResultViewModel
import com.elmedex.fmc.food.feature.food.restaurant.list.model.RestaurantListType
import com.elmedex.fmc.food.feature.food.restaurant.list.model.SortOption
import com.elmedex.fmc.food.feature.food.restaurant.list.search.presentation.RestaurantSearchActivity
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen
import com.elmedex.linemanshared.common.common.library.remoteconfig.RemoteConfigTools
import com.elmedex.linemanshared.common.common.library.remoteconfig.RemoteConfigTools.RemoteConfigKey
import com.elmedex.linemanshared.common.utils.StringUtils
import com.elmedex.linemanshared.data.PrefUtils
import com.elmedex.linemanshared.common.base.Navigator
import com.elmedex.linemanshared.data.deeplink.DeepLinkCommand
import com.linecorp.linemanth.android.base.data.model.deeplink.RestaurantCollectionListDeepLinkData
import com.elmedex.fmc.food.feature.food.restaurant.list.main.categories.presentation.RestaurantCategoriesActivity
import com.elmedex.linemanshared.data.model.api.GeoAddress
import com.elmedex.linemanshared.data.model.api.BadWeatherData
import com.elmedex.linemanshared.data.model.api.buses.ScrollingBus
import com.elmedex.linemanshared.data.model.api.place.LatLngResponse
import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.elmedex.linemanshared.data.successOr
import com.elmedex.linemanshared.feature.food.deliveryinfo.address.DeliveryAddress
import com.elmedex.linemanshared.feature.polygon.domain.CheckFoodPolygonDestinationUseCase
import com.elmedex.linemanshared.util.resource.StringResolver

import de.greenrobot.event.EventBus

import kotlinx.coroutines.runBlocking

import com.linecorp.linemanth.R.id as ViewIds
import net.zalralia.elmedex.activities.BaseActivity
import net.zalralia.elmedex.activities.TipsActivity
import net.zalralia.elmedex.common.task.TaskRunner
import net.zalralia.elmedex.fragments.restaurants.RestaurantMainFoodTypeFragment
import net.zalralia.elmedex.fragments.restaurants.RestaurantMainLargeBannerFragment
import net.zalralia.elmedex.fragments.restaurants.RestaurantMainPromotionBannerFragment
import net.zalralia.elmedex.fragments.restaurants.recent.RestaurantMainRecentBannerFragment
import com.bumptech.glide.Glide
import net.zalralia.elmedex.view.food.cart.FdCartActivity
import net.zalralia.elmedex.view.food.landing.loader.LandingDataLoader
import net.zalralia.elmedex.view.main.weather.MainRouter

import org.koin.android.ext.android.inject

/**
 * Extends BaseActivity, whose location hooks onLocationPermissionGranted, onLocationFix and
 * onLocationPermissionDenied all lead into loadActivityData here.
 */
class FoodMainActivity : BaseActivity() {

    /** This value is used to track if search button is shown and will be used to avoid
     * repeat animation */
    internal var searchButtonShown = false

    /**
     * Kept so that setupViewPager can remove the previous listener before adding a new one, which
     * stops repeated setups from stacking duplicate loadIfNeeded calls.
     */
    private var pageChangeListener: ViewPager.OnPageChangeListener? = null

    companion object {
        /**
         * Builds an explicit intent with no extras, so openLinkedCollection finds nothing to open
         * on screens started this way.
         */
        fun createIntent(context: Context): Intent =
            Intent(context, FoodMainActivity::class.java)
    }

    @Suppress("DEPRECATION")
    override fun onCreate(saved: Bundle?) {
        super.onCreate(saved)
        setContentView(R.layout.activity_food_main)
        // Registers for CloseEvent; the matching unregister in onDestroy drops the bus's reference
        // to this activity.
        EventBus.getDefault().register(this)
        // Binding must come before setupViews, which reads the @BindView fields such as
        // mScrollView and imgGpBanner; reading them earlier throws
        // UninitializedPropertyAccessException.
        ButterKnife.bind(this)
        StringResolver.initialize()
        setupViews()
        // activityData must exist before onStart, whose loadIfPermitted call reads it; nothing
        // inside setupViews touches it, so it can come after.
        initActivityData()
        bindClickListeners()
        // The returned Boolean is ignored here. The call sets locationPermissionPending and either
        // goes through requestLocationPermissionIfNeeded or starts location updates, and onStart
        // repeats it through loadIfPermitted.
        checkLocationPermission()
        openLinkedCollection()
    }

    /** A link's restaurant collection (a campaign without a restaurant) handed to the food home opens the collection's restaurants. */
    private fun openLinkedCollection() {
        // A missing extra, or an extra of another type, fails the safe cast and returns without
        // opening anything.
        val collection = intent.getParcelableExtra<Parcelable>(DeepLinkCommand.EXTRA_DEEP_LINK_KEY) as? RestaurantCollectionListDeepLinkData ?: return
        // A "campaign" filter takes priority; if filters is null or has no such key, sqlInfoId is
        // used instead. Example: filters {campaign: "x"} gives key "x".
        val key = collection.filters?.get("campaign") ?: collection.sqlInfoId
        // The collection opens on top of the home, sorted by popularity.
        startActivity(RestaurantCategoriesActivity.newIntent(this, collection.title, key, SortOption.POPULAR))
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, so returning to the screen reloads the delivery address and, when
        // the location has changed, the sections.
        loadIfPermitted()
        trackScreenView()
        // A new request is made on each start; BadWeatherCallback shows any notice about 700 ms
        // after the reply arrives.
        loadBadWeather()
    }

    /**
     * Under the greenrobot EventBus naming convention, this is delivered on the main thread for
     * any posted CloseEvent.
     */
    fun onEventMainThread(event: CloseEvent) {
        finish()
    }

    @BindView(R.id.deliveryaddressbar_food_main) lateinit var mDeliveryAddressBar: DeliveryAddressBar
    /**
     * Its height is set to the scroll view's measured height in setupLayoutHeightListener.
     */
    @BindView(R.id.linearlayout_food_main_wongnai_section) lateinit var mLinearLayoutWongnaiSection: LinearLayout
    @BindView(R.id.scrollview_food_main) lateinit var mScrollView: androidx.core.widget.NestedScrollView
    @BindView(R.id.relativelayout_menu_cart_with_badges) lateinit var mRelativeLayoutCartIcon: RelativeLayout
    @BindView(R.id.textview_menu_cart_with_badge_count) lateinit var mTextViewCartBadgeCount: TextView
    @BindView(R.id.imageview_main_appbar_food_search) lateinit var mSearchButton: ImageView

    @BindView(R.id.imageView_fd_main_gp_banner)
    lateinit var imgGpBanner: ImageView
    @BindView(R.id.view_food_main_gp_banner_divider)
    lateinit var viewGpBannerDivider: View

    /**
     * Set true at the start of each checkLocationPermission and cleared there when the saved
     * "check_location_permission" flag is set or a rationale is due. onLocationPermissionDenied
     * shows its dialog only while this is still true.
     */
    private var locationPermissionPending: Boolean = false
    /**
     * Set when a LandingDataLoader finishes and cleared when loadSectionsIfReady places the
     * sections, so one load fills the sections once even if the activity was paused in between.
     */
    private var sectionsPending: Boolean = false
    /**
     * True between onResume and onPause. While it is false, loadSectionsIfReady does nothing and
     * the sections wait for the next onResume.
     */
    private var resumed = false

    /**
     * Handed to each LandingDataLoader that loadActivityData creates.
     */
    private val polygonUseCase: CheckFoodPolygonDestinationUseCase by inject()
    /**
     * Read by hasPopularRestaurants, which decides whether the popular tab exists.
     */
    private val restaurantExpUseCase: GetRestaurantExpShowPopularUseCase by inject()
    /**
     * Created in initActivityData and passed to LandingDataLoader.load. It is later read for
     * landingResponse, deliveryAddress and scrollToTop.
     */
    lateinit var activityData: FoodMainActivityData
    /**
     * Both list fragments are created once in setupFragments and reused by buildTabs and
     * refreshRestaurantLists.
     */
    private var nearbyFragment: RecommendedRestaurantsFragment? = null
    private var popularFragment: RecommendedRestaurantsFragment? = null
    private val cartUseCase: GetAllCartMenuItemUseCase by inject()
    /**
     * Supplies the current address to the address picker, stores a picked address in
     * onActivityResult, and is handed to loadDeliveryAddress.
     */
    private val deliveryInfoRepository: FoodDeliveryInfoRepositoryImpl by inject()
    private val screenViewUseCase: TrackingFoodScreenViewUseCase by inject()
    private val mainPageUseCase: AnalyticsTracker by inject()
    private val userLocationUseCase: TrackFoodUserLocationUseCase by inject()

    /**
     * Data loads at once only when checkLocationPermission returns true; otherwise the grant,
     * denial or fix callbacks trigger the load.
     */
    private fun loadIfPermitted() {
        if (checkLocationPermission())
            loadActivityData()
    }

    /**
     * The two fragments differ only in presetSort, NEAREST versus POPULAR. Both open a restaurant
     * on item click and show the item's title and message on action click.
     */
    private fun setupFragments() {
        nearbyFragment = RecommendedRestaurantsFragment.newInstance(
            RestaurantsResultViewModel.Param(
                screenType = RestaurantListType.RECOMMEND,
                presetSort = SortOption.NEAREST
            ),
            object : RestaurantsResultFragment.Listener {
                override fun onItemClick(view: View, position: Int, data: RestaurantItem?, imgRes: String?) {
                    getNavigator()
                        .openRestaurant(this@FoodMainActivity, data?.restaurantId)
                }

                override fun onActionClick(view: View, position: Int, data: RestaurantItem?, msg: String?) {
                    data?.let { showMessage(it.title, it.message) }
                }

                override fun onSortChanged(sortType: SortOption) {
                }
            }
        )

        popularFragment = RecommendedRestaurantsFragment.newInstance(
            RestaurantsResultViewModel.Param(
                screenType = RestaurantListType.RECOMMEND,
                presetSort = SortOption.POPULAR
            ),
            object : RestaurantsResultFragment.Listener {
                override fun onItemClick(view: View, position: Int, data: RestaurantItem?, imgRes: String?) {
                    getNavigator()
                        .openRestaurant(this@FoodMainActivity, data?.restaurantId)
                }

                override fun onActionClick(view: View, position: Int, data: RestaurantItem?, msg: String?) {
                    data?.let { showMessage(it.title, it.message) }
                }

                override fun onSortChanged(sortType: SortOption) {
                }
            }
        )
    }

    /**
     * Opens nothing when either the title or the message is null.
     */
    private fun showMessage(title: String?, message: String?) {
        if (message != null && title != null)
            getNavigator().openMessage(this, title, message)
    }

    private fun loadBadWeather() {
        val requestParam = BadWeatherData.RequestParam()
        requestParam.page = MainRouter.Page.FOOD_MAIN.name
        // The reply goes to BadWeatherCallback, which holds this activity until the request
        // returns and its delayed runnable fires.
        ApiClient.getInstance()
            .getBadWeather(
                requestParam,
                BadWeatherCallback(
                    this
                )
            )
    }

    /**
     * Returns true, after starting location updates, when no permission request is needed. Returns
     * false when a request is needed; locationPermissionPending then stays true only if the saved
     * flag is unset and no rationale is due.
     */
    @Suppress("DEPRECATION")
    private fun checkLocationPermission(): Boolean {
        locationPermissionPending = true
        if (requestLocationPermissionIfNeeded()) {
            // onLocationPermissionDenied saves this flag after showing its dialog, so later checks
            // clear the pending state and the dialog does not come back.
            if (PrefUtils
                    .getBoolean(this, "check_location_permission", false)
            )
                locationPermissionPending = false

            // A rationale is due when the user has already denied the permission once, and in that
            // case the dialog in onLocationPermissionDenied is skipped.
            if (ActivityCompat.shouldShowRequestPermissionRationale(
                    this,
                    android.Manifest.permission.ACCESS_FINE_LOCATION
                )
            )
                locationPermissionPending = false

            return false
        } else {
            startLocationUpdates()
        }
        return true
    }

    private fun initActivityData() {
        activityData = FoodMainActivityData()
        activityData.attach(this)
    }

    /**
     * Logs the search event before opening the search screen; the search bar and the fading search
     * button both use this.
     */
    private fun openSearch() {
        GraphEventTracker.track(EventKey.FOOD_SEARCH_LISTING.value)
        startActivity(Intent(this@FoodMainActivity, RestaurantSearchActivity::class.java))
    }

    private fun bindClickListeners() {
        // The search bar is not focusable (see setupSearchBar), so a tap reaches this click
        // listener instead of raising the keyboard.
        findViewById<EditText>(ViewIds.etSearchBar).setOnClickListener { openSearch() }

        // The popup is anchored to the same filter button that was tapped, and showFilterPopup
        // keeps that button's selected state in step with the popup.
        findViewById<ImageButton>(ViewIds.fd_landing_filterClosed_imageView).setOnClickListener {
            val target = findViewById<ImageButton>(ViewIds.fd_landing_filterClosed_imageView)
            showFilterPopup(target)
        }

        mRelativeLayoutCartIcon.setOnClickListener {
            FdCartActivity.start(this)
        }

        mDeliveryAddressBar.setOnClickListener {
            openAddressPicker()
        }
    }

    /**
     * Seeds the address screen with the fields of the repository's current delivery address.
     */
    private fun openAddressPicker() {
        val deliveryAddress = deliveryInfoRepository.getCurrentDeliveryAddress()
        getNavigator().openDeliveryAddress(this, deliveryAddress.lat, deliveryAddress.lng,
                deliveryAddress.address, deliveryAddress.detail, deliveryAddress.placeName)
    }

    /** The address picked in the search becomes the food delivery address, and the lists load for it. */
    override fun onActivityResult(requestCode: Int, resultCode: Int, data: Intent?) {
        super.onActivityResult(requestCode, resultCode, data)
        // Other request codes, a cancelled result or a missing "extra_geo_address" leave the saved
        // address unchanged.
        if (requestCode != Navigator.REQUEST_DELIVERY_ADDRESS || resultCode != RESULT_OK) return
        val picked = data?.getParcelableExtra<GeoAddress>("extra_geo_address") ?: return
        // loadActivityData is handed this same repository, so the save must come before the
        // reload.
        deliveryInfoRepository.saveDeliveryAddress(picked.address, picked.latitude, picked.longitude, picked.placeId, picked.region)
        loadActivityData()
    }

    /**
     * Each location callback reloads through loadActivityData; only an updated location starts the
     * background section load.
     */
    override fun onLocationPermissionGranted() {
        loadActivityData()
    }

    /** While no address is saved the device's position stands for it: a fix that arrives reloads the home as a grant does. */
    override fun onLocationFix() {
        loadActivityData()
    }

    override fun onLocationPermissionDenied() {
        loadActivityData()

        // The dialog and the saved flag apply only while the last check left the state pending.
        // Once the flag is saved, later checks clear the pending state.
        if (locationPermissionPending) {
            showLocationPermissionDialog()
            PrefUtils
                .putBoolean(this, "check_location_permission", true)
        }

        // Cleared so that a second denial before the next check shows no dialog.
        locationPermissionPending = false
    }

    private fun loadActivityData() {
        // loadDeliveryAddress calls back with the address and whether the location changed. The
        // address bar is updated on every callback, but the background load runs only when
        // locationUpdated is true.
        activityData.loadDeliveryAddress(deliveryInfoRepository) { deliveryAddress, locationUpdated ->
            showDeliveryAddress(deliveryAddress)
            if (locationUpdated) {
                // LandingDataLoader.load runs in TaskRunner's background step. onComplete then
                // marks the sections pending, places them if the activity is resumed (scrolling to
                // top when activityData.scrollToTop is set), and refreshes the lists.
                TaskRunner.run(
                    this,
                    object : TaskRunner.Callback<LandingDataLoader> {
                        override fun createTask(): LandingDataLoader = LandingDataLoader(polygonUseCase)
                        override fun doInBackground(t: LandingDataLoader) {
                            t.load(activityData)
                        }

                        override fun onComplete(t: LandingDataLoader) {
                            // Set before loadSectionsIfReady, which clears it. If the activity is
                            // paused, the flag survives and onResume places the sections.
                            sectionsPending = true
                            loadSectionsIfReady(activityData.scrollToTop)
                            onLocationUpdated()
                        }

                        override fun onError(t: LandingDataLoader, hasNext: Int) {
                        }
                    }
                )
            }
        }
    }

    /**
     * setupFragments must run before setupViewPager, whose buildTabs reads nearbyFragment and
     * popularFragment.
     */
    private fun setupViews() {
        initToolbar()
        setupFragments()
        setupSearchBar()
        setBackEnabled(false)
        setToolbarTitle(getString(R.string.food_search_rest_title))
        setupScrollListener()
        updateGpBanner()
        setupViewPager()
        setupSearchButton()
        updatePaddingBottomVisibility()
    }

    private fun updatePaddingBottomVisibility() {
        // The bottom padding view is hidden only when all eight section flags are false; any one
        // enabled section keeps it visible. Example: with only TRENDING enabled, it is VISIBLE.
        if (!remoteConfigTools.getBoolean(RemoteConfigKey.FOOD_SHOW_SECTION_GP_BANNER_ENABLED) &&
                !remoteConfigTools.getBoolean(RemoteConfigKey.FOOD_SHOW_SECTION_BANNER_ENABLED) &&
                !remoteConfigTools.getBoolean(RemoteConfigKey.FOOD_SHOW_SECTION_COLLECTION_ENABLED) &&
                !remoteConfigTools.getBoolean(RemoteConfigKey.FOOD_SHOW_SECTION_PROMOTION_ENABLED) &&
                !remoteConfigTools.getBoolean(RemoteConfigKey.FOOD_SHOW_SECTION_TRENDING_ENABLED) &&
                !remoteConfigTools.getBoolean(RemoteConfigKey.FOOD_SHOW_SECTION_FRANCHISE_ENABLED) &&
                !remoteConfigTools.getBoolean(RemoteConfigKey.FOOD_SHOW_SECTION_RECENT_ENABLED) &&
                !remoteConfigTools.getBoolean(RemoteConfigKey.FOOD_SHOW_SECTION_CATEGORY_ENABLED))
            findViewById<View>(ViewIds.fd_landing_padding_bottom_view).visibility = View.GONE
        else
            findViewById<View>(ViewIds.fd_landing_padding_bottom_view).visibility = View.VISIBLE
    }

    private fun updateGpBanner() {
        // Runs in setupViews and again each time the sections are placed, so the banner follows
        // the current remote-config value.
        val showGpBanner = remoteConfigTools.getBoolean(RemoteConfigKey.FOOD_SHOW_SECTION_GP_BANNER_ENABLED)
        val gpBannerImage = remoteConfigTools.getString(RemoteConfigKey.GP_BANNER_IMAGE_URL)
        if (showGpBanner) {
            imgGpBanner.visibility = View.VISIBLE
            viewGpBannerDivider.visibility = View.VISIBLE
            // Glide loads the configured URL into the banner, centre-cropped to fill it.
            Glide.with(this)
                    .load(gpBannerImage)
                    .centerCrop()
                    .into(imgGpBanner)
            imgGpBanner.setOnClickListener { openGpExploration() }
        } else {
            imgGpBanner.visibility = View.GONE
            viewGpBannerDivider.visibility = View.GONE
        }
    }

    private fun openGpExploration() {
        // Logs the click to both trackers before opening the GP restaurant list.
        GraphEventTracker.track(EventKey.GP_EXPLORATION.value)
        mainPageUseCase.track(AnalyticsTracker.ClickEvent.gpBanner())
        startActivity(GpRestaurantsActivity.createIntent(
                this
        ))
    }

    /**
     * The badge shows the sum of quantities, not the number of items: two items with quantities 1
     * and 3 show "4". A null or empty list disables the cart button and hides the badge.
     */
    private fun updateCartBadge() {
        val items = cartUseCase.execute(null)

        items?.let {
            if (items.isEmpty()) {
                mRelativeLayoutCartIcon.isEnabled = false
                mTextViewCartBadgeCount.visibility = View.INVISIBLE
                return@let
            }
            mRelativeLayoutCartIcon.isEnabled = true

            var count = 0
            items.forEach { count += it.quantity }
            // Any non-empty list enables the button, but quantities that sum to 0 keep the badge
            // hidden.
            if (count > 0)
                mTextViewCartBadgeCount.visibility = View.VISIBLE
            else
                mTextViewCartBadgeCount.visibility = View.INVISIBLE

            mTextViewCartBadgeCount.text = count.toString()
        } ?: kotlin.run {
            mRelativeLayoutCartIcon.isEnabled = false
            mTextViewCartBadgeCount.visibility = View.INVISIBLE
        }
    }

    /**
     * The filter button is marked selected when the popup shows and unselected on dismiss;
     * applying a filter refreshes both restaurant lists.
     */
    private fun showFilterPopup(target: View) {
        val popup = FilterPopup(this)
        popup.setOnDismissListener(PopupWindow.OnDismissListener {
            val imagebutton =
                findViewById<ImageButton>(ViewIds.fd_landing_filterClosed_imageView)
            imagebutton.isSelected = false
        })
        popup.setListener(object : FilterPopup.Listener {
            override fun onApply(filter: View) {
                refreshRestaurantLists()
            }

            override fun onCancel() {
            }

            override fun onShown() {
                val imagebutton =
                    findViewById<ImageButton>(ViewIds.fd_landing_filterClosed_imageView)
                imagebutton.isSelected = true
            }

        })
        popup.show(target)
    }

    /**
     * On every scroll change, posts ScrollingBus(true) once fd_landing_linearLayout has no visible
     * part, and ScrollingBus(false) while any of it is visible.
     */
    private fun setupScrollListener() {
        val vto = mScrollView.viewTreeObserver
        if (vto != null)
            vto.addOnScrollChangedListener {
                val scrollBounds = Rect()
                mScrollView.getHitRect(scrollBounds)
                // getLocalVisibleRect overwrites scrollBounds with the layout's own visible
                // rectangle; only its Boolean result decides what is posted.
                if (!findViewById<LinearLayout>(ViewIds.fd_landing_linearLayout).getLocalVisibleRect(scrollBounds))
                    EventBus.getDefault().post(ScrollingBus(true))
                else
                    EventBus.getDefault().post(ScrollingBus(false))
            }
    }

    /**
     * The listener removes itself on its first layout pass, so each call resizes the section once;
     * onLocationUpdated calls this after every completed load.
     */
    private fun setupLayoutHeightListener() {
        mScrollView.viewTreeObserver
            .addOnGlobalLayoutListener(object : ViewTreeObserver.OnGlobalLayoutListener {
                override fun onGlobalLayout() {
                    mScrollView.viewTreeObserver.removeOnGlobalLayoutListener(
                        this
                    )
                    val wongnaiLayoutParam = mLinearLayoutWongnaiSection.layoutParams
                    // The section is sized to the scroll view's full measured height.
                    wongnaiLayoutParam.height = mScrollView.measuredHeight
                    mLinearLayoutWongnaiSection.layoutParams = wongnaiLayoutParam
                }
            })
    }

    /**
     * Making the bar non-focusable and not long-clickable leaves the click listener as its only
     * response, which opens the search screen.
     */
    private fun setupSearchBar() {
        findViewById<EditText>(ViewIds.etSearchBar).hint = getString(R.string.food_search_rest_guide)
        findViewById<EditText>(ViewIds.etSearchBar).isLongClickable = false
        findViewById<EditText>(ViewIds.etSearchBar).isFocusable = false
    }

    /**
     * Shows the large banner only when the landing response has a non-empty largeBanner and the
     * remote-config flag is on; a null response, empty data or a disabled flag hides the
     * container. The collection, promotion and food-type sections follow the same pattern.
     */
    private fun updateLargeBanner() {
        activityData.landingResponse?.takeIf { !StringUtils.isNullOrEmpty(it.largeBanner) }
            ?.takeIf { remoteConfigTools.getBoolean(RemoteConfigKey.FOOD_SHOW_SECTION_BANNER_ENABLED) }?.let { data ->
            val frameLayoutLargeBanner =
                findViewById<FrameLayout>(ViewIds.fd_landing_largeBannerContainer_frameLayout)
            frameLayoutLargeBanner.visibility = View.VISIBLE
            // A new banner fragment replaces the container's contents each time the sections are
            // placed.
            replaceFragment(
                R.id.fd_landing_largeBannerContainer_frameLayout,
                RestaurantMainLargeBannerFragment.newInstance(activityData.landingResponse?.largeBanner),
                false
            )
        } ?: kotlin.run {
            val frameLayoutLargeBanner =
                findViewById<FrameLayout>(ViewIds.fd_landing_largeBannerContainer_frameLayout)
            frameLayoutLargeBanner.visibility = View.GONE
        }
    }

    private fun updateCollection() {
        activityData.landingResponse?.takeIf { !StringUtils.isNullOrEmpty(it.collection) }
            ?.takeIf { remoteConfigTools.getBoolean(RemoteConfigKey.FOOD_SHOW_SECTION_COLLECTION_ENABLED) }?.let {
            val frameLayoutCollection =
                findViewById<FrameLayout>(ViewIds.fd_landing_collectionContainer_frameLayout)
            frameLayoutCollection.visibility = View.VISIBLE
            replaceFragment(
                R.id.fd_landing_collectionContainer_frameLayout,
                CollectionFragment.newInstance(activityData.landingResponse?.collection),
                false
            )
        } ?: kotlin.run {
            val frameLayoutCollection =
                findViewById<FrameLayout>(ViewIds.fd_landing_collectionContainer_frameLayout)
            frameLayoutCollection.visibility = View.GONE
        }
    }

    private fun updatePromotionBanner() {
        activityData.landingResponse?.takeIf { !StringUtils.isNullOrEmpty(it.smallBanner) }
            ?.takeIf { remoteConfigTools.getBoolean(RemoteConfigKey.FOOD_SHOW_SECTION_PROMOTION_ENABLED) }
            ?.let {
                val frameLayoutPromotion =
                    findViewById<FrameLayout>(ViewIds.fd_landing_promotionBannerContainer_frameLayout)
                frameLayoutPromotion.visibility = View.VISIBLE
                replaceFragment(
                    R.id.fd_landing_promotionBannerContainer_frameLayout,
                    RestaurantMainPromotionBannerFragment.newInstance(activityData.landingResponse?.smallBanner),
                    false
                )
            } ?: kotlin.run {
            val frameLayoutPromotion =
                findViewById<FrameLayout>(ViewIds.fd_landing_promotionBannerContainer_frameLayout)
            frameLayoutPromotion.visibility = View.GONE
        }
    }

    private fun updateRecentBanner() {
        // The recent section depends only on its remote-config flag, not on the landing response;
        // the franchise and trending sections work the same way.
        if (!remoteConfigTools.getBoolean(RemoteConfigKey.FOOD_SHOW_SECTION_RECENT_ENABLED)) {
            val frameLayoutPromotion =
                findViewById<FrameLayout>(ViewIds.fd_landing_recentBannerContainer_frameLayout)
            frameLayoutPromotion.visibility = View.GONE
            return
        }

        val frameLayoutPromotion =
            findViewById<FrameLayout>(ViewIds.fd_landing_recentBannerContainer_frameLayout)
        frameLayoutPromotion.visibility = View.VISIBLE
        replaceFragment(
            R.id.fd_landing_recentBannerContainer_frameLayout,
            RestaurantMainRecentBannerFragment.newInstance(),
            false
        )
    }

    private fun updateFoodTypeBanner() {
        activityData.landingResponse?.takeIf { !StringUtils.isNullOrEmpty(it.category) }
            ?.takeIf { remoteConfigTools.getBoolean(RemoteConfigKey.FOOD_SHOW_SECTION_CATEGORY_ENABLED) }
            ?.let {
                val frameLayoutFoodType =
                    findViewById<FrameLayout>(ViewIds.fd_landing_foodTypeContainer_frameLayout)
                frameLayoutFoodType.visibility = View.VISIBLE
                replaceFragment(
                    R.id.fd_landing_foodTypeContainer_frameLayout,
                    RestaurantMainFoodTypeFragment.newInstance(activityData.landingResponse?.category),
                    false
                )
            } ?: kotlin.run {
            val foodTypeLayout =
                findViewById<FrameLayout>(ViewIds.fd_landing_foodTypeContainer_frameLayout)
            foodTypeLayout.visibility = View.GONE
        }
    }

    private fun trackTabSelection(index: Int) {
        // Position 1 maps to "nearby" and any other position, 0 included, to "popular". This
        // matches buildTabs' order when the popular tab comes first.
        val screen = when (index) {
            1 -> "nearby"
            else -> "popular"
        }
        mainPageUseCase.track(AnalyticsTracker.ClickEvent.recommendedTab(screen))
    }

    override fun onConfigurationChanged(newConfig: Configuration) {
        super.onConfigurationChanged(newConfig)
        remoteConfigTools.getStringOrDefault(
            RemoteConfigKey.FOOD_RECOMMENDED_SECTION_POPULAR_TAB_TITLE,
            getString(R.string.food_search_rest_result_sortby_rating)
        )
    }

    /**
     * Declared after its first readers, but Koin resolves it lazily on first access, so its use
     * during onCreate works.
     */
    private val remoteConfigTools: RemoteConfigTools by inject()

    /**
     * Builds at most two pages: popular first when hasPopularRestaurants returns true, then
     * nearby. Titles come from remote config with a string-resource default, and a null title
     * becomes an empty string.
     */
    private fun buildTabs(): MutableList<TabPagerAdapter.Page> {
        val tabs = mutableListOf<TabPagerAdapter.Page>()

        if (hasPopularRestaurants()) {
            popularFragment?.let {
                val tabName = remoteConfigTools.getStringOrDefault(RemoteConfigKey.FOOD_RECOMMENDED_SECTION_POPULAR_TAB_TITLE, getString(R.string.food_search_rest_result_sortby_rating))
                tabs.add(TabPagerAdapter.Page(
                    tabName ?: "",
                    it
                ))
            }
        }

        nearbyFragment?.let {
            val tabName = remoteConfigTools.getStringOrDefault(RemoteConfigKey.FOOD_RECOMMENDED_SECTION_NEARBY_TAB_TITLE, getString(R.string.food_search_rest_result_sortby_nearby))
            tabs.add(TabPagerAdapter.Page(
                tabName ?: "",
                it
            ))
        }

        return tabs
    }

    /**
     * Lazy, so setupViewPager removes and re-adds the same instance. Reselecting a tab is handled
     * like selecting it.
     */
    private val tabSelectedListener: TabLayout.OnTabSelectedListener by lazy {
        object : TabLayout.OnTabSelectedListener {

            override fun onTabReselected(tab: TabLayout.Tab?) {
                handleTabSelected(tab)
            }

            override fun onTabSelected(tab: TabLayout.Tab?) {
                handleTabSelected(tab)
            }

            override fun onTabUnselected(tab: TabLayout.Tab?) {
            }
        }
    }

    private fun handleTabSelected(tab: TabLayout.Tab?) {
        if (tab != null)
            trackTabSelection(tab.position)
        // Called on every selection and reselection, even when the tab is null.
        ScrollViewUtils.update(mScrollView)
    }

    private fun setupViewPager() {
        // Removing the old tab and page listeners first stops repeated calls from stacking
        // duplicates.
        findViewById<TabLayout>(ViewIds.fd_landing_slidingTabLayout).removeOnTabSelectedListener(tabSelectedListener)
        pageChangeListener?.let { findViewById<ViewPager>(ViewIds.fd_landing_viewPager).removeOnPageChangeListener(it) }

        val tabs = buildTabs()
        // Without a popular tab the tab strip is hidden, leaving the nearby list on its own.
        if (!hasPopularRestaurants())
            ViewVisibility.hide(findViewById<TabLayout>(ViewIds.fd_landing_slidingTabLayout))

        val fragmentManager = supportFragmentManager
        val adapter = TabPagerAdapter(
            fragmentManager,
            tabs
        )

        findViewById<ViewPager>(ViewIds.fd_landing_viewPager).adapter = adapter
        // A limit of 3 is above the two possible pages, so both fragments stay alive when
        // switching tabs.
        findViewById<ViewPager>(ViewIds.fd_landing_viewPager).offscreenPageLimit = 3

        pageChangeListener = PageChangeListener(
            tabs
        )
        pageChangeListener?.let { findViewById<ViewPager>(ViewIds.fd_landing_viewPager).addOnPageChangeListener(it) }

        findViewById<TabLayout>(ViewIds.fd_landing_slidingTabLayout)
                .setupWithViewPager(findViewById<ViewPager>(ViewIds.fd_landing_viewPager))

        findViewById<TabLayout>(ViewIds.fd_landing_slidingTabLayout).addOnTabSelectedListener(tabSelectedListener)

        // ViewPager does not call onPageSelected for the initial page, so the first tab's list is
        // loaded here directly.
        if (tabs.isNotEmpty()) {
            val fragment = tabs[0].fragment
            if (fragment is RestaurantsResultFragment) fragment.loadIfNeeded()
        }
    }

    /**
     * The button starts faded out by a posted FadeSearchRunnable; ScrollChangeListener fades it
     * back in after 110 dp of scroll.
     */
    private fun setupSearchButton() {
        mSearchButton.setOnClickListener {
            openSearch()
        }

        // Posting queues the fade on the button's message queue instead of running it during
        // setup.
        mSearchButton.post(FadeSearchRunnable(mSearchButton))

        val threshold = DimensionUtils.dpToPx(110f)
        mScrollView.setOnScrollChangeListener(
            ScrollChangeListener(
                mSearchButton,
                threshold,
                this
            )
        )
    }

    private fun trackScreenView() {
        screenViewUseCase.track(null)
    }

    private fun refreshRestaurantLists() {
        // Moves the refresh onto the UI thread whichever thread calls it. The popular list
        // refreshes only while that tab exists.
        runOnUiThread {
            nearbyFragment?.refresh()
            if (hasPopularRestaurants()) {
                popularFragment?.refresh()
            }
        }
    }

    override fun onResume() {
        super.onResume()
        resumed = true
        // Places sections from a load that finished while the activity was paused, without
        // scrolling to top.
        loadSectionsIfReady(false)
        // Recounting on every resume picks up cart changes made on other screens.
        updateCartBadge()
    }

    override fun onPause() {
        super.onPause()
        resumed = false
    }

    private fun loadSectionsIfReady(runAfter: Boolean) {
        // All three conditions must hold: resumed, a non-null scroll view, and a landing response
        // with sectionsPending set. Otherwise it returns and keeps sectionsPending for a later
        // call.
        if (!resumed) return
        if (!StringUtils.isNotNull(mScrollView)) return
        if (!StringUtils.isNotNull(activityData.landingResponse) || !sectionsPending) return

        // Cleared before the updates, so each load places its fragments only once.
        sectionsPending = false

        updateLargeBanner()
        updateCollection()
        updatePromotionBanner()
        updateRecentBanner()
        updateFoodTypeBanner()
        updateFranchiseSection()
        updateTrendingSection()
        updateGpBanner()
        showTipsOnce()
        // Scrolls to top only when asked: onComplete passes activityData.scrollToTop, while
        // onResume passes false.
        if (runAfter)
            mScrollView.smoothScrollTo(0, 0)
    }

    private fun showTipsOnce() {
        // The "tips_food" flag is saved right after TipsActivity starts, so the tips show only the
        // first time the sections are placed.
        if (!PrefUtils.getFlag(
                this,
                "tips_food"
            )
        ) {
            TipsActivity.start(this, "tips_food")
            PrefUtils
                .setFlag(this, "tips_food", true)
        }
    }

    private fun updateFranchiseSection() {
        if (!remoteConfigTools.getBoolean(RemoteConfigKey.FOOD_SHOW_SECTION_FRANCHISE_ENABLED)) {
            val frameLayoutFranchise =
                findViewById<FrameLayout>(ViewIds.fd_landing_franchiseContainer_frameLayout)
            frameLayoutFranchise.visibility = View.GONE
            return
        }
        val frameLayoutFranchise =
            findViewById<FrameLayout>(ViewIds.fd_landing_franchiseContainer_frameLayout)
        frameLayoutFranchise.visibility = View.VISIBLE
        replaceFragment(
            R.id.fd_landing_franchiseContainer_frameLayout,
            FranchiseFragment(),
            false
        )
    }

    private fun updateTrendingSection() {
        if (!remoteConfigTools.getBoolean(RemoteConfigKey.FOOD_SHOW_SECTION_TRENDING_ENABLED)) {
            val frameLayoutTrending =
                findViewById<FrameLayout>(ViewIds.fd_landing_trendingContainer_frameLayout)
            frameLayoutTrending.visibility = View.GONE
            return
        }
        val frameLayoutTrending =
            findViewById<FrameLayout>(ViewIds.fd_landing_trendingContainer_frameLayout)
        frameLayoutTrending.visibility = View.VISIBLE
        replaceFragment(
            R.id.fd_landing_trendingContainer_frameLayout,
            TrendingFragment(),
            false
        )
    }

    /**
     * Runs after each completed background load: it resizes the section, logs the location and
     * refreshes the lists for the new address.
     */
    private fun onLocationUpdated() {
        setupLayoutHeightListener()

        /* Tracking */
        trackUserLocation(activityData.deliveryAddress)
        refreshRestaurantLists()
    }

    private fun showDeliveryAddress(deliveryAddress: DeliveryAddress?) {
        // A null address still makes the bar visible but keeps its old text.
        runOnUiThread {
            if (mDeliveryAddressBar.visibility != View.VISIBLE)
                mDeliveryAddressBar.visibility = View.VISIBLE
            deliveryAddress?.let { mDeliveryAddressBar.setText(it.address) }
        }
    }

    private fun trackUserLocation(deliveryAddress: DeliveryAddress?) {
        // Nothing is logged for a null address, and a null address string is sent as an empty
        // string.
        deliveryAddress?.let {
            userLocationUseCase.track(
                TrackFoodUserLocationUseCase.Params(
                    LatLngResponse(
                        deliveryAddress.lat,
                        deliveryAddress.lng
                    ),
                    deliveryAddress.address ?: "",
                    TSScreen.FOOD_PORTAL_USER_LOCATION
                )
            )
        }
    }

    /**
     * Blocks the calling thread until the use case returns; successOr(true) makes a failed result
     * count as having popular restaurants.
     */
    private fun hasPopularRestaurants() = runBlocking {
        restaurantExpUseCase(Unit).successOr(true)
    }

    override fun appBarLayoutId(): Int = 0

    override fun toolbarId(): Int = 0

    override fun titleViewId(): Int = R.id.textview_main_appbar_food_main_title

    override fun backButtonId(): Int = R.id.imageview_main_appbar_food_main_back
}
