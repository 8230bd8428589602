package com.elmedex.fmc.food.feature.food.referral.data

import android.os.Parcelable
import jg.c_2
import kotlinx.parcelize.Parcelize

@Parcelize
data class UserReferralInviteFriendResponse(
    @c_2("quota") val quota: Quota?,
) : Parcelable {

    @Parcelize
    data class Quota(
        @c_2("dailyRemaining") val dailyRemaining: Int,
        @c_2("dailyTotal") val dailyTotal: Int,
    ) : Parcelable {

        /**
         * The no-argument form gives zero remaining out of a zero daily total.
         */
        constructor() : this(
            dailyRemaining = 0,
            dailyTotal = 0,
        )
    }

    /**
     * The no-argument form leaves the quota null.
     */
    constructor() : this(
        quota = null,
    )
}
