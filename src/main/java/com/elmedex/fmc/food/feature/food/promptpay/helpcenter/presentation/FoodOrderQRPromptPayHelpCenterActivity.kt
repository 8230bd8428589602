/*
 * Activity that shows the QR PromptPay help center by inflating a layout with a fragment
 * container. On first creation only, it takes the deep link parcel from the launch intent and
 * passes it to a new QRPromptPayHelpCenterFragment under the same key.
 */
package com.elmedex.fmc.food.feature.food.promptpay.helpcenter.presentation

import android.os.Bundle
import androidx.fragment.app.commit
import com.elmedex.linemanshared.common.base.BaseActivity
import com.linecorp.linemanth.android.base.data.model.deeplink.QRPromptPayHelpCenterDeepLinkData
import com.elmedex.fmc.databinding.ActivityFoodOrderQrPromptpayHelpCenterBinding
import helpcenter.QRPromptPayHelpCenterFragment

internal class FoodOrderQRPromptPayHelpCenterActivity : BaseActivity() {
    /**
     * Assigned in onCreate before setContentView; reading it earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: ActivityFoodOrderQrPromptpayHelpCenterBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFoodOrderQrPromptpayHelpCenterBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)

        // After recreation the fragment manager restores the fragment itself, so adding it again
        // here would stack a second copy.
        if (savedInstanceState == null) {
            val deepLinkDataExtra =
                intent?.getParcelableExtra<QRPromptPayHelpCenterDeepLinkData>("EXTRA_DEEPLINK_DATA")
            // With no extra, nothing is added and the container stays empty.
            if (deepLinkDataExtra != null) {
                supportFragmentManager.commit {
                    add(
                        binding.fragmentContainer.id,
                        QRPromptPayHelpCenterFragment().apply {
                            arguments = Bundle().apply {
                                putParcelable("EXTRA_DEEPLINK_DATA", deepLinkDataExtra)
                            }
                        },
                        null
                    )
                }
            }
        }
    }

    companion object {
        const val ZERO = 0
    }
}
