/*
 * Walks the wallet screen from its home balance to the top-up page, then checks two outcomes. A
 * chosen preset amount is posted to BackendStandIn and confirmed by a toast. An amount that is too
 * large is turned down on the page with no new POST. Both tests start from openTopUp, which waits
 * for the backend's data before each step.
 */
package com.elmedex.fmc.food.feature.food.wallet

import android.os.Looper
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.appcompat.app.AppCompatActivity
import backend.BackendStandIn
import com.elmedex.fmc.food.feature.food.wallet.common.presentation.WalletActivity
import com.elmedex.linemanshared.common.view.linemandls.ElmedexInputTextLayout
import com.elmedex.linemanshared.common.view.linemandls.cart.ElmedexCartButton
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Assert.assertTrue
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowToast
import testsupport.await
import testsupport.requests
import testsupport.sent

/**
 * The top-up page opens inside the same WalletActivity, so every lookup goes through that one
 * activity.
 */
@RunWith(RobolectricTestRunner::class)
class WalletActivityTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
    }

    /**
     * A depth-first search for the first shown TextView whose text contains the given string.
     * Matching a substring lets a test match a message by its opening words alone.
     */
    private fun textView(view: View, text: String): TextView? = when {
        view is TextView && view.isShown && view.text.contains(text) -> view
        view is ViewGroup -> (0 until view.childCount).firstNotNullOfOrNull { textView(view.getChildAt(it), text) }
        else -> null
    }

    /** The wallet home with its balance, then the top-up page opened from its top-up button. */
    private fun openTopUp(): AppCompatActivity {
        val wallet = Robolectric.buildActivity(WalletActivity::class.java).setup().get()
        // Waits until the balance text is non-empty, so the home has loaded before the currency
        // label is read.
        await { wallet.findViewById<TextView>(R.id.textview_wallet_home_balance)?.text?.takeIf { it.isNotEmpty() } }
        assertEquals("THB", wallet.findViewById<TextView>(R.id.textview_wallet_home_thb).text.toString())
        wallet.findViewById<View>(R.id.button_wallet_home_top_up).performClick()
        // The top-up page counts as ready once its third preset amount has a label.
        await { wallet.findViewById<TextView>(R.id.button_wallet_topup_third_amount)?.text?.takeIf { it.isNotEmpty() } }
        return wallet
    }

    @Test
    fun choosingAnAmountAndConfirmingTopsUpTheWallet() {
        val wallet = openTopUp()
        assertEquals("฿500", wallet.findViewById<TextView>(R.id.button_wallet_topup_third_amount).text.toString())

        // The second preset fills the input with 300, without the currency sign the preset labels
        // show.
        wallet.findViewById<View>(R.id.button_wallet_topup_second_amount).performClick()
        shadowOf(Looper.getMainLooper()).idle()
        assertEquals("300", wallet.findViewById<ElmedexInputTextLayout>(R.id.linemaninputtextlayout_wallet_topup_input).getText())
        wallet.findViewById<ElmedexCartButton>(R.id.linemancartbutton_wallet_confirm_topup).button.performClick()

        // await retries until a toast has been shown, and that toast's text must start with the
        // amount.
        val message = await { ShadowToast.getTextOfLatestToast() }
        assertTrue(message, message.startsWith("Topped up 300 THB"))
        val request = sent("POST", "/mobile/wallet/top-up")
        // The POST body's amount field carries the same 300, read as a string.
        assertEquals("300", request.json()!!.asJsonObject.get("amount").asString)
    }

    @Test
    fun anAmountAboveWhatTheWalletCanStillHoldIsRefusedBeforeSending() {
        val wallet = openTopUp()
        // The POST count is taken before the attempt, so only a POST made by this test would
        // change it.
        val posts = requests().count { it.path == "/mobile/wallet/top-up" && it.method == "POST" }

        // 6000 is above what the page accepts. The error text is matched by its opening words
        // only.
        wallet.findViewById<ElmedexInputTextLayout>(R.id.linemaninputtextlayout_wallet_topup_input).setText("6000")
        wallet.findViewById<ElmedexCartButton>(R.id.linemancartbutton_wallet_confirm_topup).button.performClick()
        shadowOf(Looper.getMainLooper()).idle()

        assertTrue(textView(wallet.window.decorView, "Top up between 20 and") != null)
        // An unchanged count means the refused amount was never sent.
        assertEquals(posts, requests().count { it.path == "/mobile/wallet/top-up" && it.method == "POST" })
    }
}
