/*
 * Checks the taxi menu's entries after reaching the menu as the user does. The request screen is
 * built, its user-info toolbar button is clicked, and the menu is launched from the intent that
 * click started. Each test then clicks one entry and reads the started intent, the finishing state
 * or the shown dialog. Before every test the backend, map services and location are set up.
 */
package net.zalralia.elmedex.view.taxi.menu

import net.zalralia.elmedex.view.taxi.TaxiTestData
import android.content.Intent
import android.os.Looper
import androidx.test.core.app.ApplicationProvider
import com.linecorp.linemanth.R
import net.zalralia.elmedex.view.taxi.makeorder.TxMakeOrderActivity
import net.zalralia.elmedex.view.taxi.menu.history.TxTripHistoryActivity
import org.junit.Assert.assertEquals
import org.junit.Assert.assertFalse
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.requests

@RunWith(RobolectricTestRunner::class)
class TxMenuActivityTest {

    @Before
    fun setUp() {
        TaxiTestData.start()
        TaxiTestData.googleServices()
        // Turning location on gives the request screen a pickup, as it would have before the user
        // opens the menu.
        TaxiTestData.locationOn()
    }

    /** As the taxi request screen's user menu opens it. */
    private fun start(): TxMenuActivity {
        val request = Robolectric.buildActivity(TxMakeOrderActivity::class.java,
            Intent().setClassName(ApplicationProvider.getApplicationContext(), TxMakeOrderActivity.CLASS_NAME)).setup().get()
        request.findViewById<android.view.View>(R.id.toolbar_user_info).performClick()
        return Robolectric.buildActivity(TxMenuActivity::class.java, shadowOf(request).nextStartedActivity).setup().get()
    }

    @Test
    fun tripHistoryOpensTheHistoryScreen() {
        val activity = start()
        activity.findViewById<android.view.View>(R.id.tx_menu_trip_history).performClick()
        assertEquals(TxTripHistoryActivity::class.java.name, shadowOf(activity).nextStartedActivity.component!!.className)
    }

    @Test
    fun joinDriverWithoutTheDriverAppOrAStoreKeepsTheMenuOpen() {
        val activity = start()
        // checkActivities(true) makes startActivity throw when no activity resolves the intent.
        // Neither the driver app nor a store can therefore be opened here.
        shadowOf(activity.application).checkActivities(true)
        activity.findViewById<android.view.View>(R.id.tx_menu_join_driver).performClick()
        // The menu stays open when neither target could be opened.
        assertFalse(activity.isFinishing)
    }

    @Test
    fun contactSupportDuringATripAsksBeforeOpeningTheChat() {
        // An existing trip is what makes contact support ask before opening anything.
        net.zalralia.elmedex.view.taxi.TaxiTestData.requestTrip()
        val activity = start()
        activity.findViewById<android.view.View>(R.id.tx_menu_cs).performClick()
        var dialog: com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog? = null
        // Polls for up to 5 seconds of real time, idling the main looper and sleeping 10 ms
        // between checks. The dialog only appears after background work completes.
        val end = System.currentTimeMillis() + 5000
        while (dialog == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            dialog = activity.supportFragmentManager.fragments.filterIsInstance<com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog>().firstOrNull()
            Thread.sleep(10)
        }
        assertTrue(dialog != null)
        // Nothing is started while the dialog waits for an answer.
        assertEquals(null, shadowOf(activity).nextStartedActivity)
    }

    @Test
    fun contactSupportWithoutATripOpensTheSupportChat() {
        val activity = start()
        activity.findViewById<android.view.View>(R.id.tx_menu_cs).performClick()
        var started: Intent? = null
        val end = System.currentTimeMillis() + 5000
        while (started == null && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idle()
            started = shadowOf(activity).nextStartedActivity
            Thread.sleep(10)
        }
        // The taxi status is fetched before the screen chooses between the dialog and the chat.
        assertTrue(requests().any { it.path == "/taxi/v1/status" })
        assertEquals(Intent.ACTION_VIEW, started!!.action)
        // The chat opens as a view intent whose URI path ends with the chat page. The URI itself
        // serves as the failure message.
        assertTrue(started.data.toString(), started.data!!.path!!.endsWith("/web/cs/chat"))
    }
}
