/*
 * Hosts the slip upload screen for QR PromptPay payments. On first creation it reads deep link
 * data and a service from the launching intent, then hands both to a new
 * QRPromptPayUploadSlipFragment as arguments under the same keys, placed in
 * fragmentContainerQRPromptPayUploadSlip.
 */
package com.linecorp.linemanth.android.feature.promptpay.uploadslip.presentation

import android.os.Bundle
import androidx.fragment.app.Fragment
import androidx.fragment.app.k_2
import base.BaseActivity
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.constant.Service
import com.linecorp.linemanth.android.base.data.model.deeplink.QRPromptPayUploadSlipDeepLinkData
import com.linecorp.linemanth.android.feature.promptpay.databinding.ActivityFoodOrderQrPromptpayUploadSlipBinding
import g91.n_2
import uploadslip.QRPromptPayUploadSlipFragment

class FoodOrderQRPromptPayUploadSlipActivity : BaseActivity() {
    companion object {
        const val INITIAL_STATE = 0
    }
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        val binding = ActivityFoodOrderQrPromptpayUploadSlipBinding.inflate(layoutInflater)
        setContentView(binding.root)

        // This runs only on first creation, because after recreation the fragment manager restores
        // the existing fragment, and adding another would stack a second copy.
        if (savedInstanceState == null) {
            val uploadSlipDeepLinkData = intent?.let { intent ->
                j3.b_2.a(
                    intent,
                    "EXTRA_DEEPLINK_DATA",
                    QRPromptPayUploadSlipDeepLinkData::class.java
                )
            }
            // Falls back to Service.FOOD when there is no intent or the lookup yields null.
            val service = intent?.let { intent ->
                j3.b_2.b(intent, "EXTRA_SERVICE", Service::class.java)
            } ?: Service.FOOD

            val transaction = k_2.f(supportFragmentManager, supportFragmentManager)
            val fragment: Fragment = QRPromptPayUploadSlipFragment()
            fragment.arguments = q3.d_2.a(
                n_2("EXTRA_DEEPLINK_DATA", uploadSlipDeepLinkData),
                n_2("EXTRA_SERVICE", service)
            )
            transaction.e(R.id.fragmentContainerQRPromptPayUploadSlip, fragment, null)
            transaction.h()
        }
    }
}
