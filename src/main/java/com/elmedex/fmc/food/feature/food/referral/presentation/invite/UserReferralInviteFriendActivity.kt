/*
 * Hosts the invite-friend screen by inflating its layout with view binding and setting its root as
 * the content, adding no logic beyond the base activity.
 */
package com.elmedex.fmc.food.feature.food.referral.presentation.invite

import android.os.Bundle

import com.elmedex.fmc.databinding.ActivityUserReferralInviteFriendBinding

import com.elmedex.linemanshared.common.base.BaseActivity

class UserReferralInviteFriendActivity : BaseActivity() {

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(ActivityUserReferralInviteFriendBinding.inflate(layoutInflater).root)
    }
}
