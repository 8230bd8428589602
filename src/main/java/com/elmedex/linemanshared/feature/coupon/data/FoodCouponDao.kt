/*
 * Preferences store that saves the current coupon as Gson JSON, together with an expiry value and
 * a private data version number.
 */
package com.elmedex.linemanshared.feature.coupon.data

import android.content.Context
import com.chibatching.kotpref.KotprefModel
import com.chibatching.kotpref.gsonpref.GsonNullablePref
import com.google.gson.reflect.TypeToken

internal class FoodCouponDao(context: Context) : KotprefModel(context) {

    private var dataVersion: Int by intPref()
    var couponEntity: CouponEntity? by GsonNullablePref<CouponEntity>(CouponEntityTypeToken().type, null, null, true)
    /**
     * Reads as -1 until a value is stored.
     */
    var couponExpired: Long by longPref(-1L)

    /**
     * Subclassing TypeToken captures CouponEntity's full type for GsonNullablePref.
     */
    class CouponEntityTypeToken : TypeToken<CouponEntity>()
}
