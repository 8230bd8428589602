/*
 * Runs the cart summary screen with a one-dish cart against the backend routes until the order is
 * refused for an unverified phone. It then checks the error page's code text. It also checks that
 * confirming the page and accepting the dialog starts a view intent for a telephone URI. setUp
 * starts the backend and empties the cart before every test, so each test builds its cart from
 * nothing.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph

import android.content.DialogInterface
import android.content.Intent
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import android.view.View
import backend.BackendStandIn
import backend.FoodOrderRoutes
import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.fmc.food.feature.food.cart.data.model.FoodMenuItemDomainModel
import com.elmedex.fmc.food.feature.food.cart.summarygraph.common.presentation.CartSummaryActivity
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.cartCheckout
import testsupport.placeOrderTo
import testsupport.waitForRunningClock

/** An order refused for an unverified phone opens the checkout graph's verified-phone page: its error code, and the call to customer support. */
@RunWith(RobolectricTestRunner::class)
class ErrorVerifiedPhoneNumberFragmentTest {
    /**
     * A getter rather than a stored field, so every use asks Koin again for the repository.
     */
    private val cart: FoodCartRepository get() = KoinJavaComponent.get(FoodCartRepository::class.java)

    @Before
    fun setUp() {
        BackendStandIn.start()
        cart.clearCart()
    }

    @Test
    fun unverifiedPhoneOrderOpensTheErrorPage_confirmOffersTheSupportCall() {
        cart.createCart("r1", "r1", "Basil Kitchen", null)
        cart.insertMenu(FoodMenuItemDomainModel(displayName = "Pad Kra Pao", keyName = "m11", quantity = 1, basePrice = 60.0))
        // The activity gets the cart checkout intent and is taken through its whole setup
        // lifecycle before the test touches its views.
        val activity = Robolectric.buildActivity(CartSummaryActivity::class.java, cartCheckout()).setup().get()
        // The order is only placed once the confirm button is enabled; waitForRunningClock polls
        // the condition while the clock advances.
        waitForRunningClock { activity.findViewById<View>(R.id.cart_button_confirm_order).isEnabled }
        // The backend refuses the order of a user whose phone number is not verified.
        FoodOrderRoutes.unverifiedPhones += ""
        // The route's refusal set is cleared in finally even if placing the order or the wait
        // throws, so the shared route state cannot leak into later tests.
        try {
            placeOrderTo(activity)
            // The error page counts as shown once its code view exists in the activity.
            waitForRunningClock { activity.findViewById<TextView>(R.id.tv_error_code) != null }
        } finally {
            FoodOrderRoutes.unverifiedPhones.clear()
        }
        assertEquals("Error code: PHONE_NOT_VERIFIED", activity.findViewById<TextView>(R.id.tv_error_code).text.toString())

        // Idling the main looper after the click lets posted work run, so the alert dialog exists
        // before getLatestDialog reads it.
        activity.findViewById<TextView>(R.id.btn_confirm).performClick()
        ShadowLooper.idleMainLooper()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        dialog.getButton(DialogInterface.BUTTON_POSITIVE).performClick()
        ShadowLooper.idleMainLooper()
        // nextStartedActivity returns the intent recorded when the positive button was pressed.
        val call = shadowOf(activity).nextStartedActivity
        assertEquals(Intent.ACTION_VIEW, call.action)
        assertEquals("tel:020000000", call.dataString)
    }
}
