package com.elmedex.linemanshared.feature.paymentsettings

import android.content.Intent
import android.os.Looper
import android.view.View
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import androidx.test.core.app.ApplicationProvider
import backend.BackendStandIn
import backend.P3Routes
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

@RunWith(RobolectricTestRunner::class)
class PaymentSettingsActivityTest {

    @Before
    fun setUp() {
        BackendStandIn.start()
        P3Routes.payments[""] = mutableListOf(
            JsonParser.parseString("""{"providerName":"ELMEDEX_WALLET","id":"W1","info":{"provider":"BANK"}}""").asJsonObject,
            JsonParser.parseString("""{"providerName":"RLP","id":"R1","info":{"paymentMethod":"BALANCE"}}""").asJsonObject,
        )
        P3Routes.defaultPayment[""] = "R1"
    }

    @Test
    fun showsTheUsersRegisteredMethodsWithTheDefaultAndWhatCanStillBeAdded() {
        val intent = Intent(ApplicationProvider.getApplicationContext(), PaymentSettingsActivity::class.java)
        val activity = Robolectric.buildActivity(PaymentSettingsActivity::class.java, intent).setup().get()

        val list = activity.findViewById<RecyclerView>(R.id.recyclerview_select_payment_user)
        val end = System.currentTimeMillis() + 5000
        while (System.currentTimeMillis() < end && (list.adapter?.itemCount ?: 0) < 2) {
            shadowOf(Looper.getMainLooper()).idle()
            Thread.sleep(10)
        }
        list.measure(View.MeasureSpec.makeMeasureSpec(1080, View.MeasureSpec.EXACTLY), View.MeasureSpec.makeMeasureSpec(1920, View.MeasureSpec.EXACTLY))
        list.layout(0, 0, 1080, 1920)

        assertEquals(listOf("Wallet", "RLP\nDefault"), (0 until list.childCount).map { (list.getChildAt(it) as TextView).text.toString() })
        val titles = arrayListOf<View>().also { activity.window.decorView.findViewsWithText(it, "Payment settings", View.FIND_VIEWS_WITH_TEXT) }
        assertTrue(titles.isNotEmpty())
        // the user has no credit card yet: the other-methods list offers one
        assertEquals(1, activity.findViewById<RecyclerView>(R.id.recyclerview_select_payment_other).adapter!!.itemCount)
    }
}
