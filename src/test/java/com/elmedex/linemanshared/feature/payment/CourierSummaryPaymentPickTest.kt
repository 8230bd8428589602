package com.elmedex.linemanshared.feature.payment

import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import backend.BackendStandIn
import backend.AddressPaymentRoutes
import com.elmedex.fmc.messenger.openCourierSummary
import com.google.gson.JsonParser
import com.linecorp.linemanth.R
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import testsupport.requests
import testsupport.waitFor

/** The courier summary's payment row opens the payment picker; the method picked there goes to the quote. */
@RunWith(RobolectricTestRunner::class)
class CourierSummaryPaymentPickTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
        AddressPaymentRoutes.payments[""] = mutableListOf(
            JsonParser.parseString("""{"providerName":"CASH","id":"CASH"}""").asJsonObject,
            JsonParser.parseString("""{"providerName":"ELMEDEX_CREDIT_CARD","id":"CC1","info":{"creditCardNumber":"4111111111114242","creditCardBrandDisplay":"VISA"}}""").asJsonObject,
        )
        AddressPaymentRoutes.defaultPayment.remove("")
    }

    @Test
    fun thePickedMethodIsSetOnTheQuote() {
        val summary = openCourierSummary()

        summary.findViewById<View>(R.id.layout_summary_payment).performClick()
        var list: RecyclerView? = null
        waitFor {
            list = summary.findViewById(R.id.recyclerview_select_payment_user)
            list?.let {
                // The list is measured and laid out at 1080 by 1920 on each poll, because a
                // RecyclerView creates row views only during layout; childCount stays 0 until the
                // loaded items have been laid out.
                it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                it.layout(0, 0, 1080, 1920)
            }
            (list?.childCount ?: 0) == 2
        }
        // Rows are plain TextViews; the card row is the one whose label starts with the brand
        // display VISA, and single fails if none or more than one does.
        val card = (0 until list!!.childCount).map { list!!.getChildAt(it) as TextView }.single { it.text.startsWith("VISA") }
        card.performClick()
        waitFor { requests().any { it.method == "PUT" && it.path.endsWith("/payment") } }

        // The pattern [^/]+ matches exactly one path segment, the quote id, and last takes the
        // newest such request if several were sent.
        val update = requests().last { it.method == "PUT" && it.path.matches(Regex("/mobile/data/messenger/quote/[^/]+/payment")) }
        assertEquals("CC1", update.json()!!.asJsonObject["paymentId"].asString)
    }
}
