/*
 * Tests the summary's editor screens on their own. Each test builds a TxSummaryPresenter directly
 * and opens the note or coupon screen with its refId as intent_ref_id, which is how the screen
 * finds the presenter to write back to. Saving updates the presenter during the click, while the
 * backend request arrives later; so presenter checks come straight after the click, and checks on
 * sent requests come after a waitFor. The contact screen gets no reference id and reports through
 * the default EventBus instead, so its test registers a listener and removes it in finally. The
 * coupon tests share openCoupon, which only types and taps, leaving each test to wait for the
 * outcome.
 */
package net.zalralia.elmedex.view.taxi.summary.subview

import net.zalralia.elmedex.view.taxi.TaxiTestData
import android.content.Intent
import android.view.View
import android.widget.EditText
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import com.linecorp.linemanth.R
import de.greenrobot.event.EventBus
import net.zalralia.elmedex.view.taxi.common.bus.TxContactInfoBus
import net.zalralia.elmedex.view.taxi.summary.TxSummaryPresenter
import net.zalralia.elmedex.view.taxi.summary.subview.contactinfo.TxContactInfoActivity
import net.zalralia.elmedex.view.taxi.summary.subview.coupon.TxCouponActivity
import net.zalralia.elmedex.view.taxi.summary.subview.note.TxDriverNoteActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import testsupport.requests
import testsupport.sent
import testsupport.waitFor

/** The summary's note and contact screens, each opened the way the summary's rows open them. */
@RunWith(RobolectricTestRunner::class)
class TxSummarySubviewsTest {

    @Before
    fun setUp() {
        TaxiTestData.start()
    }

    @Test
    fun aSavedDriverNoteGoesToTheSummaryAndTheBackend() {
        val summary = TxSummaryPresenter()
        // The note editor is tied to this presenter through its refId.
        val intent = Intent(ApplicationProvider.getApplicationContext(), TxDriverNoteActivity::class.java).putExtra("intent_ref_id", summary.refId)
        val activity = Robolectric.buildActivity(TxDriverNoteActivity::class.java, intent).setup().get()
        val save = activity.findViewById<View>(R.id.tx_note_save)
        // An empty note keeps save disabled.
        assertFalse(save.isEnabled)

        activity.findViewById<EditText>(R.id.xt_note_edit_text).setText("At gate 2")
        assertTrue(save.isEnabled)
        // The counter shows the typed length: "At gate 2" is nine characters.
        assertEquals("9", activity.findViewById<TextView>(R.id.xt_note_text_count).text.toString())
        save.performClick()

        // The presenter is updated during the click itself, so no wait is needed, unlike for the
        // backend request below.
        assertEquals("At gate 2", summary.note.text)
        assertEquals(3, summary.state)
        assertTrue(activity.isFinishing)
        // The note request is sent asynchronously, so requests are polled until it appears.
        waitFor { requests().any { it.path == "/taxi/v1/trips/note" } }
        assertEquals("At gate 2", sent("POST", "/taxi/v1/trips/note").json()!!.asJsonObject.get("note").asString)
    }

    @Test
    fun theNoteScreenOpenedWithoutItsSummaryCloses() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), TxDriverNoteActivity::class.java)
        // Without intent_ref_id the note screen finishes at once.
        assertTrue(Robolectric.buildActivity(TxDriverNoteActivity::class.java, intent).setup().get().isFinishing)
        // a summary no longer in use, as after the app was stopped in the background
        intent.putExtra("intent_ref_id", TxSummaryPresenter().refId + 1)
        // The screen is expected to finish for this unmatched id just as it does with none.
        assertTrue(Robolectric.buildActivity(TxDriverNoteActivity::class.java, intent).setup().get().isFinishing)
    }

    @Test
    fun aValidContactIsSavedAndPostedToTheSummary() {
        var posted: TxContactInfoBus? = null
        val listener = object {
            // EventBus calls onEvent by reflection, so the method looks unused to the compiler.
            @Suppress("unused")
            fun onEvent(bus: TxContactInfoBus) { posted = bus }
        }
        // The default bus is shared by the whole process, so the listener is removed in finally
        // even when an assertion fails.
        EventBus.getDefault().register(listener)
        try {
            val intent = Intent(ApplicationProvider.getApplicationContext(), TxContactInfoActivity::class.java)
            val activity = Robolectric.buildActivity(TxContactInfoActivity::class.java, intent).setup().get()
            val save = activity.findViewById<View>(R.id.tx_contact_save)
            activity.findViewById<EditText>(R.id.tx_contact_name_text).setText("Nok")
            activity.findViewById<EditText>(R.id.tx_contact_phone_text).setText("12345")
            // A five-digit phone keeps save disabled, while the ten-digit 0812345678 enables it.
            assertFalse(save.isEnabled)
            activity.findViewById<EditText>(R.id.tx_contact_phone_text).setText("0812345678")
            assertTrue(save.isEnabled)

            save.performClick()
            // The bus event may arrive after the click returns, so posted is polled.
            waitFor { posted != null }
            assertEquals("Nok", posted!!.userName)
            assertEquals("0812345678", posted!!.phoneNumber)
            assertEquals("Nok", sent("POST", "/taxi/v1/contact-info").json()!!.asJsonObject.get("userName").asString)
            assertTrue(activity.isFinishing)
        } finally {
            EventBus.getDefault().unregister(listener)
        }
    }

    /**
     * Opens the coupon screen for summary, types code and taps apply, then returns at once;
     * callers wait for the screen to finish or for a dialog.
     */
    private fun openCoupon(summary: TxSummaryPresenter, code: String): TxCouponActivity {
        val intent = Intent(ApplicationProvider.getApplicationContext(), TxCouponActivity::class.java).putExtra("intent_ref_id", summary.refId)
        val activity = Robolectric.buildActivity(TxCouponActivity::class.java, intent).setup().get()
        activity.findViewById<EditText>(R.id.tx_coupon_edit_text).setText(code)
        activity.findViewById<View>(R.id.tx_coupon_apply).performClick()
        return activity
    }

    @Test
    fun anAcceptedCouponGoesOnTheSummarysOrder() {
        val summary = TxSummaryPresenter()
        var refreshed = false
        // A stub adapter whose observer records a data-set change, so the test can see whether the
        // presenter refreshed its list; it has no items, so no view holder is ever created.
        summary.adapter = object : androidx.recyclerview.widget.RecyclerView.Adapter<androidx.recyclerview.widget.RecyclerView.ViewHolder>() {
            init {
                registerAdapterDataObserver(object : androidx.recyclerview.widget.RecyclerView.AdapterDataObserver() {
                    override fun onChanged() { refreshed = true }
                })
            }
            override fun onCreateViewHolder(parent: android.view.ViewGroup, viewType: Int) = throw UnsupportedOperationException()
            override fun onBindViewHolder(holder: androidx.recyclerview.widget.RecyclerView.ViewHolder, position: Int) {}
            override fun getItemCount() = 0
        }
        val activity = openCoupon(summary, "taxi20")
        waitFor { activity.isFinishing }

        // The typed taxi20 is sent upper-cased as TAXI20.
        assertEquals("TAXI20", sent("POST", "/taxi/v1/coupons/verify").json()!!.asJsonObject.get("couponCode").asString)
        assertEquals("TAXI20", summary.order.couponCode)
        assertEquals("20", summary.order.discount)
        assertEquals(2, summary.state)
        // This is set only by the observer, so it shows that the presenter notified its adapter of
        // a change.
        assertTrue(refreshed)
        // The accepted code is also kept in the CouponManager resolved from Koin.
        assertEquals("TAXI20", org.koin.java.KoinJavaComponent.get<com.elmedex.taxi.coupon.CouponManager>(com.elmedex.taxi.coupon.CouponManager::class.java).getCouponCode())
    }

    @Test
    fun aCouponTypedWithSpacesAroundGoesOnTheOrder() {
        // This test only checks the code, so the presenter gets an empty ConcatAdapter as its
        // adapter.
        val summary = TxSummaryPresenter().apply { adapter = androidx.recyclerview.widget.ConcatAdapter() }
        val activity = openCoupon(summary, " taxi20 ")
        waitFor { activity.isFinishing }
        // " taxi20 " is trimmed and upper-cased to TAXI20.
        assertEquals("TAXI20", summary.order.couponCode)
    }

    @Test
    fun aRefusedCouponIsExplainedAndTheScreenStays() {
        // No adapter is set here; a refused coupon is only expected to show a dialog.
        val activity = openCoupon(TxSummaryPresenter(), "NOPE")
        waitFor { org.robolectric.shadows.ShadowDialog.getLatestDialog() != null }
        val dialog = org.robolectric.shadows.ShadowDialog.getLatestDialog()!!
        // The message quotes the code as typed, NOPE.
        assertEquals("Coupon NOPE can't be used", dialog.findViewById<TextView>(android.R.id.message).text.toString())
        // A refused coupon leaves the screen open for another try.
        assertFalse(activity.isFinishing)
    }
}
