package com.elmedex.fmc.food.feature.food.referral.data

import android.content.Context
import preference.DefaultPreferenceStore
import preference.PreferenceDao

internal class UserReferralDao(context: Context) : PreferenceDao(context, DefaultPreferenceStore) {

    override fun preferenceName(): String {
        return "user_referral"
    }

    /**
     * Both flags read false until they are first set.
     */
    var isTermConditionAccepted by booleanPreference(defaultValue = false)
    var doNotAskInviteConfirmAgain by booleanPreference(defaultValue = false)
}
