/*
 * Opens r1's page and searches for "Som Tam", which matches no dish, then taps the empty-result
 * area to open the manual menu form. It adds a note, raises the amount, and adds the item to the
 * cart. The cart comes from Koin and is shared with other tests, so it is cleared before and
 * after. The test then expects exactly one cart line for r1, named after the keyword, with
 * quantity 2 and the note as its memo.
 */
package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.manualmenu

import android.view.View
import android.widget.TextView
import backend.BackendStandIn
import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.openRestaurant
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.searchMenu
import com.elmedex.linemanshared.common.view.linemandls.ElmedexInputTextLayout
import com.linecorp.linemanth.R
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.RobolectricTestRunner
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowLooper
import testsupport.texts
import testsupport.waitFor

/** A search that finds nothing offers the manual menu: the keyword is the item's name, the user sets the amount and a note, and the item goes into the restaurant's cart. */
@RunWith(RobolectricTestRunner::class)
@Config(qualifiers = "w400dp-h2000dp")
class RestaurantDetailManualMenuFragmentTest {
    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun unknownDishTypedInSearchIsAddedByHandWithItsAmountAndNote() {
        val cart = KoinJavaComponent.get<FoodCartRepository>(FoodCartRepository::class.java)
        cart.clearCart()
        val root = openRestaurant().window.decorView
        searchMenu(root, "Som Tam")
        // The empty result quotes the typed keyword in its message.
        waitFor { texts(root).contains("No dish called \"Som Tam\"") }
        root.findViewById<View>(R.id.constraintlayout_food_restaurant_detail_menu_search_empty).performClick()
        // The manual menu form is created only after the tap, so the test waits for its name field
        // to exist.
        waitFor { root.findViewById<View>(R.id.inputtext_food_restaurant_detail_manual_menu) != null }

        val name = root.findViewById<ElmedexInputTextLayout>(R.id.inputtext_food_restaurant_detail_manual_menu)
        // The name field is prefilled with the search keyword.
        assertTrue(name.getText(), name.getText() == "Som Tam")
        root.findViewById<ElmedexInputTextLayout>(R.id.inputtext_food_restaurant_detail_menu_note).setText("Not spicy")
        // The amount starts at 1, so one tap on the add icon makes it "2"; idling the looper lets
        // the label update first.
        root.findViewById<View>(R.id.imageview_food_restaurant_detail_manual_menu_amount_add).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(texts(root).toString(), root.findViewById<TextView>(R.id.textview_food_restaurant_detail_manual_menu_amount).text == "2")

        root.findViewById<View>(R.id.button_food_restaurant_detail_manual_menu_add_to_cart).performClick()
        // The form's views are gone once the item has been added and the form has closed.
        waitFor { root.findViewById<View>(R.id.inputtext_food_restaurant_detail_manual_menu) == null }
        // single() requires exactly one line in the cart.
        val line = cart.getCartData()?.menus?.single()
        // The line keeps the keyword as its name, 2 as its quantity, and the note as its userMemo.
        assertTrue(cart.cartRestaurantId == "r1" && line?.displayName == "Som Tam" && line.quantity == 2 && line.userMemo == "Not spicy")
        cart.clearCart()
    }
}
