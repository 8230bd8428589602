/*
 * Drives restaurant r1's menu search under Robolectric. It searches "curry", checks the result
 * list and the search request, picks the found dish, chooses an option and adds it. It then checks
 * the result both in the shared FoodCartRepository and on the page's cart line.
 */
package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.menusearch

import backend.BackendStandIn
import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import testsupport.clickText
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.openRestaurant
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.searchMenu
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import testsupport.requests
import testsupport.textView
import testsupport.texts
import testsupport.waitFor

/** The restaurant page's search icon opens the menu search: a typed keyword finds the dishes (asked of the backend stand-in), a found dish opens its option page whose add puts it into the cart. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class RestaurantDetailMenuSearchFragmentTest {
    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun searchIconFindsDishes_andAFoundDishGoesIntoTheCart() {
        // The cart comes from Koin, so it outlives each test. It is cleared before and after so
        // that an earlier item can neither satisfy the x1 check nor break the single() on the
        // cart's menus.
        val cart = KoinJavaComponent.get<FoodCartRepository>(FoodCartRepository::class.java)
        cart.clearCart()
        val root = openRestaurant().window.decorView
        searchMenu(root, "curry")
        waitFor { texts(root).any { it.startsWith("Green Curry") } }
        val found = texts(root).filter { it.startsWith("Green Curry") || it.startsWith("Pad Kra Pao") }
        // Pad Kra Pao is part of the filter so that a search returning dishes that do not match
        // makes the size check fail. The one hit must also show its price, 80.
        assertTrue(found.toString(), found.size == 1 && found[0].contains("80"))
        assertTrue(requests().any { it.path == "/mobile/food/restaurants/r1/menus/search" && it.query["keyword"] == "curry" })

        textView(root, found[0])!!.performClick()
        waitFor { texts(root).contains("Add to cart") }
        clickText(root, "Mild")
        clickText(root, "Add to cart")
        // The text ending in x1 is the dish's cart line on the page, and it appears only once the
        // add has gone through.
        waitFor { texts(root).any { it.startsWith("Green Curry") && it.endsWith("x1") } }
        assertTrue(cart.cartRestaurantId == "r1" && cart.getCartData()?.menus?.single()?.keyName == "m12")
        assertTrue(texts(root).toString(), texts(root).any { it.startsWith("Green Curry") && it.endsWith("x1") })
        cart.clearCart()
    }
}
