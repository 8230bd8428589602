package com.elmedex.parcel

import android.os.Looper
import backend.BackendStandIn
import backend.ParcelRoutes
import com.elmedex.parcel.di.parcelModule
import org.koin.core.context.loadKoinModules
import org.robolectric.Shadows.shadowOf
import java.time.Duration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Shared set-up of the parcel tests: the backend, the parcel Koin module, waiting for replies. */
object ParcelTestSupport {
    /** Taps a view as a user does (ButterKnife's click guard let through) and runs what the tap posted. */
    fun click(view: android.view.View) {
        testsupport.ButterKnifeClicks.enable()
        view.performClick()
        waitFor { true }
    }

    /** The form's dialog of [type], once it shows. */
    fun <T : androidx.fragment.app.DialogFragment> dialog(activity: net.zalralia.elmedex.view.postal.neworder.PsMakeOrderActivity, type: Class<T>): T {
        waitFor { activity.supportFragmentManager.fragments.any { type.isInstance(it) } }
        return type.cast(activity.supportFragmentManager.fragments.first { type.isInstance(it) })!!
    }


    fun start() {
        BackendStandIn.start()
        ParcelRoutes.orders.clear()
        loadKoinModules(parcelModule)
    }

    /** Runs the main looper (its clock too) until [done] holds (replies arrive on other threads), at most 5 s. */
    fun waitFor(done: () -> Boolean) {
        val end = System.currentTimeMillis() + 5000
        while (!done() && System.currentTimeMillis() < end) {
            shadowOf(Looper.getMainLooper()).idleFor(Duration.ofMillis(20))
            Thread.sleep(20)
        }
        shadowOf(Looper.getMainLooper()).idle()
    }

    /** Places an order on the backend stand-in as the new-order form sends it; returns its id. */
    fun placeOrder(courier: String, quantity: Int, recipient: String): String {
        val body = """{"courier_code":"$courier","size":50,"weight":1,"quantity":$quantity,"recipient_name":"$recipient","pickup_lat":"13.75","pickup_long":"100.50"}"""
        val request = Request.Builder().url(BackendStandIn.url() + "ps/app/api/v1/orders")
            .post(body.toRequestBody("application/json".toMediaType())).build()
        val reply = OkHttpClient().newCall(request).execute().use { it.body!!.string() }
        return com.google.gson.JsonParser.parseString(reply).asJsonObject["order_id"].asString
    }

    /** The visible texts under [root], laid out at phone size. */
    fun texts(root: android.view.View): List<String> {
        root.measure(android.view.View.MeasureSpec.makeMeasureSpec(1080, android.view.View.MeasureSpec.EXACTLY), android.view.View.MeasureSpec.makeMeasureSpec(4000, android.view.View.MeasureSpec.EXACTLY))
        root.layout(0, 0, 1080, 4000)
        val out = mutableListOf<String>()
        fun walk(v: android.view.View) {
            if (v is android.widget.TextView && v.text.isNotEmpty() && v.isShown) out += v.text.toString()
            if (v is android.view.ViewGroup) for (i in 0 until v.childCount) walk(v.getChildAt(i))
        }
        walk(root)
        return out
    }
}
