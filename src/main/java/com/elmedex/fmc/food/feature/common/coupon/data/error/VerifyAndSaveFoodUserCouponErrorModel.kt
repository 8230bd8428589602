/*
 * Parcelable error that carries the message of a failed coupon verify-and-save.
 */
package com.elmedex.fmc.food.feature.common.coupon.data.error

import com.elmedex.linemanshared.data.error.BaseErrorModel
import kotlinx.android.parcel.Parcelize

@Parcelize
class VerifyAndSaveFoodUserCouponErrorModel(
    val message: String,
) : BaseErrorModel()
