/*
 * Runs the card registration flow of the payment method screen end to end under Robolectric. The
 * screen opens with cash chosen, and a tap on the card option posts a register request and opens a
 * VIEW page. The test then plays the page's return link back as a new intent. setUp restarts the
 * backend, clears the taxi routes and reloads the Koin modules so the screen's dependencies see
 * the current Application. waitFor bridges each asynchronous step, and the confirm request must
 * carry the transaction id taken from the page link.
 */
package com.elmedex.taxi.payment.presentation

import android.content.Intent
import android.net.Uri
import android.os.SystemClock
import android.view.MotionEvent
import android.view.View
import android.widget.TextView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.TaxiRoutes
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel
import com.elmedex.taxi.di.taxiModule
import com.elmedex.taxi.payment.widget.CheckableConstraintLayout
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.koin.core.context.loadKoinModules
import org.koin.dsl.binds
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import testsupport.requests
import testsupport.sent
import testsupport.waitFor

@RunWith(RobolectricTestRunner::class)
class TaxiPaymentMethodActivityTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
        TaxiRoutes.reset()
        // Koin keeps the Application it started with across tests; the registration page opens from the current one.
        val app = ApplicationProvider.getApplicationContext<android.app.Application>()
        // Binds the current Application, also under Context, and then loads taxiModule on top, so
        // the module's definitions resolve against this test's application.
        loadKoinModules(listOf(org.koin.dsl.module { single<android.app.Application> { app } binds arrayOf(android.content.Context::class) }, taxiModule))
    }

    /**
     * Sends a real down/up touch pair at (1,1) with one timestamp instead of calling performClick,
     * so the view's own touch handling decides whether this counts as a tap.
     */
    private fun tap(view: View) {
        val t = SystemClock.uptimeMillis()
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_DOWN, 1f, 1f, 0))
        view.dispatchTouchEvent(MotionEvent.obtain(t, t, MotionEvent.ACTION_UP, 1f, 1f, 0))
    }

    @Test
    fun choosingCardRegistersOneAndComesBackWithItChosen() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), TaxiPaymentMethodActivity::class.java)
            .putExtra("extra.TAXI.PAYMENT_TYPE.METHOD", PaymentDomainModel.PaymentType.CASH)
        val controller = Robolectric.buildActivity(TaxiPaymentMethodActivity::class.java, intent).setup()
        val activity = controller.get()
        val cash = activity.findViewById<CheckableConstraintLayout>(R.id.button_method_cash)
        val card = activity.findViewById<CheckableConstraintLayout>(R.id.button_method_rlp)
        assertTrue(cash.isChecked)

        tap(card)
        // Registration is asynchronous, so the test waits until the register call is recorded. It
        // then asserts again so that a timeout fails with the list of paths seen.
        waitFor { requests().any { it.path == "/taxi/v1/payment/rlp/register" } }
        assertTrue(requests().map { it.path }.toString(), requests().any { it.path == "/taxi/v1/payment/rlp/register" })
        val app = shadowOf(ApplicationProvider.getApplicationContext<android.app.Application>())
        var page: Intent? = null
        // The page may be started from the application context or from the activity, so each poll
        // checks both shadows.
        waitFor { page = app.nextStartedActivity ?: shadowOf(activity).nextStartedActivity; page != null }
        assertEquals(Intent.ACTION_VIEW, page!!.action)
        // Taken from the page URL's query, this id must later appear in the confirm request body.
        val transactionId = page!!.data!!.getQueryParameter("transactionId")!!

        // the page ends at the return link it was given, which this screen (on top) takes as a new intent
        val back = Intent(Intent.ACTION_VIEW, Uri.parse(page!!.data!!.getQueryParameter("redirectUri") + "?transactionId=$transactionId"))
        // Checks that the manifest routes the return link to this activity, since newIntent alone
        // would skip intent resolution.
        val targets = activity.packageManager.queryIntentActivities(back, 0).map { it.activityInfo.name }
        assertTrue(targets.toString(), TaxiPaymentMethodActivity::class.java.name in targets)
        // setClass pins the intent to this activity, and controller.newIntent delivers it the way
        // the screen on top would receive it.
        controller.newIntent(back.setClass(activity, TaxiPaymentMethodActivity::class.java))
        waitFor { card.isChecked }
        assertTrue(card.isChecked)
        assertEquals(false, cash.isChecked)
        assertEquals("Your trip is paid with VISA **** 4242 (My card)", activity.findViewById<TextView>(R.id.label_guidance).text.toString())
        // sent() returns the recorded POST to the confirm path. Its JSON transactionId must equal
        // the one from the page link, which ties the confirm call to this registration.
        assertEquals(transactionId, sent("POST", "/taxi/v1/payment/rlp/confirm").json()!!.asJsonObject.get("transactionId").asString)
    }
}
