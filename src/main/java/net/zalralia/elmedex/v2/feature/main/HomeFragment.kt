/*
 * Runs the home screen: fixed service category tiles, a coupon section and a column of banner
 * slots, with each tile opening its service screen when tapped. Banner data flows from a location
 * fetch into a BannerLoader run through CategoryLoader, then into HomeViewModel, whose banners
 * stream is observed to fill the slots with child fragments. Taxi and postal icons are refreshed
 * on every resume by their own loaders. The guide text stays visible until a category tap stores
 * the app_guide flag. A refresh signal from the activity-shared MainViewModel, or a new intent,
 * repeats the location and banner cycle.
 */
package net.zalralia.elmedex.v2.feature.main

import android.content.Intent
import android.graphics.Color
import android.location.Location
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.TextView
import androidx.core.widget.NestedScrollView
import androidx.fragment.app.FragmentTransaction
import butterknife.BindView
import butterknife.ButterKnife
import butterknife.OnClick
import com.linecorp.linemanth.R
import com.elmedex.fmc.groceries.presenter.GroceriesWebViewActivity
import com.elmedex.linemanshared.common.base.BaseDialogFragment
import com.elmedex.linemanshared.common.common.library.analytics.tracker.AnalyticsHub
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickTarget
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.shared.TrackHomeScreenViewUseCase
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.shared.TrackHomeServiceSelectionUseCase
import com.elmedex.linemanshared.common.common.library.remoteconfig.RemoteConfigTools
import com.elmedex.linemanshared.common.common.nonlibrary.location.LocationInteractor
import com.elmedex.linemanshared.common.custom.view.LmTextView
import com.elmedex.linemanshared.common.utils.StringUtils
import com.elmedex.linemanshared.data.PrefUtils as AppPrefs
import com.elmedex.linemanshared.data.model.api.banner.MainBannerListResponse
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.extensions.observeEvent
import com.elmedex.linemanshared.feature.main.page.home.presentation.HomeViewModel
import com.elmedex.linemanshared.feature.main.viewmodel.MainViewModel
import com.elmedex.taxi.user.model.TaxiUserStatus
import net.zalralia.elmedex.activities.FromToActivity
import net.zalralia.elmedex.logging.TextHighlighter
import net.zalralia.elmedex.view.food.landing.FoodMainActivity
import net.zalralia.elmedex.view.main.BannerFactory
import net.zalralia.elmedex.view.main.MainCategories
import net.zalralia.elmedex.view.main.banners.BaseBannerFragment
import net.zalralia.elmedex.view.main.coupon.CouponFragment
import net.zalralia.elmedex.view.postal.neworder.PsMakeOrderActivity
import net.zalralia.elmedex.view.taxi.common.TaxiHelper
import net.zalralia.elmedex.view.taxi.common.loader.TaxiLoader
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel

/**
 * The ButterKnife-bound fields below can be used only after onCreateView has bound them, so every
 * method that touches them must run after that call.
 */
class HomeFragment : BaseDialogFragment() {

    @BindView(R.id.main_banner_nestedScrollView)
    lateinit var mNestedScrollView: NestedScrollView
    @BindView(R.id.groceries_category_icon)
    lateinit var mGroceriesIcon: ImageView
    @BindView(R.id.groceries_category_title)
    lateinit var mGroceriesTitle: TextView
    @BindView(R.id.postal_category_icon)
    lateinit var mPostalCategoryIcon: ImageView
    @BindView(R.id.taxi_category_icon)
    lateinit var mTaxiCategoryIcon: ImageView
    @BindView(R.id.main_guide_text)
    lateinit var mServiceGuideText: LmTextView
    @BindView(R.id.mainLoading)
    lateinit var mainLoading: View
    @BindView(R.id.framelayout_main_banners_coupon_section)
    lateinit var mFrameLayoutCouponSection: FrameLayout

    /**
     * A new instance is created on each setupCouponFragment call and placed into the coupon frame
     * through the child fragment manager.
     */
    private var couponFragment: CouponFragment? = null
    private var homeAdapter: HomeAdapter? = null

    /**
     * Banner container views in fill order, filled by findSlots. showBanners and
     * attachBannerFragment index it, so a banner's index equals the number of banners placed
     * before it in the same pass.
     */
    private val mainSlots = arrayListOf<View>()
    /**
     * These Koin dependencies are resolved lazily, on first access rather than at construction.
     */
    private val trackViewHomeUseCase: TrackHomeScreenViewUseCase by inject()
    private val trackClickHomeServiceSelection: TrackHomeServiceSelectionUseCase by inject()
    private val remoteConfigTools: RemoteConfigTools by inject()
    private val locationInteractor: LocationInteractor by inject()
    /**
     * viewModel() scopes this one to the fragment, while sharedViewModel() below returns the
     * instance shared with the hosting activity, so signals posted there reach this fragment.
     */
    private val homeViewModel: HomeViewModel by viewModel()
    private val mainViewModel: MainViewModel by sharedViewModel()

    companion object {
        val TAG: String = HomeFragment::class.java.simpleName
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // Inflate the layout for this fragment
        val view = inflater.inflate(R.layout.fragment_home, container, false)
        // Binding must happen here, before onViewCreated, because every step in onViewCreated
        // reads @BindView fields.
        ButterKnife.bind(this, view)
        // fragment_home also holds the newer home's list; this home's own views are shown here
        mNestedScrollView.visibility = View.VISIBLE
        return view
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // findSlots runs first because showBanners indexes mainSlots. The location request starts
        // a banner load whose result is shown through the observer registered at the end.
        findSlots(view)
        homeAdapter = HomeAdapter()
        requestLocation()
        setupCouponFragment()
        updateGroceriesCategory()
        observeViewModels()
    }

    private fun observeViewModels() {
        // Banners are rendered only through this observer: loadBanners hands its result to the
        // view model instead of drawing it directly.
        observe(homeViewModel.banners) { showBanners(it) }
        // Each refresh event from the shared view model repeats the whole location-to-banner
        // cycle.
        observeEvent(mainViewModel.refreshSignal) { requestLocation() }
    }

    override fun onStart() {
        super.onStart()
        // Tracked in onStart, so the screen view is sent again each time the fragment restarts,
        // for example after returning from another activity.
        trackHomeScreenView()
    }

    override fun onResume() {
        super.onResume()
        // Re-evaluated on each resume because a category tap sets the guide flag before leaving.
        // Coming back then hides the text.
        updateAppGuide()
        refreshCategoryStates()
    }

    private fun updateGroceriesCategory() {
        // Both branches set the icon, title and colour, so the tile always matches the flag as
        // read here. This runs only from onViewCreated, so a flag change shows on the next view
        // creation, while onClick re-checks the flag at tap time.
        if (remoteConfigTools.isEnabled(RemoteConfigTools.RemoteConfigKey.ALL_GROCERY_FEATURE_ENABLED)) {
            mGroceriesIcon.setImageResource(R.drawable.ic_category_groceries)
            mGroceriesTitle.setText(R.string.grocery_category_button)
            mGroceriesTitle.setTextColor(Color.WHITE)
        } else {
            mGroceriesIcon.setImageResource(R.drawable.icon_comingsoon)
            mGroceriesTitle.setText(R.string.category_comingsoon)
            mGroceriesTitle.setTextColor(Color.parseColor("#7E8290"))
        }
    }

    private fun setupCouponFragment() {
        // replace is used rather than add, so a recreated view puts one coupon fragment into the
        // frame instead of stacking them.
        couponFragment = CouponFragment.create()
        val transaction = childFragmentManager.beginTransaction()
        couponFragment?.let {
            transaction.replace(mFrameLayoutCouponSection.id, it, it.tag)
        }
        transaction.commit()

    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)

        // Reloads banners for the current location whenever a new intent reaches this fragment.
        requestLocation()
    }

    private fun findSlots(view: View) {
        // The list is cleared first, so a recreated view replaces the old slots and repeated calls
        // do not append duplicates. The order of these lines is the order banners fill the slots.
        mainSlots.clear()
        mainSlots.add(view.findViewById(R.id.mainSlot1))
        mainSlots.add(view.findViewById(R.id.mainSlot2))
        mainSlots.add(view.findViewById(R.id.mainSlot3))
        mainSlots.add(view.findViewById(R.id.mainSlot4))
        mainSlots.add(view.findViewById(R.id.mainSlot5))
        mainSlots.add(view.findViewById(R.id.mainSlot6))
        mainSlots.add(view.findViewById(R.id.mainSlot7))
        mainSlots.add(view.findViewById(R.id.mainSlot8))
        mainSlots.add(view.findViewById(R.id.mainSlot9))
        mainSlots.add(view.findViewById(R.id.mainSlot10))
        mainSlots.add(view.findViewById(R.id.mainSlot12))
        mainSlots.add(view.findViewById(R.id.mainSlot13))
        mainSlots.add(view.findViewById(R.id.mainSlot14))
        mainSlots.add(view.findViewById(R.id.mainSlot15))
        mainSlots.add(view.findViewById(R.id.mainSlot16))
        mainSlots.add(view.findViewById(R.id.mainSlot17))
        mainSlots.add(view.findViewById(R.id.mainSlot18))
        mainSlots.add(view.findViewById(R.id.mainSlot19))
    }

    private fun trackHomeScreenView() {
        trackViewHomeUseCase.execute(TrackHomeScreenViewUseCase.Event())
    }

    private fun refreshCategoryStates(){
        refreshPostalStatus()
        refreshTaxiStatus()
    }
    private fun updateAppGuide() {
        // The flag defaults to false when unset, so the highlighted guide shows until the first
        // category tap stores true.
        if (!AppPrefs.getBoolean(context, "app_guide", false)) {
            mServiceGuideText.visibility = View.VISIBLE
            // TextHighlighter gets the full guide string and the part of it to highlight.
            mServiceGuideText.text = TextHighlighter.highlight(context,
                    resources.getString(R.string.main_app_guide),
                    resources.getString(R.string.main_app_guide_highlight))
        } else {
            mServiceGuideText.visibility = View.GONE
        }
    }

    private fun updateCategoryIcon(category: MainCategories.Category, status: Boolean) {
        // Only TAXI and POSTAL have on/off icons. A true status selects the "on" drawable, and
        // every other category is ignored.
        when (category) {
            MainCategories.Category.TAXI -> mTaxiCategoryIcon.setImageResource(if (status) R.drawable.ic_02_taxi_on else R.drawable.ic_02_taxi_off)
            MainCategories.Category.POSTAL -> mPostalCategoryIcon.setImageResource(if (status) R.drawable.ic_03_parcel_on else R.drawable.ic_03_parcel_off)
            else -> {}
        }
    }

    @OnClick(
            R.id.postal_category_layout,
            R.id.convenience_category_layout,
            R.id.taxi_category_layout,
            R.id.messenger_category_layout,
            R.id.food_category_layout,
            R.id.groceries_category_layout)
    fun onClick(view: View) {
        // The flag is stored before the branch, so any listed tile hides the guide on the next
        // resume. This includes the groceries tile when its feature is disabled.
        AppPrefs.putBoolean(context, "app_guide", true)
        when (view.id) {
            R.id.postal_category_layout -> {
                trackCategoryClick("Parcel", "af_select_postal")
                val postalIntent = PsMakeOrderActivity.createIntent(context)
                startActivity(postalIntent)
            }
            R.id.convenience_category_layout -> {
                trackCategoryClick("Convenience", "af_select_convenience")
                // The convenience tile passes delivery type 3, and the messenger tile below passes
                // 1. Both go to FromToActivity through openFromTo.
                openFromTo(3)
            }
            R.id.messenger_category_layout -> {
                trackCategoryClick("Messenger", "af_select_messenger")
                openFromTo(1)
            }
            R.id.taxi_category_layout -> {
                trackCategoryClick("Taxi", "af_select_taxi")
                // Taxi is opened through the TaxiHelper instance with the host activity, not
                // through an intent built here.
                TaxiHelper.getInstance().openTaxi(activity)
            }
            R.id.food_category_layout -> {
                trackCategoryClick("Food", "af_select_food")
                context?.let {
                    val foodIntent = FoodMainActivity.createIntent(it)
                    startActivity(foodIntent)
                }
            }
            R.id.groceries_category_layout -> {
                trackCategoryClick("Mart", "af_select_mart")
                // The flag is checked again at tap time. When it is off, the tap is tracked but
                // opens nothing.
                if (remoteConfigTools.isEnabled(RemoteConfigTools.RemoteConfigKey.ALL_GROCERY_FEATURE_ENABLED)) {
                    context?.let {
                        val groceriesIntent = GroceriesWebViewActivity.createIntent(it)
                        startActivity(groceriesIntent)
                    }
                }
            }
        }
    }

    private fun trackCategoryClick(category: String, eventName: String) {
        // Sends two events: the generic tracker event and a service-selection event picked by the
        // label. For example, "Mart" sends af_select_mart with af_content_type=Mart plus
        // TSClickTarget.MART. A label outside the six cases sends only the first event.
        val eventValues = hashMapOf<String, String>()

        eventValues["af_content_type"] = category
        AnalyticsHub.tracker.track(eventName,eventValues)

        when(category) {
            "Parcel" -> trackClickHomeServiceSelection.execute(TrackHomeServiceSelectionUseCase.Event(TSClickTarget.PARCEL))
            "Food" -> trackClickHomeServiceSelection.execute(TrackHomeServiceSelectionUseCase.Event(TSClickTarget.FOOD_DELIVERY))
            "Mart" -> trackClickHomeServiceSelection.execute(TrackHomeServiceSelectionUseCase.Event(TSClickTarget.MART))
            "Taxi" -> trackClickHomeServiceSelection.execute(TrackHomeServiceSelectionUseCase.Event(TSClickTarget.TAXI))
            "Convenience" -> trackClickHomeServiceSelection.execute(TrackHomeServiceSelectionUseCase.Event(TSClickTarget.CONVENIENCE))
            "Messenger" -> trackClickHomeServiceSelection.execute(TrackHomeServiceSelectionUseCase.Event(TSClickTarget.MESSENGER))
        }
    }

    private fun openFromTo(deliveryType: Int) {
        val intent = Intent(context, FromToActivity::class.java)
        // FromToActivity reads the delivery type from the "delivery_type" extra.
        intent.putExtra("delivery_type", deliveryType)
        startActivity(intent)
    }

    fun refreshTaxiStatus() {
        // The icon is "on" only when the loader's status string equals
        // TaxiUserStatus.ON_PROGRESS.name. Any other status, including null, gives "off".
        CategoryLoader.load(activity, object : CategoryLoader.CategoryLoadListener<TaxiLoader> {
            override fun createLoader(): TaxiLoader {
                return TaxiLoader()
            }

            override fun onStart(loader: TaxiLoader) {
                // The listener's onStart triggers the actual load, with default parameters. The
                // result is read in onLoaded.
                loader.load(TaxiLoader.Params())
            }

            override fun onProgress(loader: TaxiLoader, progress: Int) {}

            override fun onLoaded(loader: TaxiLoader) {
                this@HomeFragment.updateCategoryIcon(MainCategories.Category.TAXI, TaxiUserStatus.ON_PROGRESS.name == loader.state.status)
            }

            override fun onCancelled(loader: TaxiLoader) {}
        })
    }

    fun refreshPostalStatus() {
        CategoryLoader.load(activity, object : CategoryLoader.CategoryLoadListener<HomeAdapter.PostalLoader> {
            override fun createLoader(): HomeAdapter.PostalLoader {
                return HomeAdapter.PostalLoader()
            }

            override fun onStart(loader: HomeAdapter.PostalLoader) {
                loader.load()
            }

            override fun onProgress(loader: HomeAdapter.PostalLoader, progress: Int) {}

            override fun onLoaded(loader: HomeAdapter.PostalLoader) {
                // Any missing part of the stat means there is no active order
                try {
                    // A count of 2 turns the postal icon on, and 0 turns it off.
                    val hasOrder = loader.psStat
                            .stat
                            .order
                            .count > 0
                    this@HomeFragment.updateCategoryIcon(MainCategories.Category.POSTAL, hasOrder)
                } catch (ex: NullPointerException) {
                    this@HomeFragment.updateCategoryIcon(MainCategories.Category.POSTAL, false)
                }
            }

            override fun onCancelled(loader: HomeAdapter.PostalLoader) {}
        })
    }

    private fun requestLocation() {
        // Both the success and error paths end in loadBanners, so a banner load is attempted even
        // when no location is available.
        locationInteractor.fetchLocation(object : LocationInteractor.LocationListener {
            override fun onError(throwable: Throwable) {
                // Fall back to a fixed default location
                val location = Location("")
                location.latitude = 13.7649084
                location.longitude = 100.5382846

                loadBanners(location)
            }

            override fun onLocation(location: Location) = loadBanners(location)
        })
    }

    private fun loadBanners(location: Location) {
        // Uses the same CategoryLoader pattern as the status refreshes: create the loader, start
        // it in onStart, then read its result in onLoaded.
        CategoryLoader.load(activity, object : CategoryLoader.CategoryLoadListener<HomeAdapter.BannerLoader> {
            override fun createLoader(): HomeAdapter.BannerLoader {
                return HomeAdapter.BannerLoader()
            }

            override fun onStart(loader: HomeAdapter.BannerLoader) {
                // The location captured by loadBanners is passed to the loader here.
                loader.load(context, location)
            }

            override fun onProgress(loader: HomeAdapter.BannerLoader, progress: Int) {}

            override fun onLoaded(loader: HomeAdapter.BannerLoader) {
                homeViewModel.submitBanners(loader.bannerListResponse)
            }

            override fun onCancelled(loader: HomeAdapter.BannerLoader) {}
        })
    }

    private fun showBanners(response: MainBannerListResponse) {
        // Proceeds only when StringUtils.isEmpty reports neither the response nor its data as
        // empty. Otherwise the loading view and the slots keep their current state.
        if (!StringUtils.isEmpty(response) && !StringUtils.isEmpty(response.data)) {
            mainLoading.visibility = View.GONE
            // slotIndex counts banners actually placed, not items in the response.
            var slotIndex = 0
            val transaction = childFragmentManager.beginTransaction()
            for (contents in response.data ?: emptyList()) {
                val type = BannerFactory.BannerType.getBannerType(contents.viewType)
                val fragment = BannerFactory.createFragment(contents, type)
                // Items whose fragment is null are skipped without using a slot.
                if (fragment != null) {
                    when (type) {
                        BannerFactory.BannerType.MAIN_SMALL -> {
                            // MAIN_SMALL banners are placed only while the legacy coupon flag is
                            // on. Otherwise continue also skips slotIndex++, so the next banner
                            // takes that slot. For example, [A normal, B MAIN_SMALL with the flag
                            // off, C normal] puts A in slot 0 and C in slot 1, leaving slotIndex
                            // at 2.
                            if (remoteConfigTools.isEnabled(RemoteConfigTools.RemoteConfigKey.MAIN_COUPON_SECTION_LEGACY_ENABLED)) {
                                attachBannerFragment(slotIndex, transaction, fragment)
                            } else {
                                continue
                            }
                        }
                        else -> {
                            attachBannerFragment(slotIndex, transaction, fragment)
                        }
                    }
                    // This increments even when attachBannerFragment returned early past the last
                    // slot, so slotIndex can exceed mainSlots.size. The hiding loop below then
                    // runs zero times.
                    slotIndex++
                }
            }
            // All replacements from this pass go in a single commit.
            transaction.commit()

            // Hides slots left over from this pass. With 2 banners placed, indices 2 through 17
            // become INVISIBLE, keeping their space. Slots a longer earlier list made visible are
            // hidden this way too.
            for (i in slotIndex until mainSlots.size) {
                mainSlots[i].visibility = View.INVISIBLE
            }
        }
    }

    private fun attachBannerFragment(slotIndex: Int, transaction: FragmentTransaction, fragment: BaseBannerFragment) {
        // A slotIndex at or above mainSlots.size, which is 18, is not placed, so at most 18 banners
        // can be placed in one pass.
        val slot = mainSlots.getOrNull(slotIndex) ?: return
        // Made visible again because an earlier pass may have hidden this slot. replace swaps out
        // any banner a previous pass left in the same container.
        slot.visibility = View.VISIBLE
        transaction.replace(slot.id, fragment, fragment.bannerTag())
    }
}
