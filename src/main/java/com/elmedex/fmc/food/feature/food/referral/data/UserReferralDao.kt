/*
 * Stores two referral flags in the "user_referral" Kotpref preference file; both read false until
 * set, and they persist across restarts.
 */
package com.elmedex.fmc.food.feature.food.referral.data

import android.content.Context
import com.chibatching.kotpref.KotprefModel

internal class UserReferralDao(context: Context) : KotprefModel(context) {

    override val kotprefName: String
        get() = "user_referral"

    var isTermConditionAccepted by booleanPref(default = false)
    var doNotAskInviteConfirmAgain by booleanPref(default = false)
}
