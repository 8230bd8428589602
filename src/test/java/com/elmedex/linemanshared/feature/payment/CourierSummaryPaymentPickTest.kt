package com.elmedex.linemanshared.feature.payment

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView
import androidx.appcompat.app.AlertDialog
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.P3Routes
import com.elmedex.fmc.messenger.feature.main.presentation.MessengerMainActivity
import com.elmedex.fmc.messenger.feature.main.presentation.MessengerMainViewModel
import com.elmedex.fmc.messenger.feature.summary.presentation.MessengerSummaryActivity
import com.google.gson.JsonParser
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.component.field.LineManTextInput
import org.junit.Assert.assertEquals
import org.junit.Before
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.Robolectric
import org.robolectric.RobolectricTestRunner
import org.robolectric.Shadows.shadowOf
import org.robolectric.shadows.ShadowDialog
import org.robolectric.shadows.ShadowLooper

/** The courier summary's payment row opens the payment picker; the method picked there goes to the quote. */
@RunWith(RobolectricTestRunner::class)
class CourierSummaryPaymentPickTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
        P3Routes.payments[""] = mutableListOf(
            JsonParser.parseString("""{"providerName":"CASH","id":"CASH"}""").asJsonObject,
            JsonParser.parseString("""{"providerName":"ELMEDEX_CREDIT_CARD","id":"CC1","info":{"creditCardNumber":"4111111111114242","creditCardBrandDisplay":"VISA"}}""").asJsonObject,
        )
        P3Routes.defaultPayment.remove("")
    }

    private fun waitFor(condition: () -> Boolean) {
        repeat(250) {
            if (condition()) return
            Thread.sleep(20)
            ShadowLooper.idleMainLooper()
        }
    }

    private fun texts(view: View): List<String> = when (view) {
        is TextView -> if (view.isShown) listOf(view.text.toString()) else emptyList()
        is ViewGroup -> (0 until view.childCount).flatMap { texts(view.getChildAt(it)) }
        else -> emptyList()
    }

    private fun fillStop(activity: Activity, stopId: Int, place: String, name: String, phone: String) {
        val stop = activity.findViewById<View>(stopId)
        stop.findViewById<View>(R.id.addressArea).performClick()
        val dialog = ShadowDialog.getLatestDialog() as AlertDialog
        val index = (0 until dialog.listView.adapter.count).first { dialog.listView.adapter.getItem(it) == place }
        dialog.listView.performItemClick(null, index, index.toLong())
        ShadowLooper.idleMainLooper()
        stop.findViewById<LineManTextInput>(R.id.nameInput).setText(name)
        stop.findViewById<LineManTextInput>(R.id.phoneInput).setText(phone)
    }

    @Test
    fun thePickedMethodIsSetOnTheQuote() {
        val main = Robolectric.buildActivity(MessengerMainActivity::class.java,
            MessengerMainActivity.createIntent(ApplicationProvider.getApplicationContext())).setup().get()
        val form = androidx.lifecycle.ViewModelProvider(main)[MessengerMainViewModel::class.java]
        waitFor { form.content.value != null }
        fillStop(main, R.id.messenger_main_stop_sender, "Siam Paragon", "Ann", "0812345678")
        fillStop(main, R.id.messenger_main_stop_recipient, "Chatuchak Market", "Bee", "0898765432")
        main.findViewById<Button>(R.id.button_messenger_main_quote).performClick()
        val next = main.findViewById<Button>(R.id.button_messenger_main_next)
        waitFor { next.isEnabled }
        next.performClick()
        val summary = Robolectric.buildActivity(MessengerSummaryActivity::class.java, shadowOf(main).nextStartedActivity).setup().get()
        waitFor { "Bee" in texts(summary.window.decorView) }

        summary.findViewById<View>(R.id.layout_summary_payment).performClick()
        var list: RecyclerView? = null
        waitFor {
            list = summary.findViewById(R.id.recyclerview_select_payment_user)
            list?.let {
                it.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
                it.layout(0, 0, 1080, 1920)
            }
            (list?.childCount ?: 0) == 2
        }
        val card = (0 until list!!.childCount).map { list!!.getChildAt(it) as TextView }.single { it.text.startsWith("VISA") }
        card.performClick()
        waitFor { BackendStandIn.received.any { it.method == "PUT" && it.path.endsWith("/payment") } }

        val update = BackendStandIn.received.last { it.method == "PUT" && it.path.endsWith("/payment") }
        assertEquals("CC1", update.json()!!.asJsonObject["paymentId"].asString)
    }
}
