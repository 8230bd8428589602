/*
 * Wraps one promotion under the JSON key data, which stays null when that key is missing.
 */
package com.elmedex.linemanshared.data.model.api.promotion

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.android.parcel.Parcelize

@Parcelize
data class PromotionDetailResponse(
    @SerializedName("data")
    var data: PromotionDetail? = null
): Parcelable
