/*
 * Drives RestaurantDetailActivity under Robolectric on a tall w400dp-h2000dp screen, mostly for
 * restaurants r1 and r2 served once BackendStandIn starts. The tests cover several paths: opening
 * the page from the food home, the cart button following CartChangedEvent, choosing options and
 * the required-option check, toggling favourites through FoodRoutes.favorites, sharing, written
 * reviews, a menu-item deep link, and the error page for an unknown restaurant or item. The
 * FoodCartRepository from Koin and the FoodRoutes maps are state shared between tests, so the
 * tests that touch them clear them themselves. setUp grants location and saves a delivery address
 * before any screen opens.
 */
package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.detail

import android.Manifest
import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import android.content.Intent
import backend.BackendStandIn
import backend.FoodRoutes
import android.os.Looper
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.fmc.food.feature.food.restaurant.favorite.presentation.RestaurantFavoriteActivity
import java.time.Duration
import cartevent.CartChangedEvent
import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.fmc.food.feature.food.cart.data.model.FoodMenuItemDomainModel
import de.greenrobot.event.EventBus
import com.elmedex.fmc.food.feature.common.repository.FoodDeliveryInfoRepositoryImpl
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.RestaurantDetailActivity
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import com.linecorp.linemanth.android.functional.navigation.NavigationController
import net.zalralia.elmedex.view.food.cart.FdCartActivity
import net.zalralia.elmedex.view.food.landing.FoodMainActivity
import com.elmedex.fmc.food.feature.common.error.FoodErrorEmptyLandingFragment
import com.linecorp.linemanth.android.base.data.model.deeplink.FoodRestaurantDetailDeepLinkData
import com.linecorp.linemanth.R
import androidx.navigation.fragment.NavHostFragment
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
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
import testsupport.await
import testsupport.clickText
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.openRestaurant
import testsupport.requests
import testsupport.textView
import testsupport.texts
import testsupport.waitFor

/** The restaurant page, opened by tapping a restaurant on the food home, shows the backend stand-in's restaurant and menu. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class RestaurantDetailFragmentTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        ButterKnifeClicks.enable()
        BackendStandIn.start()
        // Location is granted at the application level before any screen is created.
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        // A saved delivery address is in place before the food home and restaurant pages load.
        KoinJavaComponent.get<FoodDeliveryInfoRepositoryImpl>(FoodDeliveryInfoRepositoryImpl::class.java)
            .saveDeliveryAddress("Siam Square", 13.7456, 100.5341, "p1", "Bangkok")
    }

    @Test
    fun restaurantTappedOnFoodHomeShowsItsNameAndMenu() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // openFoodHome starts an activity from the host, and the recorded intent is used to build
        // FoodMainActivity.
        KoinJavaComponent.get<NavigationController>(NavigationController::class.java).openFoodHome(host)
        val home = Robolectric.buildActivity(FoodMainActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitFor { textView(home.window.decorView, "Basil Kitchen") != null }
        // The name's own text view may have no click listener, so the code walks up its parents to
        // the first one that has one. The sequence ends at a parent that is not a View, and first
        // throws if no clickable ancestor is found.
        generateSequence(textView(home.window.decorView, "Basil Kitchen") as View?) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()
        // Idles the main looper so the activity started by the click is recorded.
        ShadowLooper.idleMainLooper()
        // The home may start several activities; this pulls them one by one until the restaurant
        // detail intent. The sequence stops when nextStartedActivity returns null, so first throws
        // if none matched.
        val intent = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == NavigationBuilder.RESTAURANT_DETAIL }

        val detail = Robolectric.buildActivity(RestaurantDetailActivity::class.java, intent).setup().get()
        val root = detail.window.decorView
        // Menu rows load asynchronously, and a row's text may carry more than the name, so the
        // match uses startsWith.
        waitFor { texts(root).any { it.startsWith("Pad Kra Pao") } }

        val shown = texts(root)
        // Passing the full text list as the message shows everything on screen when the check
        // fails.
        assertTrue(shown.toString(), shown.contains("Basil Kitchen"))
        assertTrue(shown.toString(), shown.containsAll(listOf("Rice", "Curry", "Drinks")))
        // A menu row must show the item's name together with its price of 60.
        assertTrue(shown.toString(), shown.any { it.startsWith("Pad Kra Pao") && it.contains("60") })
        assertTrue(requests().any { it.path == "/mobile/food/restaurants/r1" })
    }

    @Test
    fun cartButtonShowsOnlyThisRestaurantsCart_andFollowsCartChanges() {
        val cart = KoinJavaComponent.get<FoodCartRepository>(FoodCartRepository::class.java)
        cart.clearCart()
        // A cart for r2 with one item; the r1 page must not offer it as "My cart".
        cart.createCart("r2", "r2", "Noodle Corner", null)
        cart.insertMenu(FoodMenuItemDomainModel(displayName = "Boat Noodles", keyName = "m21", quantity = 1, basePrice = 50.0))

        val root = openRestaurant().window.decorView
        assertTrue(texts(root).toString(), !texts(root).contains("My cart"))

        // The cart now holds this restaurant's items: the page hears of it and shows the cart button.
        cart.clearCart()
        cart.createCart("r1", "r1", "Basil Kitchen", null)
        cart.insertMenu(FoodMenuItemDomainModel(displayName = "Pad Kra Pao", keyName = "m11", quantity = 2, basePrice = 60.0))
        EventBus.getDefault().post(CartChangedEvent())
        waitFor { texts(root).contains("My cart") }
        val shown = texts(root)
        // "2" is the quantity of Pad Kra Pao just inserted into the r1 cart.
        assertTrue(shown.toString(), shown.containsAll(listOf("My cart", "2")))
        // Clears the cart so later tests do not inherit this one.
        cart.clearCart()
    }

    /**
     * Clears the cart, opens r1, taps the first row whose text starts with "Pad Kra Pao", and
     * waits until the option page shows "Add to cart".
     */
    private fun openPadKraPao(cart: FoodCartRepository): RestaurantDetailActivity {
        cart.clearCart()
        val detail = openRestaurant()
        val root = detail.window.decorView
        clickText(root, texts(root).first { it.startsWith("Pad Kra Pao") })
        waitFor { texts(root).contains("Add to cart") }
        return detail
    }

    @Test
    fun menuItemWithOptions_chosenOptionsAndTheirPricesGoIntoTheCart() {
        val cart = KoinJavaComponent.get<FoodCartRepository>(FoodCartRepository::class.java)
        val detail = openPadKraPao(cart)
        val root = detail.window.decorView
        // The item's options are listed as rows, each value with its extra price.
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("Pad Kra Pao", "1", "60", "Spiciness", "Mild", "Hot", "Extras", "Fried egg +10", "Extra pork +20")))

        clickText(root, "Hot")
        clickText(root, "Fried egg +10")
        // 60 for the dish plus 10 for the fried egg gives 70; "Hot" lists no extra price.
        assertTrue(texts(root).toString(), texts(root).contains("70"))
        clickText(root, "Add to cart")
        waitFor { texts(root).contains("My cart") }
        // totalCount of 1 means the dish went in once, with quantity 1.
        assertTrue(cart.cartRestaurantId == "r1" && cart.totalCount == 1)

        clickText(root, "My cart")
        // Tapping "My cart" starts FdCartActivity, which the test then builds from the recorded
        // intent.
        val started = shadowOf(detail).nextStartedActivity
        assertEquals(FdCartActivity::class.java.name, started.component?.className)
        val cartScreen = Robolectric.buildActivity(FdCartActivity::class.java, started).setup().get()
        waitFor { texts(cartScreen.window.decorView).contains("Pad Kra Pao") }
        val shown = texts(cartScreen.window.decorView)
        // The cart lists the chosen options joined as "Hot, Fried egg" and the line total as "70
        // THB".
        assertTrue(shown.toString(), shown.containsAll(listOf("Basil Kitchen", "Pad Kra Pao", "Hot, Fried egg", "70 THB")))
        cart.clearCart()
    }

    @Test
    fun aRequiredOptionLeftOpenKeepsTheItemOutOfTheCart() {
        val cart = KoinJavaComponent.get<FoodCartRepository>(FoodCartRepository::class.java)
        val root = openPadKraPao(cart).window.decorView
        // Only the extra is chosen; Spiciness is left open.
        clickText(root, "Fried egg +10")

        clickText(root, "Add to cart")
        // The option page stays open and shows the required-options message, and the cart count
        // stays 0.
        assertTrue(texts(root).toString(), texts(root).containsAll(listOf("Add to cart", "Please choose all required options.")))
        assertEquals(0, cart.totalCount)
    }

    @Test
    fun favouriteTapped_theRestaurantIsAmongTheFavourites_tappedAgain_itIsNot() {
        // Favourites are cleared so the list starts empty and holds only what this test adds.
        FoodRoutes.favorites.clear()
        val detail = openRestaurant("r2", "Boat Noodles")
        val favourite = detail.findViewById<View>(R.id.imgToolbarFavorite)
        assertFalse(favourite.isSelected)

        favourite.performClick()
        waitFor { favourite.isSelected }
        // favouritesShown opens the favourites screen and returns only the restaurant names it
        // lists.
        assertEquals(listOf("Noodle Corner"), favouritesShown())

        shadowOf(Looper.getMainLooper()).idleFor(Duration.ofSeconds(1))
        favourite.performClick()
        // Waits until both the toolbar icon is unselected and every set in FoodRoutes.favorites is
        // empty.
        waitFor { !favourite.isSelected && FoodRoutes.favorites.values.all { it.isEmpty() } }
        assertEquals(emptyList<String>(), favouritesShown())
    }

    @Test
    fun shareOffersTheLinkTheBackendGives() {
        val detail = openRestaurant()
        detail.findViewById<View>(R.id.imgToolbarShare).performClick()
        // The share icon starts a chooser, which await takes once it is recorded.
        val chooser = await { shadowOf(detail).nextStartedActivity }

        val shared = chooser.getParcelableExtra(Intent.EXTRA_INTENT, Intent::class.java)!!
        // The shared text is the link from the backend, with the restaurant name URL-encoded, so
        // its space becomes "+".
        assertEquals("lineman://app/food/restaurant/detail/r1?name=Basil+Kitchen", shared.getStringExtra(Intent.EXTRA_TEXT))
        assertTrue(requests().any { it.path == "/lm-csc/v1/share/restaurant" })
    }

    @Test
    fun theRestaurantsWrittenReviewsFollowTheMenu_aTapPreviewsOne() {
        val detail = openRestaurant()
        val root = detail.window.decorView
        // Reviews come after the menu, so the test waits for review text rather than for the menu.
        waitFor { texts(root).any { it.contains("Generous portions") } }
        // Only texts starting with "★" are reviews; they are expected in this order, the 5-star
        // one first.
        assertEquals(listOf("★ 5  Spicy and fresh, just right.", "★ 4  Generous portions, a bit slow."), texts(root).filter { it.startsWith("★") })

        clickText(root, "★ 4  Generous portions, a bit slow.")
        // The preview is a bottom sheet tagged "BottomSheetDialogReviewPreviewFragment" in the
        // child fragment manager of the nav host's current fragment. The test waits until its view
        // shows some non-empty text.
        val sheet = await { currentFragment(detail)?.childFragmentManager?.findFragmentByTag("BottomSheetDialogReviewPreviewFragment")?.view?.takeIf { texts(it).any { t -> t.isNotEmpty() } } }
        // The preview puts the rating and the review text on two lines of one text.
        assertEquals(listOf("★ 4\nGenerous portions, a bit slow."), texts(sheet))
    }

    private fun favouritesShown(): List<String> {
        // Opens the favourites screen and waits until its list has items or its empty view is
        // shown. It keeps only the texts that match a restaurant name in FoodRoutes.restaurants,
        // dropping other labels.
        val favorites = Robolectric.buildActivity(RestaurantFavoriteActivity::class.java, RestaurantFavoriteActivity.createIntent(app)).setup().get()
        waitFor { (favorites.findViewById<RecyclerView>(R.id.rvFavorite).adapter?.itemCount ?: 0) > 0 || favorites.findViewById<View>(R.id.emptyView).isShown }
        return texts(favorites.findViewById(R.id.rvFavorite)).filter { name -> FoodRoutes.restaurants.any { it.name == name } }
    }

    /**
     * Returns the fragment on top of the nav host. The cast throws if the host is missing, and the
     * result is null if there is no primary navigation fragment yet.
     */
    private fun currentFragment(detail: RestaurantDetailActivity) = (detail.supportFragmentManager.findFragmentById(R.id.fragment_food_restaurant_detail_nav_host) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

    @Test
    fun aRestaurantTheBackendDoesNotKnowShowsTheFoodErrorPage_backClosesTheScreen() {
        // "r404" is an id the backend does not know, so the page ends on
        // FoodErrorEmptyLandingFragment.
        val intent = Intent().setClassName(app, NavigationBuilder.RESTAURANT_DETAIL).putExtra("restaurant_id", "r404")
        val detail = Robolectric.buildActivity(RestaurantDetailActivity::class.java, intent).setup().get()
        waitFor { currentFragment(detail) is FoodErrorEmptyLandingFragment }

        assertTrue(currentFragment(detail).toString(), currentFragment(detail) is FoodErrorEmptyLandingFragment)
        assertTrue(requests().any { it.path == "/mobile/food/restaurants/r404" })
        // The error toolbar's navigation button finishes the whole activity.
        detail.findViewById<com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar>(R.id.toolbar_error_empty).clickNavigation()
        assertTrue(detail.isFinishing)
    }

    @Test
    fun aLinkToAMenuItemOpensItsOptionPage() {
        // Deep-link data naming item m11 with displayTag "DETAIL_MENU_OPTION". The built intent
        // opens the page straight on that item's options, so the test waits for "Spiciness".
        val data = FoodRestaurantDetailDeepLinkData(restaurantId = "r1", itemKeyword = "kra pao", itemId = "m11", displayTag = "DETAIL_MENU_OPTION")
        val intent = KoinJavaComponent.get<NavigationBuilder>(NavigationBuilder::class.java).buildRestaurantDetailActivity(data, null)
        val detail = Robolectric.buildActivity(RestaurantDetailActivity::class.java, intent).setup().get()
        waitFor { texts(detail.window.decorView).contains("Spiciness") }

        val shown = texts(detail.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Pad Kra Pao", "Add to cart", "Spiciness")))
    }

    @Test
    fun aLinkToAnItemTheRestaurantLacksShowsTheFoodErrorPage() {
        // Item m99 with keyword "pizza" is not on r1's menu, so the link ends on the food error
        // page.
        val data = FoodRestaurantDetailDeepLinkData(restaurantId = "r1", itemKeyword = "pizza", itemId = "m99", displayTag = "DETAIL_MENU_OPTION")
        val intent = KoinJavaComponent.get<NavigationBuilder>(NavigationBuilder::class.java).buildRestaurantDetailActivity(data, null)
        val detail = Robolectric.buildActivity(RestaurantDetailActivity::class.java, intent).setup().get()
        waitFor { currentFragment(detail) is FoodErrorEmptyLandingFragment }

        assertTrue(currentFragment(detail).toString(), currentFragment(detail) is FoodErrorEmptyLandingFragment)
    }
}
