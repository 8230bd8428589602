/*
 * Drives the order-update dialogs through LiveData events. checkPrice loads the order and
 * publishes its prices, confirmOrder sends the acceptance, and the last two methods only post
 * events for the screen. All network work goes through one private helper that runs a blocking
 * OkHttp call on the IO dispatcher and returns a status code with parsed JSON. checkPrice must run
 * before showCancelOrderDialog, because it stores the order id that the cancel event carries.
 */
package com.elmedex.fmc.food.feature.food.order.updatestatus

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedex.fmc.food.feature.food.order.updatestatus.confirmprice.presentation.model.ConfirmResult
import com.elmedex.fmc.food.feature.food.order.updatestatus.confirmprice.presentation.model.PriceDetails
import com.google.gson.JsonObject
import com.google.gson.JsonParser
import com.linecorp.linemanth.android.base.config.AppConfiguration
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody

/**
 * The order-update dialogs of one activity: loads an order's changed prices, sends the customer's
 * price confirmation, and asks the screen to cancel the order or call the driver.
 */
class FoodOrderDialogViewModel : ViewModel() {
    /**
     * One client is reused for every call this view model makes.
     */
    private val client = OkHttpClient()
    /**
     * Only checkPrice sets this. confirmOrder takes its id as a parameter and leaves this field
     * unchanged.
     */
    private var orderId: String? = null
    private val checkPrice = MutableLiveData<Unit>()
    private val showMessage = MutableLiveData<String>()
    private val cancelOrder = MutableLiveData<String>()
    private val confirmResult = MutableLiveData<ConfirmResult>()
    private val priceDetails = MutableLiveData<PriceDetails>()

    fun checkPriceEvent(): LiveData<Unit> = checkPrice
    fun showMessageEvent(): LiveData<String> = showMessage
    fun cancelOrderEvent(): LiveData<String> = cancelOrder
    fun confirmResultEvent(): LiveData<ConfirmResult> = confirmResult
    fun priceDetailsEvent(): LiveData<PriceDetails> = priceDetails

    /**
     * The trailing slash is trimmed, so the path's leading slash is the only one between base and
     * path.
     */
    private fun url(path: String) = "${AppConfiguration.baseUrl(null).trimEnd('/')}$path"

    /** Null body sends a GET. Answers the status code and the parsed JSON body. */
    private suspend fun call(path: String, body: String? = null): Pair<Int, JsonObject?> = withContext(Dispatchers.IO) {
        val builder = Request.Builder().url(url(path))
        if (body != null) builder.post(body.toRequestBody("application/json".toMediaType()))
        // A network exception maps to status 0 with no body. A body that is not a JSON object
        // still returns its real status, with a null object.
        runCatching {
            client.newCall(builder.build()).execute().use { response ->
                response.code to runCatching { JsonParser.parseString(response.body?.string()).asJsonObject }.getOrNull()
            }
        }.getOrElse { 0 to null }
    }

    /** Loads the order's prices from the backend and shows them. */
    fun checkPrice(orderId: String) {
        this.orderId = orderId
        viewModelScope.launch {
            val (code, order) = call("/lm-food/api/v1/user/order/$orderId")
            // Any status other than exactly 200, or a body that is not a JSON object, ends the
            // load. The server's message is shown if the body has one; otherwise a fallback naming
            // the order is shown.
            if (code != 200 || order == null) {
                showMessage.value = order?.get("message")?.asString ?: "Could not load order $orderId"
                return@launch
            }
            // Each price is formatted with the baht sign and two decimals; for example, 45.5
            // becomes ฿45.50.
            fun baht(key: String) = "฿%.2f".format(order.get(key).asDouble)
            priceDetails.value = PriceDetails(order.get("status").asString, baht("subtotal"), baht("deliveryFee"), baht("total"))
            // The prices are set before the check-price event, so an observer reacting to the
            // event can already read them.
            checkPrice.value = Unit
        }
    }

    fun confirmOrder(orderId: String) {
        viewModelScope.launch {
            // The body always accepts the new price; this class has no request that declines it.
            val (code, answer) = call("/lm-food/api/v1/user/order/$orderId/confirm-price", "{\"accept\":true}")
            // Success means status 200 exactly. The server's message is passed on either way and
            // is null when the body has none.
            confirmResult.value = ConfirmResult(code == 200, answer?.get("message")?.asString)
        }
    }

    fun showCancelOrderDialog() {
        // Before any checkPrice call the id is null and no event is posted.
        orderId?.let { cancelOrder.value = it }
    }

    fun callDriver() {
        // Only posts a message; nothing here places a call.
        showMessage.value = "Calling your driver"
    }
}
