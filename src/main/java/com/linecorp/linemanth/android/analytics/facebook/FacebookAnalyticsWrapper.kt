/*
 * Builds Gson JSON strings describing an order's contents and its fixed content types, using the
 * data class's serialized field names.
 */
package com.linecorp.linemanth.android.analytics.facebook

import androidx.annotation.Keep
import com.google.gson.Gson
import com.linecorp.linemanth.android.base.local.LineManProfileProvider
import com.google.gson.annotations.SerializedName
import sg.AnalyticsBase
import x8.Tracker

class FacebookAnalyticsWrapper(
    private val profileProvider: LineManProfileProvider,
    private val tracker: Tracker,
) : AnalyticsBase() {

    private var enabled = false

    @Keep
    internal data class Content(
        @SerializedName("id") val id: String?,
        @SerializedName("quantity") val quantity: Int,
        @SerializedName("item_price") val itemPrice: Double,
    )

    companion object {
        private fun buildContentsJson(params: Map<String, Any?>): String {
            // There is always exactly one item, with quantity 1. A missing or non-String
            // restaurantId gives a null id. foodFee counts only when it is stored as a Double, so
            // an Int 120 yields 0.0.
            val contents = arrayOf(
                Content(
                    id = params["restaurantId"] as? String,
                    quantity = 1,
                    itemPrice = (params["foodFee"] as? Double)?.toDouble() ?: 0.0)
            )
            // Gson drops null fields by default, so with no id this gives
            // [{"quantity":1,"item_price":250.0}].
            return Gson().toJson(contents)
        }

        private fun getContentTypesJson(): String {
            val contentTypes = arrayOf("product", "local_service_business")
            return Gson().toJson(contentTypes)
        }
    }
}
