/*
 * Parcelable referral error model whose only state is a private message.
 */
package com.elmedex.fmc.food.feature.food.referral.data

import com.elmedex.linemanshared.data.error.BaseErrorModel
import kotlinx.parcelize.Parcelize

@Parcelize
class ReferralAlreadyInvitedErrorModel(
    private val message: String,
) : BaseErrorModel()
