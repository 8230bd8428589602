/*
 * Opens the QR PromptPay introduction screen and checks that the refund text arrives from the
 * backend while the content shows and the error view stays hidden. The screen is built directly,
 * and the test polls the refund text until it fills or five seconds pass.
 */
package com.elmedex.fmc.food.feature.food.promptpay

import android.os.Looper
import android.view.View
import android.widget.TextView
import backend.BackendStandIn
import com.elmedex.fmc.food.feature.food.promptpay.introduction.presentation.FoodOrderQRPromptPayIntroductionActivity
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import testsupport.requests

@RunWith(RobolectricTestRunner::class)
class QRPromptPayIntroductionTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    @Test
    fun theIntroductionShowsHowRefundsReachTheWallet() {
        val screen = Robolectric.buildActivity(FoodOrderQRPromptPayIntroductionActivity::class.java).setup().get()
        val refund = screen.findViewById<TextView>(R.id.refundText)
        val deadline = System.currentTimeMillis() + 5000
        // The loop gives the load up to 5 s. Each pass moves the main looper clock 50 ms and
        // sleeps 10 ms of real time, so work finishing on other threads can post back.
        while (refund.text.isNullOrEmpty() && System.currentTimeMillis() < deadline) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(50))
            Thread.sleep(10)
        }

        // The actual text is passed as the failure message, so a wrong or empty text shows up in
        // the report.
        assertTrue(refund.text.toString(), refund.text.contains("goes back to your wallet (now"))
        assertEquals(View.VISIBLE, screen.findViewById<View>(R.id.scrollView).visibility)
        assertEquals(View.GONE, screen.findViewById<View>(R.id.errorView).visibility)
        assertTrue(requests().any { it.path == "/mobile/food/v1/qr-promptpay/introduction" })
    }
}
