package com.elmedex.fmc.food.feature.food.restaurant.detailgraph

import android.content.Intent
import android.view.View
import android.widget.EditText
import androidx.test.core.app.ApplicationProvider
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.RestaurantDetailActivity
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import org.robolectric.Robolectric
import testsupport.texts
import testsupport.waitFor

/** Opens restaurant [id]'s page from a restaurant link (the restaurant detail intent) and waits for its menu. */
fun openRestaurant(id: String = "r1", shows: String = "Pad Kra Pao"): RestaurantDetailActivity {
    val intent = Intent().setClassName(ApplicationProvider.getApplicationContext(), NavigationBuilder.RESTAURANT_DETAIL).putExtra("restaurant_id", id)
    val detail = Robolectric.buildActivity(RestaurantDetailActivity::class.java, intent).setup().get()
    waitFor { texts(detail.window.decorView).any { it.startsWith(shows) } }
    return detail
}

/** Taps the search icon of the page under [root] and types [keyword] into the menu search. */
fun searchMenu(root: View, keyword: String) {
    root.findViewById<View>(R.id.menuTabIconSearch).performClick()
    waitFor { root.findViewById<View>(R.id.edittext_food_restaurant_detail_menu_search) != null }
    root.findViewById<EditText>(R.id.edittext_food_restaurant_detail_menu_search).setText(keyword)
}
