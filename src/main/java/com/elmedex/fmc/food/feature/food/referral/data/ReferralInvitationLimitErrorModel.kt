package com.elmedex.fmc.food.feature.food.referral.data

import com.linecorp.linemanth.android.base.data.model.core.error.BaseErrorModel
import kotlinx.parcelize.Parcelize

/**
 * The message is stored privately and is not readable outside this class.
 */
@Parcelize
class ReferralInvitationLimitErrorModel(
    private val message: String,
) : BaseErrorModel()
