/*
 * Hosts the PromptPay QR info screen. On first creation it copies the deep-link data from the
 * launching intent into the arguments of a new FoodQRPromptPayInfoFragment and adds that fragment
 * to the container. It also shows a snackbar if the intent carries one.
 */
package com.elmedex.fmc.food.feature.food.promptpay.qrinfo.presentation

import android.os.Bundle
import androidx.fragment.app.commit
import com.linecorp.linemanth.android.base.data.model.deeplink.FoodQRPromptPayInfoDeepLinkData
import com.linecorp.linemanth.android.coreui.v3.component.snackbar.ElmeDexSnackbarUiModel
import com.linecorp.linemanth.android.coreui.v3.component.snackbar.showElmeDexSnackbar
import com.elmedex.fmc.databinding.ActivityFoodOrderQrPromptpayBinding
import com.elmedex.linemanshared.common.base.BaseActivity
import wz.FoodQRPromptPayInfoFragment

class FoodOrderQRPromptPayActivity : BaseActivity() {

    private lateinit var binding: ActivityFoodOrderQrPromptpayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFoodOrderQrPromptpayBinding.inflate(layoutInflater)
        setContentView(binding.rootLayout)

        // Skipped on recreation because the fragment manager restores the fragment it already
        // added; adding again would stack a second copy and show the snackbar twice.
        if (savedInstanceState == null) {
            val data = intent?.getParcelableExtra<FoodQRPromptPayInfoDeepLinkData>(
                "com.elmedex.fmc.food.feature.food.promptpay.qrinfo.presentation.DEEP_LINK_DATA"
            )
            // Without deep-link data no fragment is added and the container stays empty.
            data?.let {
                val fragment = FoodQRPromptPayInfoFragment().apply {
                    arguments = Bundle().apply {
                        // The fragment's arguments reuse the same key string as the intent extra.
                        putParcelable(
                            "com.elmedex.fmc.food.feature.food.promptpay.qrinfo.presentation.DEEP_LINK_DATA",
                            it
                        )
                    }
                }
                supportFragmentManager.commit {
                    add(binding.fragmentContainer.id, fragment)
                }
            }

            intent?.getParcelableExtra<ElmeDexSnackbarUiModel>("EXTRA_SNACK_BAR")?.let { model ->
                binding.rootLayout.showElmeDexSnackbar(model)
            }
        }
    }
}
