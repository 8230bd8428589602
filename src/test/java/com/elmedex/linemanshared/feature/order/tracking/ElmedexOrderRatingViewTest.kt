package com.elmedex.linemanshared.feature.order.tracking

import android.view.View
import android.widget.CheckBox
import android.widget.TextView
import androidx.core.view.isVisible
import androidx.test.core.app.ApplicationProvider
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import backend.FoodOrderRoutes
import com.elmedex.fmc.food.feature.food.order.tracking.FoodOrderTrackingGraphActivity
import com.elmedex.linemanshared.feature.order.tracking.rating.presentation.ElmedexOrderRatingView
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import org.robolectric.shadows.ShadowToast
import testsupport.requests
import testsupport.waitFor

/** Rating a delivered order: the stars chosen offer their reasons, and Submit sends both to the backend. */
@RunWith(RobolectricTestRunner::class)
class ElmedexOrderRatingViewTest {
    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    /** A delivered food order and the rating panel its tracking page brings up, with the rating form loaded. */
    private fun deliveredOrderRating(): Pair<FoodOrderRoutes.Order, ElmedexOrderRatingView> {
        // nanoTime modulo 10000 gives ids from FD-R0 to FD-R9999, so repeated calls usually get
        // different map entries; lastIndex puts the order at the final status, which the tracking
        // page treats as delivered.
        val order = FoodOrderRoutes.Order("FD-R${System.nanoTime() % 10000}", "r1", "Basil Kitchen",
            listOf(FoodOrderRoutes.Line("Pad Kra Pao", 1, 60.0)), 20.0, step = FoodOrderRoutes.statuses.lastIndex)
        FoodOrderRoutes.orders[order.id] = order
        val activity = Robolectric.buildActivity(FoodOrderTrackingGraphActivity::class.java, FoodOrderTrackingGraphActivity.newIntent(
            ApplicationProvider.getApplicationContext(), order.id, FoodOrderTrackingGraphActivity.TrackingMode.TRACKING)).setup().get()
        // the tracking page of a delivered order brings up the rating panel
        waitFor { activity.findViewById<ElmedexOrderRatingView>(R.id.linemanorderratingview_order_tracking_rating)?.isVisible == true && requests().any { it.path == "/mobile/data/rating/form" } }
        // The short sleep lets the form's answer arrive off the main thread, then idling the main
        // looper runs the UI updates it posted, so the stars are ready to tap.
        Thread.sleep(100); ShadowLooper.idleMainLooper()
        return order to activity.findViewById(R.id.linemanorderratingview_order_tracking_rating)
    }

    @Test
    fun twoStarsOfferComplaints_submitSendsStarsAndPickedReason() {
        val (order, rating) = deliveredOrderRating()
        assertTrue(rating.isVisible)

        // Choosing two stars is what brings up the reason list checked below.
        rating.findViewById<View>(R.id.layout_rating_2).performClick()
        val list = rating.findViewById<RecyclerView>(R.id.recyclerview_rating_reason)
        waitFor { list.childCount > 0 }
        val shown = (0 until list.childCount).map { list.getChildAt(it).findViewById<TextView>(R.id.textview_rating_reason).text.toString() }
        assertEquals(listOf("Arrived late", "Food was cold", "Items were missing"), shown)

        list.getChildAt(0).performClick()
        ShadowLooper.idleMainLooper()
        assertTrue(list.getChildAt(0).findViewById<CheckBox>(R.id.checkbox_rating_reason).isChecked)
        rating.findViewById<View>(R.id.button_rating_submit).performClick()
        waitFor { !rating.isVisible }
        assertEquals(2, order.rating)
        assertEquals(listOf("late"), order.ratingReasons)
    }

    @Test
    fun refusedSubmit_keepsThePanelAndSaysWhy() {
        val (order, rating) = deliveredOrderRating()
        // Four stars are chosen before the order is removed, so the submit carries a rating for
        // the backend to refuse.
        rating.findViewById<View>(R.id.layout_rating_4).performClick()
        // the backend no longer knows the order, so it refuses the rating
        FoodOrderRoutes.orders.remove(order.id)

        rating.findViewById<View>(R.id.button_rating_submit).performClick()
        waitFor { ShadowToast.getTextOfLatestToast() != null }
        // The assertion message shows the actual toast text, and orEmpty keeps contains from
        // failing on a null toast.
        assertTrue(ShadowToast.getTextOfLatestToast(), ShadowToast.getTextOfLatestToast().orEmpty().contains("404"))
        assertTrue(rating.isVisible)
        // With the order gone from the map, nothing stored a rating on this object, so it stays
        // null.
        assertNull(order.rating)
    }
}
