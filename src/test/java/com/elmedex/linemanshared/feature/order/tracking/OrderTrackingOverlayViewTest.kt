/*
 * Drives OrderTrackingOverlayView through a rider search and then a found rider for a food order.
 * In the DRIVER_FINDING state the animation view's background is expected to be an
 * AnimationDrawable, and the title set beforehand is expected to show. DRIVER_FOUND should clear
 * that background and leave a still image as the view's drawable.
 */
package com.elmedex.linemanshared.feature.order.tracking

import android.graphics.drawable.AnimationDrawable
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import com.airbnb.lottie.LottieAnimationView
import com.elmedex.linemanshared.feature.order.tracking.state.OrderTrackingState
import com.elmedex.linemanshared.feature.order.tracking.view.OrderTrackingOverlayView
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.constant.Service
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertNull
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The tracking overlay animates while a rider is sought and shows a still picture once one is found. */
@RunWith(RobolectricTestRunner::class)
class OrderTrackingOverlayViewTest {
    /**
     * JUnit builds a new test instance for each method, so each test gets a fresh bare activity as
     * context.
     */
    private val activity = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()

    @Test
    fun searchingAnimatesThenAFoundRiderStopsTheAnimation() {
        val overlay = OrderTrackingOverlayView(activity, null)
        overlay.setTitle(TextComponent("Finding a rider"))
        overlay.updateState(OrderTrackingState.DRIVER_FINDING, Service.FOOD)
        val picture = overlay.findViewById<LottieAnimationView>(R.id.animation_view)
        assertTrue(picture.background is AnimationDrawable)
        assertEquals("Finding a rider", overlay.findViewById<TextView>(R.id.textview_food_tracking_overlay_title).text.toString())

        overlay.updateState(OrderTrackingState.DRIVER_FOUND, Service.FOOD)
        // The animated frames sit in the background slot and the still picture in the image
        // drawable slot, so both slots are checked.
        assertNull(picture.background)
        assertTrue(picture.drawable != null)
    }
}
