/*
 * Tests several dialog fragments hosted in an InputTextActivity: DialogStyleA,
 * DialogStyleRMSCancel, PriceDetailDialogFragment, the phone number dialog from DialogHelper, and
 * DialogStyleRMSFeeChanged. Each test builds its dialog through a builder or arguments and shows
 * it on a fragment manager. It then idles the main looper so the pending transaction creates the
 * view, reads views by id and clicks a button to check the listener. The framework dialogs go
 * through the deprecated activity.fragmentManager, which is why the warning is suppressed;
 * PriceDetailDialogFragment uses supportFragmentManager.
 */
package net.zalralia.elmedex.dialogs

import android.view.View
import android.widget.TextView
import backend.BackendStandIn
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowLooper
import testsupport.ButterKnifeClicks

@RunWith(RobolectricTestRunner::class)
@Suppress("DEPRECATION")
class DialogStyleTest {

    @Before
    fun setUp() {
        ButterKnifeClicks.enable()
        BackendStandIn.start()
    }

    @Test
    fun styleADialogShowsItsTextsAndHidesTheMissingNegativeButton() {
        val activity = Robolectric.buildActivity(net.zalralia.elmedex.activities.InputTextActivity::class.java).setup().get()
        val clicks = mutableListOf<String>()
        // No negative button text is set, so the negative button is expected to be hidden.
        val dialog = DialogStyleA.Builder().setPrimaryText("Order sent").setSecondaryText("A driver is on the way")
            .setPositiveButtonText("OK").build()
        dialog.setListener(object : DialogBase.DialogListener {
            override fun onPositiveClick(view: View) { clicks.add("positive") }
        })
        dialog.show(activity.fragmentManager, "a")
        // show() commits the fragment transaction without running it; idling the main looper runs
        // it so dialog.view exists.
        ShadowLooper.idleMainLooper()

        val view = dialog.view!!
        assertEquals("Order sent", view.findViewById<TextView>(R.id.popUpDialogA_primary_textview).text.toString())
        assertEquals("A driver is on the way", view.findViewById<TextView>(R.id.popUpDialogA_secondary_textview).text.toString())
        assertEquals(View.GONE, view.findViewById<View>(R.id.popUpDialogA_negative_button).visibility)
        // The positive click must reach the listener exactly once, so clicks holds only
        // "positive".
        view.findViewById<View>(R.id.popUpDialogA_positive_button).performClick()
        assertEquals(listOf("positive"), clicks)
        // The positive click also dismisses the dialog; once the looper runs the removal, isAdded
        // is false.
        ShadowLooper.idleMainLooper()
        assertFalse(dialog.isAdded)
    }

    @Test
    fun restaurantCancelDialogHidesTheDescriptionItWasNotGiven() {
        val activity = Robolectric.buildActivity(net.zalralia.elmedex.activities.InputTextActivity::class.java).setup().get()
        var confirmed = false
        // The builder's setters chain, and show returns the dialog, so building and showing happen
        // in one expression.
        val dialog = DialogStyleRMSCancel.RmsCancelBuilder().setTitleText("Order cancelled").setRestaurantName("Noodle House")
            .setReason("Sold out").setListener(object : BaseDialog.BaseDialogListener {
                override fun onPositiveClick(view: View) { confirmed = true }
            }).show(activity.fragmentManager, "rms")
        ShadowLooper.idleMainLooper()

        val view = dialog.view!!
        assertEquals("Noodle House", view.findViewById<TextView>(R.id.popUpDialogRMSCancel_secondary_textview).text.toString())
        assertEquals("Sold out", view.findViewById<TextView>(R.id.popUpDialogRMSCancel_reason_textview).text.toString())
        // No description was given to the builder, so the conditional text is GONE.
        assertEquals(View.GONE, view.findViewById<View>(R.id.popUpDialogRMSCancel_conditional_textview).visibility)
        view.findViewById<View>(R.id.popUpDialogRMSCancel_positive_button).performClick()
        assertTrue(confirmed)
    }

    @Test
    fun priceDetailDialogAddsTheRoundedUpFares() {
        val activity = Robolectric.buildActivity(net.zalralia.elmedex.activities.InputTextActivity::class.java).setup().get()
        // The fares are expected to round up to whole units: price 75.2 shows as 76 and
        // distancePrice 35.2 as 36, while no coupon shows as 0.
        val quote = com.elmedex.linemanshared.data.model.api.order.QuoteOrderResponse(distance = 2.5f, price = 75.2f, basePrice = 40f, distancePrice = 35.2f)
        val dialog = PriceDetailDialogFragment()
        // The fragment reads its quote from this argument key, so the argument is set before show.
        dialog.arguments = android.os.Bundle().apply { putParcelable("arg_quote_order_data", quote) }
        dialog.show(activity.supportFragmentManager, "price")
        ShadowLooper.idleMainLooper()

        val view = dialog.requireView()
        assertEquals("76 THB", view.findViewById<TextView>(R.id.priceDetail_totalPrice_textView).text.toString())
        assertEquals("36 THB", view.findViewById<TextView>(R.id.priceDetail_distancePrice_textView).text.toString())
        assertEquals("0 THB", view.findViewById<TextView>(R.id.priceDetail_coupon_textView).text.toString())
    }

    @Test
    fun phoneNumberDialogHandsBackTheNumberTheUserTicked() {
        val activity = Robolectric.buildActivity(net.zalralia.elmedex.activities.InputTextActivity::class.java).setup().get()
        var chosen: Any? = null
        val dialog = net.zalralia.elmedex.utils.DialogHelper.showPhoneNumberDialog(activity, arrayListOf("0811111111", "0822222222"),
            object : BaseDialog.BaseDialogListener {
                override fun onPositiveClick(view: View) { chosen = view.tag }
            })
        ShadowLooper.idleMainLooper()
        val list = dialog.view!!.findViewById<androidx.recyclerview.widget.RecyclerView>(R.id.popUpDialogB_phoneList_recyclerView)
        // A RecyclerView that has not been laid out has no child views, so it is measured and laid
        // out by hand; a 1000 by 1000 box fits both rows.
        list.measure(0, 0); list.layout(0, 0, 1000, 1000)
        assertEquals(2, list.childCount)
        // Clicking the second row ticks it; the positive button then hands the ticked number to
        // the listener as the view's tag, here 0822222222.
        list.getChildAt(1).performClick()
        dialog.view!!.findViewById<View>(R.id.popUpDialogB_positive_button).performClick()
        assertEquals("0822222222", chosen)
    }

    @Test
    fun feeChangedDialogStrikesOutOnlyTheAmountsThatChanged() {
        val activity = Robolectric.buildActivity(net.zalralia.elmedex.activities.InputTextActivity::class.java).setup().get()
        var accepted = false
        // Only the food amount has a previous value, so only that amount is struck through;
        // delivery has no previous value and its previous text is GONE.
        val dialog = DialogStyleRMSFeeChanged.Builder().setTitle("Price changed").setFoodPrevious("120").setFood("150")
            .setDelivery("40").setTotal("190").setButtonListener(object : BaseDialog.BaseDialogListener {
                override fun onPositiveClick(view: View) { accepted = true }
            }).build(activity)
        dialog.show(activity.fragmentManager, "fee")
        ShadowLooper.idleMainLooper()

        val view = dialog.view!!
        val foodPrevious = view.findViewById<TextView>(R.id.popUpDialogRMSChanged_food_previous_textview)
        assertEquals("120", foodPrevious.text.toString())
        // paintFlags is a bit set, and the strike-through bit must be on.
        assertTrue(foodPrevious.paintFlags and android.graphics.Paint.STRIKE_THRU_TEXT_FLAG != 0)
        assertEquals(View.GONE, view.findViewById<View>(R.id.popUpDialogRMSChanged_delivery_previous_textview).visibility)
        view.findViewById<View>(R.id.popUpDialogRMSChanged_positive_button).performClick()
        assertTrue(accepted)
    }
}
