/*
 * Drives PaymentSettingsActivity against BackendStandIn, whose AddressPaymentRoutes maps hold the
 * user's payment methods and default method. Tests add a card, change those maps partway through,
 * send a new intent or recreate the activity. rowsOf waits for the user list to load and lays it
 * out so its rows can be read and clicked. Each test then checks the screen, the maps, or the
 * requests returned by requests().
 */
package com.elmedex.linemanshared.feature.paymentsettings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.AddressPaymentRoutes
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog
import com.google.gson.JsonParser
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.requests
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class PaymentSettingsActivityTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
        // Every test starts from these two methods, with R1 as default, so R1's row is the one
        // expected to carry the Default line.
        AddressPaymentRoutes.payments[""] = mutableListOf(
            JsonParser.parseString("""{"providerName":"ELMEDEX_WALLET","id":"W1","info":{"provider":"BANK"}}""").asJsonObject,
            JsonParser.parseString("""{"providerName":"RLP","id":"R1","info":{"paymentMethod":"BALANCE"}}""").asJsonObject,
        )
        AddressPaymentRoutes.defaultPayment[""] = "R1"
    }

    /**
     * Polls for up to 5 seconds, idling the main looper every 10 ms, until the user list has at
     * least two items. It then measures and lays the list out at 1080×1920 so child views exist,
     * and reads each child as a TextView. If loading takes longer, the loop still ends and the
     * returned rows may be fewer.
     */
    private fun rowsOf(activity: PaymentSettingsActivity): List<TextView> {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview_select_payment_user)
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end && (list.adapter?.itemCount ?: 0) < 2) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) as TextView }
    }

    /**
     * Builds the activity from an explicit intent and runs it through setup, so the screen is
     * resumed before a test reads it.
     */
    private fun start() = Robolectric.buildActivity(PaymentSettingsActivity::class.java,
        Intent(ApplicationProvider.getApplicationContext(), PaymentSettingsActivity::class.java)).setup().get()

    @Test
    fun showsTheUsersRegisteredMethodsWithTheDefaultAndWhatCanStillBeAdded() {
        val activity = start()

        // W1's row reads Mobile banking, and R1's row adds a second Default line, matching the
        // default set in setUp.
        assertEquals(listOf("Mobile banking", "RLP\nDefault"), rowsOf(activity).map { it.text.toString() })
        val titles = arrayListOf<View>().also { activity.window.decorView.findViewsWithText(it, "Payment settings", View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(titles.isNotEmpty())
        // the user has no credit card yet: the other-methods list offers one
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.recyclerview_select_payment_other).adapter!!.itemCount)
    }

    @Test
    fun theDefaultMethodOpensItsDetailWhereItCanBeRemoved() {
        // Adds a card and makes it the default, so the card's detail is expected to open with the
        // default toggle on.
        AddressPaymentRoutes.payments[""]!! += JsonParser.parseString("""{"providerName":"ELMEDEX_CREDIT_CARD","id":"CC1","info":{"creditCardNumber":"4111111111114242","creditCardBrandDisplay":"VISA"}}""").asJsonObject
        AddressPaymentRoutes.defaultPayment[""] = "CC1"
        val activity = start()
        rowsOf(activity).single { it.text.startsWith("VISA") }.performClick()
        waitFor { activity.findViewById<TextView>(R.id.text_view_payment_card_name)?.text?.toString() == "VISA" }

        // Only the last four digits of the card number appear, after the dots.
        assertEquals("•••• 4242", activity.findViewById<TextView>(R.id.text_view_payment_card_number4).text.toString())
        assertTrue(activity.findViewById<com.linecorp.linemanth.android.coreui.component.input.ElmeDexToggle>(R.id.tgb_default_payment).isChecked)
        activity.findViewById<View>(R.id.button_delete_payment_card).performClick()
        // The delete button vanishing shows that the detail has closed. After that, CC1 must be
        // gone from the backend list and a DELETE for CC1 must have been sent.
        waitFor { activity.findViewById<View>(R.id.button_delete_payment_card) == null }

        assertEquals(listOf("W1", "R1"), AddressPaymentRoutes.payments[""]!!.map { it.get("id").asString })
        assertTrue(requests().any { it.method == "DELETE" && it.path == "/lm-payment/v1/platform/elmedex/user/payment/CC1" })
    }

    @Test
    fun aRefusedDefaultChangeShowsTheBackendsMessage() {
        val activity = start()
        val wallet = rowsOf(activity).single { it.text.toString() == "Mobile banking" }
        // the wallet went away on the backend after the list was shown
        AddressPaymentRoutes.payments[""]!!.removeAll { it.get("id").asString == "W1" }
        wallet.performClick()
        shadowOf(Looper.getMainLooper()).idle()
        // The user list is the single child of the navigation host's primary fragment. Its
        // confirmation dialog lives in that list's child fragment manager, so the dialog is looked
        // up there.
        val list = activity.supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single()
        val confirm = list.childFragmentManager.fragments.filterIsInstance<ElmedexDialog>().single()
        val buttons = arrayListOf<View>().also { confirm.dialog!!.window!!.decorView.findViewsWithText(it, "Make default", View.FIND_VIEWS_WITH_TEXT) }
        buttons.single().performClick()

        // Re-reads every dialog on each call because the error appears in a dialog shown after the
        // confirmation. Exactly one view must hold the message.
        val message = { list.childFragmentManager.fragments.filterIsInstance<ElmedexDialog>().flatMap { d ->
            arrayListOf<View>().also { d.dialog?.window?.decorView?.findViewsWithText(it, "Unknown payment method W1", View.FIND_VIEWS_WITH_TEXT) } } }
        waitFor { message().isNotEmpty() }
        assertTrue(requests().any { it.method == "POST" && it.path == "/lm-payment/v1/platform/elmedex/user/payment/set-primary" })
        assertEquals(1, message().size)
        // The refused change leaves R1 as the default on the backend.
        assertEquals("R1", AddressPaymentRoutes.defaultPayment[""])
    }

    @Test
    fun aNewIntentAskingToFinishAfterwardsStartsThePaymentListWithThatFlag() {
        val controller = Robolectric.buildActivity(PaymentSettingsActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), PaymentSettingsActivity::class.java)).setup()
        // Loads the list once first, so the new intent reaches an activity that is already showing
        // it.
        rowsOf(controller.get())

        controller.newIntent(Intent(ApplicationProvider.getApplicationContext(), PaymentSettingsActivity::class.java)
            .putExtra("EXTRAS_AUTO_FINISH", true))
        shadowOf(Looper.getMainLooper()).idle()
        val list = controller.get().supportFragmentManager.primaryNavigationFragment!!.childFragmentManager.fragments.single()
        // The autoFinish argument of the list fragment present after the new intent shows that the
        // EXTRAS_AUTO_FINISH extra was passed on.
        assertTrue(list.requireArguments().getBoolean("autoFinish"))
    }

    @Test
    fun aTurnedScreenStaysOnTheOpenedDetail() {
        AddressPaymentRoutes.payments[""]!! += JsonParser.parseString("""{"providerName":"ELMEDEX_CREDIT_CARD","id":"CC1","info":{"creditCardNumber":"4111111111114242","creditCardBrandDisplay":"VISA"}}""").asJsonObject
        AddressPaymentRoutes.defaultPayment[""] = "CC1"
        val controller = Robolectric.buildActivity(PaymentSettingsActivity::class.java,
            Intent(ApplicationProvider.getApplicationContext(), PaymentSettingsActivity::class.java)).setup()
        rowsOf(controller.get()).single { it.text.startsWith("VISA") }.performClick()
        val cardName = { controller.get().findViewById<TextView>(R.id.text_view_payment_card_name)?.text?.toString() }
        waitFor { cardName() == "VISA" }

        // recreate destroys and rebuilds the activity as a rotation would. The card name must read
        // VISA again, so the open detail, not the list, is what comes back.
        controller.recreate()
        waitFor { cardName() == "VISA" }
        assertEquals("VISA", cardName())
    }
}
