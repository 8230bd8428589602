package com.elmedex.linemanshared.feature.payment

import android.app.Activity
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.AddressPaymentRoutes
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog
import com.elmedex.linemanshared.feature.payment.data.SelectPaymentDataModel
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentSelectionModel
import com.elmedex.linemanshared.feature.payment.presentation.select.SelectPaymentActivity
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

@RunWith(RobolectricTestRunner::class)
class SelectPaymentActivityTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
        AddressPaymentRoutes.payments[""] = mutableListOf(
            JsonParser.parseString("""{"providerName":"CASH","id":"CASH"}""").asJsonObject,
            JsonParser.parseString("""{"providerName":"ELMEDEX_CREDIT_CARD","id":"CC1","info":{"creditCardNumber":"4111111111114242","creditCardBrandDisplay":"VISA"}}""").asJsonObject,
        )
        AddressPaymentRoutes.defaultPayment[""] = "CASH"
    }

    private fun start(screen: PaymentSelectionModel.Screen): SelectPaymentActivity {
        // Cash is passed both as the selected method and as the only known method, before the
        // backend's list has loaded.
        val data = SelectPaymentDataModel(screen, PaymentDomainModel.PaymentInfo.Cash("CASH"), listOf(PaymentDomainModel.PaymentInfo.Cash("CASH")), null, null)
        // Robolectric's setup takes the built activity through create, start and resume until it
        // is visible.
        val intent = SelectPaymentActivity.IntentFactory.createIntent(ApplicationProvider.getApplicationContext(), data, false)
        return Robolectric.buildActivity(SelectPaymentActivity::class.java, intent).setup().get()
    }

    /** The user's methods, once the backend's answer is shown. */
    private fun rowsOf(activity: Activity, count: Int): List<TextView> {
        val list = activity.findViewById<RecyclerView>(R.id.recyclerview_select_payment_user)
        // Polls for up to 5000 ms, idling the main looper every 10 ms, until the adapter holds at
        // least count items; on timeout it carries on and returns whatever rows exist, leaving the
        // failure to the caller's assertions.
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end && (list.adapter?.itemCount ?: 0) < count) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        // RecyclerView adds child views only during layout, so without this measure and layout
        // childCount would be 0.
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)
        return (0 until list.childCount).map { list.getChildAt(it) as TextView }
    }

    @Test
    fun listsTheRegisteredMethodsAndHandsTheChosenOneBack() {
        val activity = start(PaymentSelectionModel.Screen.RATING_RIDER_TIP)

        val rows = rowsOf(activity, 2)
        assertTrue(requests().any { it.method == "GET" && it.path == "/lm-payment/v1/platform/elmedex/user-info" })
        // The default method's label carries a second line, Default, because setUp made CASH the
        // default; the card label is its brand followed by masked digits ending in the same four
        // digits as its number.
        assertEquals(listOf("Cash\nDefault", "VISA •••• 4242"), rows.map { it.text.toString() })

        rows[1].performClick()
        // Runs the work the click posted, so the result and the finish are in place before they
        // are checked.
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(activity.isFinishing)
        assertEquals(Activity.RESULT_OK, shadowOf(activity).resultCode)
        // The chosen method comes back as a Parcelable under EXTRA_PAYMENT_INFO, and its paymentId
        // is the card's backend id CC1.
        val chosen = shadowOf(activity).resultIntent.getParcelableExtra<PaymentDomainModel.PaymentInfo>("EXTRA_PAYMENT_INFO")!!
        assertEquals("CC1", chosen.paymentId)
    }

    @Test
    fun onTheSettingsListAPickedMethodBecomesTheDefaultOnceConfirmed() {
        val activity = start(PaymentSelectionModel.Screen.SETTING)

        rowsOf(activity, 2)[1].performClick()
        shadowOf(Looper.getMainLooper()).idle()
        val nav = activity.supportFragmentManager.findFragmentById(R.id.fragment_select_payment_nav_host)!!
        // The confirm dialog sits two fragment levels down, as a child ElmedexDialog of the single
        // fragment the nav host shows.
        val dialog = nav.childFragmentManager.fragments.single().childFragmentManager.fragments.filterIsInstance<ElmedexDialog>().single()
        // findViewsWithText searches the dialog window's view tree for views whose text contains
        // Make default, and single requires exactly one match.
        val buttons = arrayListOf<View>().also { dialog.dialog!!.window!!.decorView.findViewsWithText(it, "Make default", View.FIND_VIEWS_WITH_TEXT) }
        buttons.single().performClick()

        val expected = listOf("Cash", "VISA •••• 4242\nDefault")
        val end = System.currentTimeMillis() + 5000
        // rowsOf is called on each round so the list is laid out again after the backend answers;
        // the loop stops once the labels show the card as default or after 5000 ms.
        while (System.currentTimeMillis() < end && rowsOf(activity, 2).map { it.text.toString() } != expected) {
            Thread.sleep(10)
            shadowOf(Looper.getMainLooper()).idle()
        }
        assertEquals("CC1", AddressPaymentRoutes.defaultPayment[""])
        assertEquals(expected, rowsOf(activity, 2).map { it.text.toString() })
        // Unlike the tip screen, choosing a method here does not finish the activity.
        assertTrue(!activity.isFinishing)
    }
}
