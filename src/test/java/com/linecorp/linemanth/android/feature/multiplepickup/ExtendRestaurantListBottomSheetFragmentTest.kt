/*
 * Shows ExtendRestaurantListBottomSheetFragment with a UiModel passed under the "ARGS_UI_MODEL"
 * argument key. It checks the texts the sheet lays out, what a tap on a closed restaurant does and
 * what a tap on an open one starts. texts walks the sheet's view tree depth-first and collects
 * every TextView in child-index order. Because the tests compare those texts against whole
 * expected lists, any added, removed or reordered label makes them fail.
 */
package com.linecorp.linemanth.android.feature.multiplepickup

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.os.bundleOf
import androidx.fragment.app.FragmentActivity
import com.linecorp.linemanth.android.feature.multiplepickup.model.FoodSummaryMultiplePickupDynamicListingUiModel.MpRestaurantList
import com.linecorp.linemanth.android.feature.multiplepickup.presentation.bottomsheet.ExtendRestaurantListBottomSheetFragment
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast

/** The restaurants that can join a multiple-pickup order: the list shown, a closed one refused, an open one opened. */
@RunWith(RobolectricTestRunner::class)
class ExtendRestaurantListBottomSheetFragmentTest {
    /**
     * TextView is tested before ViewGroup, and subclasses such as Button count as texts; children
     * are visited in index order, so the result follows layout order rather than screen position.
     */
    private fun texts(view: View): List<TextView> = when (view) {
        is TextView -> listOf(view)
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    @Test
    fun list_closedRefused_openOneOpensItsPage() {
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = ExtendRestaurantListBottomSheetFragment()
        // The model carries three Restaurant entries, one of which is closed, and a MoreRestaurant
        // entry whose overlayNumber is 5.
        sheet.arguments = bundleOf("ARGS_UI_MODEL" to ExtendRestaurantListBottomSheetFragment.UiModel("q1", "r1", "Siam Square", listOf(
            MpRestaurantList.Restaurant("r2", "Noodle Bar", deliveryPrice = "฿10"),
            MpRestaurantList.Restaurant("r3", "Sushi Go", isRestaurantClosed = true),
            MpRestaurantList.Restaurant("r4", "Cafe Ten"),
            MpRestaurantList.MoreRestaurant("More restaurants", overlayNumber = 5),
        )))
        sheet.show(activity.supportFragmentManager, "mp")
        ShadowLooper.idleMainLooper()
        val shown = texts(sheet.requireView()).map { it.text.toString() }
        // Each shown row joins its parts into one text: a name, three spaces, and either
        // "Delivery" with the price or "Closed". The more entry is shown as its label followed by
        // "+5", taken from overlayNumber.
        assertEquals(listOf("Siam Square", "Noodle Bar   Delivery ฿10", "Sushi Go   Closed", "More restaurants +5"), shown)

        // The row is matched by prefix because its text also carries the status suffix.
        texts(sheet.requireView()).first { it.text.startsWith("Sushi Go") }.performClick()
        ShadowLooper.idleMainLooper()
        // The closed restaurant answers the tap with a toast, which is read back through
        // ShadowToast.
        assertEquals("This restaurant is closed now", ShadowToast.getTextOfLatestToast())

        texts(sheet.requireView()).first { it.text.startsWith("Noodle Bar") }.performClick()
        ShadowLooper.idleMainLooper()
        val opened = shadowOf(activity).nextStartedActivity
        // The started activity is checked by its class-name string.
        assertEquals("com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.RestaurantDetailActivity", opened.component!!.className)
    }

    @Test
    fun loneMoreEntry_isListed() {
        // The list holds only the MoreRestaurant entry, to check that it still renders under the
        // header when no restaurant precedes it.
        val activity = Robolectric.buildActivity(FragmentActivity::class.java).setup().get()
        val sheet = ExtendRestaurantListBottomSheetFragment()
        sheet.arguments = bundleOf("ARGS_UI_MODEL" to ExtendRestaurantListBottomSheetFragment.UiModel("q1", "r1", "Siam Square", listOf(
            MpRestaurantList.MoreRestaurant("More restaurants", overlayNumber = 5),
        )))
        sheet.show(activity.supportFragmentManager, "mp")
        ShadowLooper.idleMainLooper()

        assertEquals(listOf("Siam Square", "More restaurants +5"), texts(sheet.requireView()).map { it.text.toString() })
    }
}
