/*
 * Tests OthersFragment, a support inquiry form added straight into an AppCompatActivity. The first
 * test picks a type from the type dialog and fills detail, email and phone. An invalid email must
 * block the submit, while a valid one sends one ticket to LegacyScreenRoutes.otherTickets with the
 * type key, INBOUND bound and email, after which the form is cleared. The second test replaces the
 * fragment and forces a layout pass, so it fails only if that throws. forgetUser runs after each
 * test to remove the saved profile.
 */
package net.zalralia.elmedex.fragments.cs

import android.view.View
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.appcompat.app.AppCompatActivity
import backend.BackendStandIn
import backend.LegacyScreenRoutes
import com.elmedex.linemanshared.data.model.api.user.UserProfile
import com.elmedex.linemanshared.data.model.realms.RealmHelper
import com.linecorp.linemanth.R
import org.junit.After
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper
import testsupport.ButterKnifeClicks
import testsupport.forgetUser
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class OthersFragmentTest {

    @After
    fun tearDown() = forgetUser()

    @Before
    fun setUp() {
        ButterKnifeClicks.enable()
        BackendStandIn.start()
    }

    @Test
    fun anInquiryWithoutOrderIsSentWithItsTypeOnceEveryFieldIsValid() {
        RealmHelper.save(UserProfile().apply { userId = "u-others" })
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        // commitNow attaches the fragment and creates its views before the next lines look them
        // up.
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, OthersFragment()).commitNow()

        host.findViewById<View>(R.id.customerSupportOther_type_RelativeLayout).performClick()
        ShadowLooper.idleMainLooper()
        val list = (ShadowDialog.getLatestDialog() as AlertDialog).listView
        // Clicks the entry at index 4, which the asserts expect to be shown as Payment methods and
        // sent as cs_inquiries_payment_methods.
        list.performItemClick(list.adapter.getView(4, null, list), 4, 4L)
        ShadowLooper.idleMainLooper()
        assertEquals("Payment methods", host.findViewById<TextView>(R.id.customerSupportOther_type_textView).text.toString())
        host.findViewById<TextView>(R.id.customerSupportOther_detail_editText).text = "My card was refused"
        host.findViewById<TextView>(R.id.customerSupportOther_email_editText).text = "not-an-email"
        host.findViewById<TextView>(R.id.customerSupportOther_phoneNumber_editText).text = "0812345678"

        host.findViewById<View>(R.id.customerSupportOther_submit_button).performClick()
        ShadowLooper.idleMainLooper()
        // a wrong email is refused on the phone: nothing is sent
        assertTrue(LegacyScreenRoutes.otherTickets.none { it.get("userId")?.asString == "u-others" })

        host.findViewById<TextView>(R.id.customerSupportOther_email_editText).text = "ann@example.com"
        ButterKnifeClicks.enable()
        host.findViewById<View>(R.id.customerSupportOther_submit_button).performClick()
        // Sending runs asynchronously, so the test waits until a ticket with this user id appears.
        waitFor { LegacyScreenRoutes.otherTickets.any { it.get("userId")?.asString == "u-others" } }

        // last picks the newest ticket for this user, in case the shared list holds others.
        val ticket = LegacyScreenRoutes.otherTickets.last { it.get("userId")?.asString == "u-others" }
        assertEquals("cs_inquiries_payment_methods", ticket.get("type").asString)
        assertEquals("INBOUND", ticket.get("bound").asString)
        assertEquals("ann@example.com", ticket.get("email").asString)
        // After a successful send the form is cleared; the test waits for the detail field to
        // empty and then expects the type label to be empty too.
        waitFor { host.findViewById<TextView>(R.id.customerSupportOther_detail_editText).text.isEmpty() }
        assertEquals("", host.findViewById<TextView>(R.id.customerSupportOther_type_textView).text.toString())
    }

    @Test
    fun leavingTheFormWhileTheScreenStaysLaysItOutWithoutTheForm() {
        val host = Robolectric.buildActivity(AppCompatActivity::class.java).setup().get()
        host.supportFragmentManager.beginTransaction().add(android.R.id.content, OthersFragment()).commitNow()
        host.supportFragmentManager.beginTransaction().replace(android.R.id.content, androidx.fragment.app.Fragment()).commitNow()

        // Forces a layout of the whole window after the form's fragment is gone; there is no
        // assertion, so the test fails only if this throws.
        host.window.decorView.requestLayout()
        ShadowLooper.idleMainLooper()
    }
}
