/*
 * Hosts the referral main screen: it inflates a layout holding a fragment container and, on first
 * creation only, puts a UserReferralMainFragment there. The deep link data from the launching
 * intent is forwarded as the fragment's argument under the same key.
 */
package com.elmedex.fmc.food.feature.food.referral.presentation.main

import android.os.Bundle

import androidx.fragment.app.FragmentContainerView
import androidx.fragment.app.commit

import com.linecorp.linemanth.android.base.data.model.deeplink.DeepLinkData
import com.elmedex.fmc.databinding.ActivityUserReferralMainBinding

import com.elmedex.linemanshared.common.base.BaseActivity

class UserReferralMainActivity : BaseActivity() {

    lateinit var fragmentContainer: FragmentContainerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityUserReferralMainBinding.inflate(layoutInflater).apply {
            fragmentContainer = contentView
        }
        setContentView(binding.root)
        // Skipped on recreation because the fragment manager restores the existing fragment, and
        // replacing it would discard that restored instance.
        if (savedInstanceState == null) {
            // Null when the intent has no extras or no such entry; null is still stored, and the
            // fragment then sees no deep link URI.
            val data = intent?.extras?.getParcelable<DeepLinkData>("deeplink_command_extra")
            supportFragmentManager.commit {
                replace(
                    fragmentContainer.id,
                    UserReferralMainFragment().apply {
                        arguments = Bundle().apply { putParcelable("deeplink_command_extra", data) }
                    },
                    null
                )
            }
        }
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
