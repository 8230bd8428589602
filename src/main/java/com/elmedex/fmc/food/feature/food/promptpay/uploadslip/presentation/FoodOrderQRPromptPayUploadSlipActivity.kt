/*
 * Hosts the PromptPay slip-upload screen by inflating its layout and adding a
 * QRPromptPayUploadSlipFragment to the container. The order id and optional click-source screen
 * flow from the launching intent into the fragment's arguments under the same keys. The fragment
 * is added only on first creation and only when an order id is present.
 */
package com.elmedex.fmc.food.feature.food.promptpay.uploadslip.presentation

import android.os.Bundle
import androidx.core.os.bundleOf
import androidx.fragment.app.commit
import com.elmedex.linemanshared.common.base.BaseActivity
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import com.elmedex.fmc.databinding.ActivityFoodOrderQrPromptpayUploadSlipBinding
import promptpay.QRPromptPayUploadSlipFragment

internal class FoodOrderQRPromptPayUploadSlipActivity : BaseActivity() {

    companion object {
        const val DEFAULT_VALUE = 0
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        ActivityFoodOrderQrPromptpayUploadSlipBinding.inflate(layoutInflater).apply { setContentView(rootLayout) }
        // Only on first creation, because after recreation the fragment manager restores the
        // existing fragment and adding another would stack a duplicate.
        if (savedInstanceState == null) {
            // With no order id, nothing is added and the container stays empty.
            intent?.getStringExtra("EXTRA_ORDER_ID")?.let { orderId ->

                val clickSourceScreen: TSScreen? = intent?.getParcelableExtra("EXTRA_CLICK_SOURCE_SCREEN")
                supportFragmentManager.commit {
                    val fragment = QRPromptPayUploadSlipFragment().apply {
                        arguments = bundleOf(
                            "EXTRA_ORDER_ID" to orderId,
                            "EXTRA_CLICK_SOURCE_SCREEN" to clickSourceScreen,
                        )
                    }
                    add(
                        R.id.fragmentContainerQRPromptPayUploadSlip,
                        fragment,
                    )
                }
            }
        }
    }

}
