/*
 * Sends a cancel request for one order and reports the result on the main thread. attach must be
 * called first, because it stores the context, the dialog fragment and the success callback that
 * cancelOrder uses later.
 */
package com.elmedex.fmc.food.feature.food.order.common.cancelorder.presentation

import android.content.Context
import android.os.Handler
import android.os.Looper
import android.widget.Toast
import com.elmedex.linemanshared.common.base.BaseDialogFragment
import com.linecorp.linemanth.android.base.config.AppConfiguration
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/** Cancels a food order at the backend for a screen; a successful cancel calls back, a failed one shows why. */
class CancelOrderPresenter {
    private var context: Context? = null
    private var fragment: BaseDialogFragment? = null
    private var onCancelSuccess: () -> Unit = {}

    fun attach(context: Context, fragment: BaseDialogFragment, onCancelSuccess: () -> Unit) {
        this.context = context
        this.fragment = fragment
        this.onCancelSuccess = onCancelSuccess
    }

    fun cancelOrder(orderId: String) {
        val base = AppConfiguration.baseUrl(context)
        // The URL is the base URL with any trailing slash trimmed, followed by the cancel path
        // with the order id. The body is an empty JSON object.
        val request = Request.Builder().url("${base.trimEnd('/')}/lm-food/api/v1/user/order/$orderId/cancel")
            .post("{}".toRequestBody("application/json".toMediaType())).build()
        Thread {
            // The call runs on a new thread. A thrown exception and a status outside 200 to 299
            // both count as failure.
            val ok = runCatching { OkHttpClient().newCall(request).execute().use { it.isSuccessful } }.getOrDefault(false)
            Handler(Looper.getMainLooper()).post {
                // If the dialog is no longer added when the answer arrives, or attach never ran,
                // the result is dropped: there is no callback and no toast.
                if (fragment?.isAdded != true) return@post
                if (ok) onCancelSuccess() else Toast.makeText(context, "Could not cancel order $orderId", Toast.LENGTH_SHORT).show()
            }
        }.start()
    }
}
