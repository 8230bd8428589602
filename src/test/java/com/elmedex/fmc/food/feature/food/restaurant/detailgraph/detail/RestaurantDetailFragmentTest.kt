package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.detail

import android.Manifest
import android.app.Application
import android.view.View
import androidx.appcompat.app.AppCompatActivity
import androidx.test.core.app.ApplicationProvider
import android.content.Intent
import backend.BackendStandIn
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
        shadowOf(app).grantPermissions(Manifest.permission.ACCESS_FINE_LOCATION)
        KoinJavaComponent.get<FoodDeliveryInfoRepositoryImpl>(FoodDeliveryInfoRepositoryImpl::class.java)
            .saveDeliveryAddress("Siam Square", 13.7456, 100.5341, "p1", "Bangkok")
    }

    @Test
    fun restaurantTappedOnFoodHomeShowsItsNameAndMenu() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        KoinJavaComponent.get<NavigationController>(NavigationController::class.java).openFoodHome(host)
        val home = Robolectric.buildActivity(FoodMainActivity::class.java, shadowOf(host).nextStartedActivity).setup().get()
        waitFor { textView(home.window.decorView, "Basil Kitchen") != null }
        generateSequence(textView(home.window.decorView, "Basil Kitchen") as View?) { it.parent as? View }
            .first { it.hasOnClickListeners() }.performClick()
        ShadowLooper.idleMainLooper()
        val intent = generateSequence { shadowOf(home).nextStartedActivity }.first { it.component?.className == NavigationBuilder.RESTAURANT_DETAIL }

        val detail = Robolectric.buildActivity(RestaurantDetailActivity::class.java, intent).setup().get()
        val root = detail.window.decorView
        waitFor { texts(root).any { it.startsWith("Pad Kra Pao") } }

        val shown = texts(root)
        assertTrue(shown.toString(), shown.contains("Basil Kitchen"))
        assertTrue(shown.toString(), shown.containsAll(listOf("Rice", "Curry", "Drinks")))
        assertTrue(shown.toString(), shown.any { it.startsWith("Pad Kra Pao") && it.contains("60") })
        assertTrue(BackendStandIn.received.any { it.path == "/mobile/food/restaurants/r1" })
    }

    @Test
    fun cartButtonShowsOnlyThisRestaurantsCart_andFollowsCartChanges() {
        val cart = KoinJavaComponent.get<FoodCartRepository>(FoodCartRepository::class.java)
        cart.clearCart()
        cart.createCart("r2", "r2", "Noodle Corner", null)
        cart.insertMenu(FoodMenuItemDomainModel(displayName = "Boat Noodles", keyName = "m21", quantity = 1, basePrice = 50.0))
        val intent = Intent().setClassName(app, NavigationBuilder.RESTAURANT_DETAIL).putExtra("restaurant_id", "r1")

        val detail = Robolectric.buildActivity(RestaurantDetailActivity::class.java, intent).setup().get()
        val root = detail.window.decorView
        waitFor { texts(root).contains("Basil Kitchen") }
        assertTrue(texts(root).toString(), !texts(root).contains("My cart"))

        // The cart now holds this restaurant's items: the page hears of it and shows the cart button.
        cart.clearCart()
        cart.createCart("r1", "r1", "Basil Kitchen", null)
        cart.insertMenu(FoodMenuItemDomainModel(displayName = "Pad Kra Pao", keyName = "m11", quantity = 2, basePrice = 60.0))
        EventBus.getDefault().post(CartChangedEvent())
        waitFor { texts(root).contains("My cart") }
        val shown = texts(root)
        assertTrue(shown.toString(), shown.containsAll(listOf("My cart", "2")))
        cart.clearCart()
    }

    @Test
    fun menuItemTappedOpensItsOptionPage_andAddPutsItIntoTheCart() {
        val cart = KoinJavaComponent.get<FoodCartRepository>(FoodCartRepository::class.java)
        cart.clearCart()
        val intent = Intent().setClassName(app, NavigationBuilder.RESTAURANT_DETAIL).putExtra("restaurant_id", "r1")
        val detail = Robolectric.buildActivity(RestaurantDetailActivity::class.java, intent).setup().get()
        val root = detail.window.decorView
        waitFor { texts(root).any { it.startsWith("Pad Kra Pao") } }

        val item = texts(root).first { it.startsWith("Pad Kra Pao") }
        generateSequence(textView(root, item) as View?) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        waitFor { texts(root).contains("Add to cart") }
        val shown = texts(root)
        assertTrue(shown.toString(), shown.containsAll(listOf("Pad Kra Pao", "Add to cart", "1", "60")))
        // The item's options are listed as rows, each value with its extra price.
        assertTrue(shown.toString(), shown.containsAll(listOf("Spiciness", "Mild", "Hot", "Extras", "Fried egg +10", "Extra pork +20")))

        generateSequence(textView(root, "Add to cart") as View?) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(cart.cartRestaurantId == "r1" && cart.totalCount == 1)
        cart.clearCart()
    }

    private fun clickText(root: View, text: String) {
        generateSequence(textView(root, text) as View?) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        ShadowLooper.idleMainLooper()
    }

    @Test
    fun cartButtonOpensTheCartWithThisRestaurantsLines() {
        val cart = KoinJavaComponent.get<FoodCartRepository>(FoodCartRepository::class.java)
        cart.clearCart()
        cart.createCart("r1", "r1", "Basil Kitchen", null)
        cart.insertMenu(FoodMenuItemDomainModel(displayName = "Pad Kra Pao", keyName = "m11", quantity = 2, basePrice = 60.0))
        val intent = Intent().setClassName(app, NavigationBuilder.RESTAURANT_DETAIL).putExtra("restaurant_id", "r1")
        val detail = Robolectric.buildActivity(RestaurantDetailActivity::class.java, intent).setup().get()
        waitFor { texts(detail.window.decorView).contains("My cart") }

        clickText(detail.window.decorView, "My cart")
        val started = shadowOf(detail).nextStartedActivity
        assertEquals(FdCartActivity::class.java.name, started.component?.className)
        val cartScreen = Robolectric.buildActivity(FdCartActivity::class.java, started).setup().get()
        waitFor { texts(cartScreen.window.decorView).contains("Pad Kra Pao") }
        assertTrue(texts(cartScreen.window.decorView).toString(), texts(cartScreen.window.decorView).containsAll(listOf("Basil Kitchen", "Pad Kra Pao", "2")))
        cart.clearCart()
    }

    private fun currentFragment(detail: RestaurantDetailActivity) = (detail.supportFragmentManager.findFragmentById(R.id.fragment_food_restaurant_detail_nav_host) as NavHostFragment)
        .childFragmentManager.primaryNavigationFragment

    @Test
    fun aRestaurantTheBackendDoesNotKnowShowsTheFoodErrorPage_backClosesTheScreen() {
        val intent = Intent().setClassName(app, NavigationBuilder.RESTAURANT_DETAIL).putExtra("restaurant_id", "r404")
        val detail = Robolectric.buildActivity(RestaurantDetailActivity::class.java, intent).setup().get()
        waitFor { currentFragment(detail) is FoodErrorEmptyLandingFragment }

        assertTrue(currentFragment(detail).toString(), currentFragment(detail) is FoodErrorEmptyLandingFragment)
        assertTrue(BackendStandIn.received.any { it.path == "/mobile/food/restaurants/r404" })
        detail.findViewById<com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar>(R.id.toolbar_error_empty).clickNavigation()
        assertTrue(detail.isFinishing)
    }

    @Test
    fun aLinkToAMenuItemOpensItsOptionPage() {
        val data = FoodRestaurantDetailDeepLinkData(restaurantId = "r1", itemKeyword = "kra pao", itemId = "m11", displayTag = "DETAIL_MENU_OPTION")
        val intent = KoinJavaComponent.get<NavigationBuilder>(NavigationBuilder::class.java).buildRestaurantDetailActivity(data, null)
        val detail = Robolectric.buildActivity(RestaurantDetailActivity::class.java, intent).setup().get()
        waitFor { texts(detail.window.decorView).contains("Spiciness") }

        val shown = texts(detail.window.decorView)
        assertTrue(shown.toString(), shown.containsAll(listOf("Pad Kra Pao", "Add to cart", "Spiciness")))
    }

    @Test
    fun aLinkToAnItemTheRestaurantLacksShowsTheFoodErrorPage() {
        val data = FoodRestaurantDetailDeepLinkData(restaurantId = "r1", itemKeyword = "pizza", itemId = "m99", displayTag = "DETAIL_MENU_OPTION")
        val intent = KoinJavaComponent.get<NavigationBuilder>(NavigationBuilder::class.java).buildRestaurantDetailActivity(data, null)
        val detail = Robolectric.buildActivity(RestaurantDetailActivity::class.java, intent).setup().get()
        waitFor { currentFragment(detail) is FoodErrorEmptyLandingFragment }

        assertTrue(currentFragment(detail).toString(), currentFragment(detail) is FoodErrorEmptyLandingFragment)
    }
}
