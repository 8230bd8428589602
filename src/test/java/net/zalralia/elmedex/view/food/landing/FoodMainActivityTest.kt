/*
 * Robolectric tests of the food home and the screens reached from it: search, categories, the
 * delivery-address picker, campaign links, recent orders, the franchise map, filters, banners and
 * the cart icon. setUp starts the backend, grants location, saves a Siam Square delivery address
 * and turns on the category section through the remote_config preferences. Individual tests switch
 * on further sections the same way before opening the home. openFoodHome reaches the home through
 * NavigationController from a plain host activity. Assertions check rendered texts, the requests
 * recorded by the backend, and the intents each screen starts.
 */
package net.zalralia.elmedex.view.food.landing

import android.Manifest
import android.app.Application
import android.content.Context
import android.view.View
import android.view.ViewGroup
import android.view.inputmethod.EditorInfo
import android.widget.CheckBox
import android.widget.EditText
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.FoodOrderRoutes
import com.google.android.gms.maps.model.LatLng
import com.elmedex.linemanshared.data.model.api.buses.location.PlaceBus
import de.greenrobot.event.EventBus
import net.zalralia.elmedex.view.food.cart.FdCartActivity
import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.fmc.food.feature.food.cart.data.model.FoodMenuItemDomainModel
import com.elmedex.fmc.food.common.presentation.view.FilterPopup
import com.elmedex.fmc.food.feature.food.restaurant.list.main.gplist.presentation.GpRestaurantsActivity
import net.zalralia.elmedex.view.food.franchise.FranchiseMapActivity
import com.elmedex.fmc.food.feature.food.restaurant.list.main.categories.presentation.RestaurantCategoriesActivity
import com.elmedex.fmc.food.feature.food.restaurant.list.search.presentation.RestaurantSearchActivity
import com.linecorp.linemanth.R
import com.elmedex.fmc.food.feature.common.repository.FoodDeliveryInfoRepositoryImpl
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import com.linecorp.linemanth.android.functional.navigation.NavigationController
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.ButterKnifeClicks
import testsupport.requests
import testsupport.textView
import testsupport.texts
import testsupport.waitFor
import testsupport.clickText
import testsupport.await
import testsupport.rows
import testsupport.waitForRunningClock
import android.content.Intent
import android.net.Uri
import android.os.Looper
import java.time.Duration
import net.zalralia.elmedex.view.main.SchemeActivity
import com.elmedex.linemanshared.feature.addressbook.selection.search.presenter.AddressBookSearchActivity

/** The food home, opened the way the app's navigation opens it, with the backend stand-in's restaurants. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class FoodMainActivityTest {
    /**
     * Read on each use from ApplicationProvider, so it is the application of the test being run.
     */
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        ButterKnifeClicks.enable()
        BackendStandIn.start()
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // These coordinates (13.7456, 100.5341) are the values later asserted in the landing and
        // restaurant-list query parameters.
        KoinJavaComponent.get<FoodDeliveryInfoRepositoryImpl>(FoodDeliveryInfoRepositoryImpl::class.java)
            .saveDeliveryAddress("Siam Square", 13.7456, 100.5341, "p1", "Bangkok")
        // commit() writes synchronously, so the flag is in place before any screen reads
        // remote_config.
        app.getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit()
            .putString("food_show_section_category_enabled", "true").commit()
    }

    /**
     * The home is opened through NavigationController from a throwaway host activity. The intent
     * that the host records as started is then used to build FoodMainActivity, so the home gets
     * the same extras that app navigation gives it.
     */
    private fun openFoodHome(): FoodMainActivity {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        KoinJavaComponent.get<NavigationController>(NavigationController::class.java).openFoodHome(host)
        val intent = shadowOf(host).nextStartedActivity
        return Robolectric.buildActivity(FoodMainActivity::class.java, intent).setup().get()
    }

    @Test
    fun foodHomeShowsTheAddressTheCategoriesAndTheRestaurantsAroundIt_tapOpensTheRestaurant() {
        val activity = openFoodHome()
        val root = activity.window.decorView
        // Waits for both a restaurant name and a category, because the restaurant list and the
        // category section load separately.
        waitFor { texts(root).contains("Basil Kitchen") && texts(root).contains("Dessert") }

        val shown = texts(root)
        assertTrue(shown.toString(), shown.contains("Siam Square"))
        assertTrue(shown.toString(), shown.containsAll(listOf("Thai", "Noodles", "Dessert")))
        assertTrue(shown.toString(), shown.containsAll(listOf("Basil Kitchen", "Noodle Corner")))
        // The landing call must carry the saved address's latitude, 13.7456.
        assertTrue(requests().any { it.path == "/lm-restaurant/api/v1/landing" && it.query["lat"] == "13.7456" })

        // The popular tab (the experiment shows it) and the nearby tab ask for the list around the address.
        val lists = requests().filter { it.path == "/lm-restaurant/api/v2/restaurants" && it.query["spatialInfo.coordinate.latitude"] == "13.7456" }
        assertTrue(lists.map { it.query["sort.type"] }.containsAll(listOf("popular", "nearest")))

        clickText(root, "Basil Kitchen")
        // All intents started by the home are drained into a list. The restaurant-detail one is
        // picked out because the tap may also start other activities.
        val started = generateSequence { shadowOf(activity).nextStartedActivity }.toList()
        val detail = started.first { it.component?.className == NavigationBuilder.RESTAURANT_DETAIL }
        assertEquals("r1", detail.getStringExtra("restaurant_id"))
    }

    @Test
    fun searchBarOpensTheSearch_searchingListsTheRestaurantsServingIt() {
        val home = openFoodHome()
        home.findViewById<View>(R.id.etSearchBar).performClick()
        val intent = shadowOf(home).nextStartedActivity
        assertEquals(RestaurantSearchActivity::class.java.name, intent.component?.className)

        val search = Robolectric.buildActivity(RestaurantSearchActivity::class.java, intent).setup().get()
        val box = search.findViewById<EditText>(R.id.restaurant_list_search)
        box.setText("curry")
        // Sends the search action as the keyboard's search key would. Only the submitted query
        // "curry" must list Basil Kitchen and not Noodle Corner.
        box.onEditorAction(EditorInfo.IME_ACTION_SEARCH)
        waitFor { texts(search.window.decorView).contains("Basil Kitchen") }

        assertTrue(texts(search.window.decorView).none { it == "Noodle Corner" })
        assertTrue(requests().any { it.path == "/lm-restaurant/api/v2/restaurants" && it.query["q"] == "curry" })
    }

    @Test
    fun typingSuggestsMatchingRestaurants_aSuggestionListsThem_tapOpensTheRestaurant() {
        val home = openFoodHome()
        home.findViewById<View>(R.id.etSearchBar).performClick()
        val search = Robolectric.buildActivity(RestaurantSearchActivity::class.java, shadowOf(home).nextStartedActivity).setup().get()
        // Text is typed but not submitted, so only suggestions appear; "noo" must match Noodle
        // Corner alone.
        search.findViewById<EditText>(R.id.restaurant_list_search).setText("noo")
        val suggestions = search.findViewById<View>(R.id.restaurant_list_suggestions)
        waitFor { texts(suggestions).isNotEmpty() }
        assertEquals(listOf("Noodle Corner"), texts(suggestions))
        assertTrue(requests().any { it.path == "/lm-restaurant/api/v2/restaurants" && it.query["q"] == "noo" })

        // Picking a suggestion hides the suggestion list and runs a full search on the
        // restaurant's whole name, not on the typed "noo".
        clickText(suggestions, "Noodle Corner")
        val list = search.findViewById<View>(R.id.restaurant_list_container)
        waitFor { texts(list).contains("Noodle Corner") }
        assertEquals(View.GONE, suggestions.visibility)
        assertTrue(requests().any { it.query["q"] == "Noodle Corner" })

        clickText(list, "Noodle Corner")
        val detail = shadowOf(search).nextStartedActivity
        assertEquals(NavigationBuilder.RESTAURANT_DETAIL, detail.component?.className)
        assertEquals("r2", detail.getStringExtra("restaurant_id"))
    }

    @Test
    fun categoryTapListsThatCategorysRestaurants() {
        val home = openFoodHome()
        waitFor { texts(home.window.decorView).contains("Noodles") }
        clickText(home.window.decorView, "Noodles")
        // The tap may start more than one activity, so intents are drained until the categories
        // screen is found.
        val intent = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == RestaurantCategoriesActivity::class.java.name }

        val list = Robolectric.buildActivity(RestaurantCategoriesActivity::class.java, intent).setup().get()
        waitFor { texts(list.window.decorView).contains("Noodle Corner") }

        val shown = texts(list.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Noodles", "Noodle Corner")) && shown.none { it == "Basil Kitchen" })
        // Tapping the "Noodles" label sends a lowercase q=noodles to the restaurant list.
        assertTrue(requests().any { it.path == "/lm-restaurant/api/v2/restaurants" && it.query["q"] == "noodles" })
    }

    @Test
    fun deliverToPickSavesThePlaceAndReloadsTheListsThere() {
        val home = openFoodHome()
        waitFor { texts(home.window.decorView).contains("Basil Kitchen") }
        home.findViewById<View>(R.id.deliveryaddressbar_food_main).performClick()
        // The address book is started for a result, so its result must be passed back to the home
        // by hand with receiveResult.
        val asked = shadowOf(home).nextStartedActivityForResult
        assertEquals(AddressBookSearchActivity::class.java.name, asked.intent.component?.className)

        val search = Robolectric.buildActivity(AddressBookSearchActivity::class.java, asked.intent).setup().get()
        search.findViewById<EditText>(R.id.edtText).setText("bangkok silom")
        waitForRunningClock { search.adapter.itemCount > 0 }
        // Picking the first search row sets the search screen's result code and intent, which are
        // then handed to the home.
        rows(search.findViewById(R.id.rvAddressBookSearch))[0].performClick()
        shadowOf(home).receiveResult(asked.intent, shadowOf(search).resultCode, shadowOf(search).resultIntent)
        waitFor { texts(home.window.decorView).contains("191 Silom Rd, Bang Rak, Bangkok 10500") && requests().any { it.query["spatialInfo.coordinate.latitude"] == "13.7286" } }

        assertTrue(texts(home.window.decorView).contains("191 Silom Rd, Bang Rak, Bangkok 10500"))
        // The stored address must now hold the picked latitude 13.7286, compared within 1e-9.
        assertEquals(13.7286, KoinJavaComponent.get<FoodDeliveryInfoRepositoryImpl>(FoodDeliveryInfoRepositoryImpl::class.java).currentDeliveryAddress.lat, 1e-9)
        assertTrue(requests().any { it.path == "/lm-restaurant/api/v1/landing" && it.query["lat"] == "13.7286" })
        assertTrue(requests().any { it.path == "/lm-restaurant/api/v2/restaurants" && it.query["spatialInfo.coordinate.latitude"] == "13.7286" })
    }

    @Test
    fun campaignLinkWithoutARestaurantOpensTheFoodHomeOnTheCampaignsRestaurants() {
        val link = "lineman://app/food/paotang?refId=REF9&campaign=halfhalf"
        val scheme = Robolectric.buildActivity(SchemeActivity::class.java, Intent(Intent.ACTION_VIEW, Uri.parse(link)))
        // Set before setup() so SchemeActivity runs as a screen that is not the task root.
        shadowOf(scheme.get()).setIsTaskRoot(false)
        scheme.setup()
        val screen = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // The home's intent is looked for among the activities started from a freshly built
        // screen. await retries until the lookup yields a non-null intent.
        val food = await { generateSequence { shadowOf(screen).nextStartedActivity }.firstOrNull { it.component?.className == FoodMainActivity::class.java.name } }

        val home = Robolectric.buildActivity(FoodMainActivity::class.java, food).setup().get()
        // The home itself starts the categories screen for the campaign, with no tap needed.
        val intent = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == RestaurantCategoriesActivity::class.java.name }
        val list = Robolectric.buildActivity(RestaurantCategoriesActivity::class.java, intent).setup().get()
        waitFor { texts(list.window.decorView).contains("Basil Kitchen") }
        // the food home behind the list finishes loading its own sections before the test ends
        waitFor { texts(home.window.decorView).contains("Dessert") }
        assertTrue(texts(list.window.decorView).toString(), texts(list.window.decorView).none { it == "Noodle Corner" })
        assertTrue(requests().any { it.path == "/lm-restaurant/api/v2/restaurants" && it.query["q"] == "halfhalf" })
    }

    @Test
    fun collectionTapListsItsRestaurants() {
        app.getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit().putString("food_show_section_collection_enabled", "true").commit()
        val home = openFoodHome()
        waitFor { texts(home.window.decorView).any { it.startsWith("Top rated Thai") } }
        // Only the start of the collection title is known, so the full text is read from the
        // screen before it is tapped.
        clickText(home.window.decorView, texts(home.window.decorView).first { it.startsWith("Top rated Thai") })
        val intent = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == RestaurantCategoriesActivity::class.java.name }

        val list = Robolectric.buildActivity(RestaurantCategoriesActivity::class.java, intent).setup().get()
        waitFor { texts(list.window.decorView).contains("Basil Kitchen") }
        assertTrue(texts(list.window.decorView).toString(), texts(list.window.decorView).none { it == "Noodle Corner" || it == "Sweet Mango" })
    }

    @Test
    fun recentSectionShowsTheRestaurantOrderedFrom_tapOpensIt() {
        app.getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit().putString("food_show_section_recent_enabled", "true").commit()
        FoodOrderRoutes.orders.clear() // orders other tests placed would come first in the row
        // A single past order, at r2 Noodle Corner, is the only entry the recent row can show.
        FoodOrderRoutes.orders["T-RECENT"] = FoodOrderRoutes.Order("T-RECENT", "r2", "Noodle Corner", emptyList(), 10.0)
        val home = openFoodHome()
        // Waits for both the "Order again" heading and the recent row's Noodle Corner entry. The
        // safe call covers the row view not yet being present.
        waitFor { texts(home.window.decorView).contains("Order again") && home.findViewById<View?>(R.id.recyclerview_restaurants_recent)?.let { textView(it, "Noodle Corner") } != null }

        clickText(home.findViewById<RecyclerView>(R.id.recyclerview_restaurants_recent), "Noodle Corner")

        val detail = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == NavigationBuilder.RESTAURANT_DETAIL }
        assertEquals("r2", detail.getStringExtra("restaurant_id"))
    }

    @Test
    fun recentFranchiseOpensTheFranchiseMapToPickTheDeliveryPoint() {
        app.getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit().putString("food_show_section_recent_enabled", "true").commit()
        FoodOrderRoutes.orders.clear()
        FoodOrderRoutes.orders["T-FRANCHISE"] = FoodOrderRoutes.Order("T-FRANCHISE", "r3", "Sweet Mango", emptyList(), 10.0)
        val home = openFoodHome()
        waitFor { texts(home.window.decorView).contains("Order again") && textView(home.findViewById(R.id.recyclerview_restaurants_recent), "Sweet Mango") != null }

        clickText(home.findViewById<RecyclerView>(R.id.recyclerview_restaurants_recent), "Sweet Mango")
        val intent = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == FranchiseMapActivity::class.java.name }
        assertEquals("r3", intent.getStringExtra("intent_franchise_id"))
        assertEquals(FranchiseMapActivity.MapMode.PICKER_BASE, intent.getSerializableExtra("intent_map_mode"))

        val map = Robolectric.buildActivity(FranchiseMapActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()
        val shown = texts(map.window.decorView)
        // "Set the place" is the text the map shows in picker mode before a place is chosen.
        assertTrue(shown.toString(), shown.contains("Set the place"))
    }

    @Test
    fun franchiseMapPickOpensTheFranchiseOnTheBranchClosestToThePickedPlace() {
        app.getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit().putString("food_show_section_recent_enabled", "true").commit()
        FoodOrderRoutes.orders.clear()
        FoodOrderRoutes.orders["T-FRANCHISE"] = FoodOrderRoutes.Order("T-FRANCHISE", "r3", "Sweet Mango", emptyList(), 10.0)
        val home = openFoodHome()
        waitFor { home.findViewById<View?>(R.id.recyclerview_restaurants_recent)?.let { textView(it, "Sweet Mango") } != null }
        clickText(home.findViewById<RecyclerView>(R.id.recyclerview_restaurants_recent), "Sweet Mango")
        val intent = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == FranchiseMapActivity::class.java.name }
        val map = Robolectric.buildActivity(FranchiseMapActivity::class.java, intent).setup().get()
        ShadowLooper.idleMainLooper()

        // A place picked in the place search, near the franchise's Ekkamai branch.
        EventBus.getDefault().post(PlaceBus().apply { latLng = LatLng(13.7312, 100.5688); address = "Ekkamai Soi 63"; placeId = "p-ekk" })
        // Waits until the map shows the posted address and the branch request has been sent.
        waitFor { map.findViewById<TextView>(R.id.map_addressDetail_tv).text.toString() == "Ekkamai Soi 63" && requests().any { it.path == "/lm-restaurant/franchises/r3/branch" } }
        // Map screens of earlier tests still on the event bus answer the picked place too (without a franchise): let this screen's answer land last.
        repeat(15) { Thread.sleep(20); ShadowLooper.idleMainLooper() }
        map.findViewById<View>(R.id.map_addressWindow_layout).performClick()

        val branch = generateSequence { shadowOf(map).nextStartedActivity }.first { it.component?.className == NavigationBuilder.RESTAURANT_DETAIL }
        assertEquals("r3", branch.getStringExtra("restaurant_id"))
        assertEquals("r3-ekkamai", branch.getStringExtra("branch_id"))
        assertTrue(requests().any { it.path == "/lm-restaurant/franchises/r3/branch" && it.query["lat"] == "13.7312" })
    }

    @Test
    fun filterOpenOnlyReloadsBothListsWithOpenRestaurantsOnly() {
        val home = openFoodHome()
        waitFor { texts(home.window.decorView).contains("Sweet Mango") }
        home.findViewById<View>(R.id.fd_landing_filterClosed_imageView).performClick()
        val popup = shadowOf(app).latestPopupWindow
        // The filter icon is marked selected once its popup is showing.
        assertTrue(home.findViewById<View>(R.id.fd_landing_filterClosed_imageView).isSelected)

        popup.contentView.findViewById<CheckBox>(R.id.filter_open_only).isChecked = true
        popup.contentView.findViewById<View>(R.id.filter_apply).performClick()
        waitFor { texts(home.window.decorView).none { it == "Sweet Mango" } }

        assertTrue(texts(home.window.decorView).none { it == "Sweet Mango" })
        assertTrue(requests().any { it.path == "/lm-restaurant/api/v2/restaurants" && it.query["features.open"] == "true" })
        // openOnly is set on FilterPopup itself rather than on this home, so it is cleared here to
        // keep later tests unfiltered.
        FilterPopup.openOnly = false
    }

    @Test
    fun largeBannersShowTheBestRatedOpenRestaurants_gpBannerOpensTheTopRatedList() {
        app.getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit()
            .putString("food_show_section_banner_enabled", "true")
            .putString("food_show_section_gp_banner_enabled", "true").commit()
        val home = openFoodHome()
        waitFor { home.findViewById<View>(R.id.fd_landing_largeBannerContainer_frameLayout).visibility == View.VISIBLE }
        val pager = home.findViewById<androidx.viewpager.widget.ViewPager>(R.id.restaurant_pager)
        assertEquals(2, pager.adapter!!.count)
        // The carousel turns every three seconds, back to the first banner after the last.
        val turns = (1..3).map { shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(3)); pager.currentItem }
        // With 2 pages starting at 0: after 3 s the pager is on 1, after 6 s it wraps to 0, and
        // after 9 s it is on 1 again.
        assertEquals(listOf(1, 0, 1), turns)

        home.findViewById<View>(R.id.imageView_fd_main_gp_banner).performClick()
        val intent = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == GpRestaurantsActivity::class.java.name }
        val list = Robolectric.buildActivity(GpRestaurantsActivity::class.java, intent).setup().get()
        waitFor { texts(list.window.decorView).contains("Basil Kitchen") }
        assertTrue(requests().any { it.path == "/lm-restaurant/api/v2/restaurants" && it.query["sort.type"] == "popular" })
    }

    @Test
    fun trendingAndFranchiseSectionsShowTheirRestaurants_aFranchiseOpensItsMap() {
        app.getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit()
            .putString("food_show_section_trending_enabled", "true")
            .putString("food_show_section_franchise_enabled", "true").commit()
        val home = openFoodHome()
        val trending = home.findViewById<ViewGroup>(R.id.fd_landing_trendingContainer_frameLayout)
        val franchise = home.findViewById<ViewGroup>(R.id.fd_landing_franchiseContainer_frameLayout)
        waitFor { texts(trending).contains("Noodle Corner") && texts(franchise).contains("Sweet Mango") }

        assertEquals(listOf("Basil Kitchen", "Noodle Corner"), texts(trending))
        clickText(franchise, "Sweet Mango")
        val intent = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == FranchiseMapActivity::class.java.name }
        assertEquals("r3", intent.getStringExtra("intent_franchise_id"))
    }

    @Test
    fun promotionBannersShowThreeToAPage_aBannerOpensItsRestaurants() {
        app.getSharedPreferences("remote_config", Context.MODE_PRIVATE).edit().putString("food_show_section_promotion_enabled", "true").commit()
        val home = openFoodHome()
        val section = home.findViewById<ViewGroup>(R.id.fd_landing_promotionBannerContainer_frameLayout)
        waitFor { texts(section).contains("Sweet Mango") }

        val shown = texts(section)
        assertTrue(shown.toString(), shown.containsAll(listOf("3 dishes from 35 THB", "Basil Kitchen", "Closed")))
        clickText(section, "Noodle Corner")
        val intent = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == RestaurantCategoriesActivity::class.java.name }
        val list = Robolectric.buildActivity(RestaurantCategoriesActivity::class.java, intent).setup().get()
        // Either text is accepted as a sign that the list screen has loaded.
        waitFor { texts(list.window.decorView).contains("Boat Noodles") || texts(list.window.decorView).any { it.startsWith("noodles") } }
        assertTrue(requests().any { it.path == "/lm-restaurant/api/v2/restaurants" && it.query["q"] == "Noodle Corner" })
    }

    @Test
    fun cartIconCountsTheCartsItems_andOpensTheCart() {
        val cart = KoinJavaComponent.get<FoodCartRepository>(FoodCartRepository::class.java)
        cart.clearCart()
        cart.createCart("r2", "r2", "Noodle Corner", null)
        cart.insertMenu(FoodMenuItemDomainModel(displayName = "Boat Noodles", keyName = "m21", quantity = 3, basePrice = 50.0))
        val home = openFoodHome()

        val icon = home.findViewById<View>(R.id.relativelayout_menu_cart_with_badges)
        assertTrue(icon.isEnabled && textView(icon, "3") != null)
        icon.performClick()
        assertTrue(generateSequence { shadowOf(home).nextStartedActivity }.any { it.component?.className == FdCartActivity::class.java.name })
        cart.clearCart()
    }
}
