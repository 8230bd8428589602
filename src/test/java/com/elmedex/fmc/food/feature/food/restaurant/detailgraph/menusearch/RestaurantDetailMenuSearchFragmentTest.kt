package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.menusearch

import android.app.Application
import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.RestaurantDetailActivity
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.textView
import testsupport.texts
import testsupport.waitFor

/** The restaurant page's search icon opens the menu search: a typed keyword finds the dishes (asked of the backend stand-in), a found dish opens its option page whose add puts it into the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class RestaurantDetailMenuSearchFragmentTest {
    private val app: Application get() = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun searchIconFindsDishes_andAFoundDishGoesIntoTheCart() {
        val cart = KoinJavaComponent.get<FoodCartRepository>(FoodCartRepository::class.java)
        cart.clearCart()
        val intent = Intent().setClassName(app, NavigationBuilder.RESTAURANT_DETAIL).putExtra("restaurant_id", "r1")
        val detail = Robolectric.buildActivity(RestaurantDetailActivity::class.java, intent).setup().get()
        val root = detail.window.decorView
        waitFor { texts(root).any { it.startsWith("Pad Kra Pao") } }

        root.findViewById<View>(R.id.menuTabIconSearch).performClick()
        waitFor { texts(root).contains("Find a dish") }
        root.findViewById<EditText>(R.id.edittext_food_restaurant_detail_menu_search).setText("curry")
        waitFor { texts(root).any { it.startsWith("Green Curry") } }
        val found = texts(root).filter { it.startsWith("Green Curry") || it.startsWith("Pad Kra Pao") }
        assertTrue(found.toString(), found.size == 1 && found[0].contains("80"))
        assertTrue(BackendStandIn.received.any { it.path == "/mobile/food/restaurants/r1/menus/search" && it.query["keyword"] == "curry" })

        textView(root, found[0])!!.performClick()
        waitFor { texts(root).contains("Add to cart") }
        generateSequence(textView(root, "Add to cart") as View?) { it.parent as? View }.first { it.hasOnClickListeners() }.performClick()
        waitFor { texts(root).any { it.startsWith("Green Curry") && it.endsWith("x1") } }
        assertTrue(cart.cartRestaurantId == "r1" && cart.getCartData()?.menus?.single()?.keyName == "m12")
        assertTrue(texts(root).toString(), texts(root).any { it.startsWith("Green Curry") && it.endsWith("x1") })
        cart.clearCart()
    }
}
