/*
 * Gson-mapped invite-friend result holding an optional daily quota; the no-argument constructors
 * give Gson defaults of a null quota and zeroed counts.
 */
package com.elmedex.fmc.food.feature.food.referral.data

import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserReferralInviteFriendResponse(
    @SerializedName("quota") val quota: Quota?,
) : Parcelable {

    @Parcelize
    data class Quota(
        @SerializedName("dailyRemaining") val dailyRemaining: Int,
        @SerializedName("dailyTotal") val dailyTotal: Int,
    ) : Parcelable {

        /**
         * Fields absent from the JSON stay at zero remaining of zero total.
         */
        constructor() : this(
            dailyRemaining = 0,
            dailyTotal = 0,
        )
    }

    constructor() : this(
        quota = null,
    )
}
