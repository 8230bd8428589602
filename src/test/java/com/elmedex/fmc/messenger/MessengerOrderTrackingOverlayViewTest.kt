/*
 * Builds the tracking overlay view on a plain Robolectric activity and drives it the way the
 * tracking screen would. It sets the texts, a stage and a button, then checks each child view by
 * its id. The stage controls the image background: DELIVERY_SEARCHING sets a running animation,
 * and ORDER_COMPLETE replaces it. The button's click goes to the lambda passed in, and passing
 * null as the button hides it.
 */
package com.elmedex.fmc.messenger

import android.app.Activity
import android.graphics.drawable.AnimationDrawable
import android.view.View
import android.widget.Button
import android.widget.ImageView
import android.widget.TextView
import com.elmedex.fmc.messenger.feature.order.tracking.presentation.OrderTrackingState.Overlay.Stage
import com.elmedex.fmc.messenger.feature.order.tracking.presentation.view.MessengerOrderTrackingOverlayView
import com.elmedex.linemanshared.bff.uicomponent.data.model.MenuItemModel
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner

/** The courier tracking overlay shows its texts, animates while searching and runs its button. */
@RunWith(RobolectricTestRunner::class)
class MessengerOrderTrackingOverlayViewTest {
    /**
     * JUnit makes a new test instance for each test, so every test gets a fresh activity to use as
     * the view's context.
     */
    private val activity: Activity = Robolectric.buildActivity(Activity::class.java).setup().get()

    @Test
    fun searchingOverlayShowsTextsAnimatesAndRunsItsButton() {
        // Built in code with null attributes, so the view must set up its own layout without XML
        // attributes.
        val overlay = MessengerOrderTrackingOverlayView(activity, null)
        overlay.setTitle(TextComponent("Finding a driver"))
        overlay.setMessage(TextComponent("This takes a minute"))
        overlay.setState(Stage.DELIVERY_SEARCHING)
        // Counts the lambda's calls, to show that one click runs the handler exactly once.
        var clicks = 0
        overlay.setButton(MenuItemModel("Cancel order")) { clicks++ }

        assertEquals("Finding a driver", overlay.findViewById<TextView>(R.id.textviewMessengerTrackingOverlayTitle).text.toString())
        assertEquals("This takes a minute", overlay.findViewById<TextView>(R.id.textviewMessengerTrackingOverlayMessage).text.toString())
        val image = overlay.findViewById<ImageView>(R.id.imageviewMessengerTrackingOverlayElmedexImage)
        // The searching stage must put an AnimationDrawable on the image and start it; a stopped
        // animation would fail this check.
        assertTrue((image.background as AnimationDrawable).isRunning)
        val button = overlay.findViewById<Button>(R.id.buttonMessengerTrackingOverlayButton)
        assertEquals("Cancel order", button.text.toString())
        button.performClick()
        assertEquals(1, clicks)

        overlay.setState(Stage.ORDER_COMPLETE)
        // The same ImageView is checked after the stage change, so the animation is replaced on
        // the view rather than by a new view.
        assertFalse(image.background is AnimationDrawable)
        // A null menu item hides the button instead of leaving the old "Cancel order" visible.
        overlay.setButton(null) {}
        assertEquals(View.GONE, button.visibility)
    }
}
