/*
 * Holds a delivery-mode flag behind a setter and getter, and declares no preference-backed
 * property of its own.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.data.model

import android.content.Context
import com.chibatching.kotpref.KotprefModel

class DeliveryModeDao(ctx: Context): KotprefModel(ctx) {

    override val kotprefName: String
        get() = "deliveryMode"

    // Kept in memory only, not stored in preferences
    private var deliveryMode = false

    /**
     * Each new instance starts at false, so the value lasts only as long as this object.
     */
    fun setDeliveryMode(isDelivery: Boolean) {
        deliveryMode = isDelivery
    }

    fun isDeliveryMode(): Boolean {
        return deliveryMode
    }

}
