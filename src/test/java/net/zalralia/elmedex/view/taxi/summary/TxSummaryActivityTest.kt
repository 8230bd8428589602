/*
 * Exercises the taxi trip summary screen against the fake backend in TaxiRoutes. Each test seeds
 * TaxiRoutes fields, such as the saved contact or a registered card, before building the activity,
 * so the summary finds them when it starts. The summary asks for a quote, and tests wait on the
 * fare text or the confirm button before acting, then check the requests the screen made through
 * sent and requests. Screens the summary starts are read from the Robolectric activity queue and,
 * where their result matters, built from that same intent so they report back to this summary
 * instance.
 */
package net.zalralia.elmedex.view.taxi.summary

import android.app.Application
import android.content.Intent
import android.net.Uri
import android.os.Looper
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.test.core.app.ApplicationProvider
import backend.TaxiRoutes
import com.elmedex.taxi.common.TaxiLocalStorage
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel
import com.elmedex.taxi.summary.dialog.TxDlgCancelReason
import com.elmedex.taxi.payment.presentation.TaxiPaymentMethodActivity
import com.elmedex.taxi.payment.usecase.PaymentRegistrationManager
import com.linecorp.linemanth.R
import net.zalralia.elmedex.view.taxi.TaxiTestData
import net.zalralia.elmedex.view.taxi.connecting.TxConnectingActivity
import net.zalralia.elmedex.view.taxi.summary.subview.contactinfo.TxContactInfoActivity
import net.zalralia.elmedex.view.taxi.summary.subview.coupon.TxCouponActivity
import net.zalralia.elmedex.view.taxi.summary.subview.note.TxDriverNoteActivity
import net.zalralia.elmedex.view.taxi.makeorder.BangkokGeocoder
import net.zalralia.elmedex.view.taxi.makeorder.TxMakeOrderActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.java.KoinJavaComponent
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.annotation.Config
import org.robolectric.shadows.ShadowDialog
import testsupport.requests
import testsupport.sent
import testsupport.waitForRunningClock

@RunWith(RobolectricTestRunner::class)
@Config(shadows = [BangkokGeocoder::class])
class TxSummaryActivityTest {

    private val app: Application = ApplicationProvider.getApplicationContext()

    @Before
    fun setUp() {
        TaxiTestData.start()
        TaxiTestData.googleServices()
        TaxiTestData.locationOn()
    }

    @Test
    fun theSummaryShowsTheBackendsQuoteAndConfirmRequestsTheTripAndOpensTheDriverSearch() {
        // the contact the user saved on an earlier trip
        TaxiRoutes.contactInfo = mapOf("userName" to "Nok", "phoneNumber" to "0812345678")
        val summary = Robolectric.buildActivity(TxSummaryActivity::class.java, TaxiTestData.summaryFromRequestScreen()).setup().get()

        val fare = { summary.findViewById<TextView>(R.id.tx_qt_estimated_fare_text) }
        // The fare is filled only once the quote comes back, so it is polled until non-empty;
        // fare() finds the view again on each call since it may be null before the layout holds
        // it.
        waitForRunningClock { fare()?.text?.isNotEmpty() == true }
        // Siam Paragon to Silom Complex, about 2 km: 41 THB on the meter and 20 THB booking fee
        assertEquals("61", fare()!!.text.toString())
        assertEquals("2.0 km", summary.findViewById<TextView>(R.id.tx_qt_distance_text).text.toString())
        // With no card seeded in this test, the payment row is expected to read Cash and the quote
        // request to carry paymentType CASH.
        assertEquals("Cash", summary.findViewById<TextView>(R.id.tx_sm_cell_payment_text).text.toString())
        assertEquals("Nok", summary.findViewById<TextView>(R.id.tx_sm_cell_name_text).text.toString())
        // sent returns the recorded request for this method and path, whose JSON body must name
        // the destination and the cash payment.
        val quoted = sent("POST", "/taxi/v1/quotes")
        assertTrue(quoted.body.contains("Silom Complex") && quoted.body.contains("\"paymentType\":\"CASH\""))

        val confirm = summary.findViewById<View>(R.id.tx_sm_confirm)
        assertTrue(confirm.isEnabled)
        confirm.performClick()
        var search: Intent? = null
        // nextStartedActivity removes the intent it returns from the queue, so the also block
        // keeps the first non-null one instead of calling it again.
        waitForRunningClock { shadowOf(summary).nextStartedActivity?.also { search = it } != null }
        assertEquals(TxConnectingActivity::class.java.name, search!!.component!!.className)
        // the trip the backend made for the summary's quote is the user's trip now
        val requested = sent("POST", "/taxi/v1/trips")
        // The trip id the summary stored locally is the key into the fake backend's trips; the !!
        // fails the test if no trip was stored.
        val trip = TaxiRoutes.trips[TaxiLocalStorage.getTripId()]!!
        // The trip request must carry the quotation id of the quote the backend attached to that
        // trip.
        assertTrue(requested.body.contains(trip.getAsJsonObject("quote").get("quotationId").asString))
        assertEquals("Silom Complex", trip.getAsJsonObject("destination").get("locationTitle").asString)
        assertEquals("Nok", trip.getAsJsonObject("contactInfo").get("userName").asString)
        // The summary closes itself after handing over to the driver search.
        assertTrue(summary.isFinishing)
    }

    @Test
    fun theNoteCouponAndContactRowsOpenTheirEditorsForThisSummary() {
        TaxiRoutes.contactInfo = mapOf("userName" to "Nok", "phoneNumber" to "0812345678")
        val summary = Robolectric.buildActivity(TxSummaryActivity::class.java, TaxiTestData.summaryFromRequestScreen()).setup().get()
        waitForRunningClock { summary.findViewById<TextView>(R.id.tx_qt_estimated_fare_text)?.text?.isNotEmpty() == true }

        summary.findViewById<View>(R.id.tx_cell_note_layout).performClick()
        val note = shadowOf(summary).nextStartedActivity
        assertEquals(TxDriverNoteActivity::class.java.name, note.component!!.className)
        // A ButterKnife click handler ignores further clicks until its re-enable runnable runs on
        // the main looper, so the looper is idled between row clicks.
        shadowOf(Looper.getMainLooper()).idle()
        summary.findViewById<View>(R.id.tx_cell_coupon_layout).performClick()
        val coupon = shadowOf(summary).nextStartedActivity
        assertEquals(TxCouponActivity::class.java.name, coupon.component!!.className)
        // Both editors must carry the same reference id; the different defaults, 0 and -1, keep a
        // missing extra on both intents from passing.
        assertEquals(note.getLongExtra("intent_ref_id", 0), coupon.getLongExtra("intent_ref_id", -1))
        shadowOf(Looper.getMainLooper()).idle()
        summary.findViewById<View>(R.id.tx_cell_contact_layout).performClick()
        val contact = shadowOf(summary).nextStartedActivity
        assertEquals(TxContactInfoActivity::class.java.name, contact.component!!.className)

        // the note written in its editor comes back to this summary's row
        val editor = Robolectric.buildActivity(TxDriverNoteActivity::class.java, note).setup().get()
        editor.findViewById<EditText>(R.id.xt_note_edit_text).setText("At gate 2")
        editor.findViewById<View>(R.id.tx_note_save).performClick()
        val row = { summary.findViewById<TextView>(R.id.tx_sm_cell_note_text)?.text?.toString() }
        // The note reaches the row asynchronously, so the row text is read again until it matches.
        waitForRunningClock { row() == "At gate 2" }
        assertEquals("At gate 2", row())
    }

    @Test
    fun aRequestTheBackendRefusesIsExplainedAndOkAsksForANewQuote() {
        TaxiRoutes.contactInfo = mapOf("userName" to "Nok", "phoneNumber" to "0812345678")
        val summary = Robolectric.buildActivity(TxSummaryActivity::class.java, TaxiTestData.summaryFromRequestScreen()).setup().get()
        // Waiting for confirm to be enabled lets the quote load before the competing trip is
        // requested.
        waitForRunningClock { summary.findViewById<View>(R.id.tx_sm_confirm)?.isEnabled == true }
        // meanwhile a trip was requested elsewhere
        TaxiTestData.requestTrip()

        summary.findViewById<View>(R.id.tx_sm_confirm).performClick()
        // The refusal is shown in a dialog once the trip request fails, so the latest dialog is
        // polled until it is showing.
        waitForRunningClock { ShadowDialog.getLatestDialog()?.isShowing == true }
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        assertEquals("You already have a trip in progress", dialog.findViewById<TextView>(android.R.id.message)!!.text.toString())
        // A refused request must not start the driver search; an empty queue returns null.
        assertEquals(null, shadowOf(summary).nextStartedActivity)

        // The count of quote-update requests is taken before OK is tapped, so the wait below only
        // passes on a request sent after the tap.
        val updates = requests().count { it.path == "/taxi/v1/quotes/update" }
        dialog.getButton(AlertDialog.BUTTON_POSITIVE).performClick()
        waitForRunningClock { requests().count { it.path == "/taxi/v1/quotes/update" } > updates }
        // The new quote is asked for the same destination.
        assertTrue(sent("POST", "/taxi/v1/quotes/update").body.contains("Silom Complex"))
    }

    @Test
    fun thePaymentRowOpensThePaymentMethodsAndTheCardChosenThereIsPutOnTheQuote() {
        TaxiRoutes.contactInfo = mapOf("userName" to "Nok", "phoneNumber" to "0812345678")
        // the user registered a card before
        TaxiRoutes.rlpCard = mapOf("rlpPaymentType" to "CREDIT_CARD", "cardBrand" to "VISA", "cardDisplay" to "VISA **** 4242", "cardNickname" to "My card")
        val summary = Robolectric.buildActivity(TxSummaryActivity::class.java, TaxiTestData.summaryFromRequestScreen()).setup().get()
        // The payment row may not exist until the summary has loaded, so it is waited for.
        waitForRunningClock { summary.findViewById<View>(R.id.tx_sm_cell_payment_type) != null }

        summary.findViewById<View>(R.id.tx_sm_cell_payment_type).performClick()
        var methods: Intent? = null
        waitForRunningClock { shadowOf(summary).nextStartedActivity?.also { methods = it } != null }
        assertEquals(TaxiPaymentMethodActivity::class.java.name, methods!!.component!!.className)
        // The seeded card's nickname is passed to the payment methods screen under this extra key.
        assertEquals("My card", methods!!.getStringExtra("extra.TAXI.RLP.CREDIT.CARD.NICKNAME"))

        // the user picks the card and goes back
        val screen = Robolectric.buildActivity(TaxiPaymentMethodActivity::class.java, methods).setup().get()
        // Choosing the card on the screen built from the summary's intent and pressing back
        // returns the choice to the summary, which is expected to show the nickname and send RLP
        // on the quote.
        screen.setPaymentType(PaymentDomainModel.PaymentType.RLP_CARD)
        screen.onBackPressed()
        val owner = { summary.findViewById<TextView>(R.id.tx_sm_cell_rlp_card_owner) }
        waitForRunningClock { owner()?.text?.toString() == "My card" }
        assertEquals("My card", owner()!!.text.toString())
        assertTrue(sent("POST", "/taxi/v1/quotes/payment").body.contains("\"paymentType\":\"RLP\""))
    }

    @Test
    fun theCardRegistrationLinkComesBackToTheOpenSummaryWhichPutsTheNewCardOnTheQuote() {
        TaxiRoutes.contactInfo = mapOf("userName" to "Nok", "phoneNumber" to "0812345678")
        // The controller is kept so a new intent can later be delivered to this same running
        // activity.
        val controller = Robolectric.buildActivity(TxSummaryActivity::class.java, TaxiTestData.summaryFromRequestScreen()).setup()
        val summary = controller.get()
        waitForRunningClock { summary.findViewById<TextView>(R.id.tx_qt_estimated_fare_text)?.text?.isNotEmpty() == true }
        // the summary asked for a card registration, whose page returns to lineman://summary
        var page: PaymentDomainModel.RlpPaymentRegistration? = null
        KoinJavaComponent.get<PaymentRegistrationManager>(PaymentRegistrationManager::class.java).register("lineman://summary",
            PaymentDomainModel.PaymentInfo.Rlp(registered = false), object : PaymentRegistrationManager.RegistrationCallback {
                override fun onSuccess(data: PaymentDomainModel.RlpPaymentRegistration) { page = data }
                override fun onError(throwable: Throwable) = throw throwable
            })
        waitForRunningClock { page != null }
        val registration = Uri.parse(page!!.redirectUri)
        val transactionId = registration.getQueryParameter("transactionId")!!
        val link = Intent(Intent.ACTION_VIEW, Uri.parse(registration.getQueryParameter("redirectUri") + "?transactionId=" + transactionId))

        // the link opens the summary, which is on top and gets it as a new intent
        val targets = app.packageManager.queryIntentActivities(link, 0).map { it.activityInfo.name }
        // The manifest must declare the summary as a handler for this link, or the registration
        // page could not come back to it.
        assertTrue(TxSummaryActivity::class.java.name in targets)
        // setClassName pins the link to the summary, and newIntent hands it to the existing
        // instance instead of creating a new one.
        controller.newIntent(link.setClassName(app, TxSummaryActivity::class.java.name))
        val owner = { summary.findViewById<TextView>(R.id.tx_sm_cell_rlp_card_owner) }
        waitForRunningClock { owner()?.text?.toString() == "My card" }
        // The confirm request must carry the same transactionId the registration page was given.
        assertEquals(transactionId, sent("POST", "/taxi/v1/payment/rlp/confirm").json()!!.asJsonObject.get("transactionId").asString)
        assertTrue(sent("POST", "/taxi/v1/quotes/payment").body.contains("\"paymentType\":\"RLP\""))
        assertEquals("My card", owner()!!.text.toString())
    }

    @Test
    fun aCancelledTripReopensInTheSummaryWhichAsksWhyAndRecordsTheReason() {
        // The static reasons list is set to null before the dialog is made, so nothing left in it
        // by other code is reused here.
        TxDlgCancelReason.reasons = null
        val tripId = TaxiTestData.requestTrip()
        // the user's trip was cancelled
        TaxiLocalStorage.saveTrip(tripId)
        // Marks the stored trip as cancelled by the user in the fake backend before any screen
        // reads it.
        TaxiRoutes.trips[tripId]!!.addProperty("tripStatus", "CANCELED_BY_USER")
        // The order screen, opened with this trip id and extra_popup, is expected to start the
        // summary; its next started intent is used to build the summary.
        val request = Robolectric.buildActivity(TxMakeOrderActivity::class.java, Intent().setClassName(app, TxMakeOrderActivity.CLASS_NAME)
            .putExtra("trip_id", tripId).putExtra("extra_popup", true)).setup().get()
        val summary = Robolectric.buildActivity(TxSummaryActivity::class.java, shadowOf(request).nextStartedActivity).setup().get()

        // the trip's places come back with a new quote
        val fare = { summary.findViewById<TextView>(R.id.tx_qt_estimated_fare_text) }
        waitForRunningClock { fare()?.text?.isNotEmpty() == true }
        assertEquals("61", fare()!!.text.toString())
        // The summary must fetch the cancelled trip by its id to get its places back.
        assertTrue(requests().any { it.path == "/taxi/v1/trips/get" && it.body.contains(tripId) })

        // and the user is asked why the trip was cancelled
        val dialog = summary.supportFragmentManager.findFragmentByTag("TxDlgCancelReason") as TxDlgCancelReason
        // Measuring and laying out the RecyclerView makes it bind view holders; without a layout
        // pass findViewHolderForAdapterPosition returns null.
        val list = dialog.reasonList.apply { measure(0, 0); layout(0, 0, 1000, 1000) }
        (list.findViewHolderForAdapterPosition(1) as TxDlgCancelReason.ReasonViewHolder).reasonText.performClick()
        dialog.submitButton.performClick()
        // The reason is stored on the fake trip asynchronously after submit, so the trip is polled
        // until it has one.
        waitForRunningClock { TaxiRoutes.trips[tripId]!!.get("cancelReason") != null }
        assertEquals("Changed my plans", TaxiRoutes.trips[tripId]!!.get("cancelReason").asString)
    }
}
