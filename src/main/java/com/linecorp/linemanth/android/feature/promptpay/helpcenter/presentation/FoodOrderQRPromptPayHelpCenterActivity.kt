/*
 * Hosts the QR PromptPay help center fragment. On first creation only, it reads the deep link data
 * and service from its intent, copies them into the fragment's arguments under the same keys, and
 * adds the fragment to the container. Service falls back to FOOD when the extra is missing.
 */
package com.linecorp.linemanth.android.feature.promptpay.helpcenter.presentation

import android.os.Bundle

import androidx.fragment.app.commit

import base.BaseActivity

import com.linecorp.linemanth.android.base.data.constant.Service
import com.linecorp.linemanth.android.base.data.model.deeplink.QRPromptPayHelpCenterDeepLinkData
import com.linecorp.linemanth.android.feature.promptpay.databinding.ActivityFoodOrderQrPromptpayHelpCenterBinding

import compat.getParcelableExtraCompat
import compat.getSerializableExtraCompat

import helpcenter.QRPromptPayHelpCenterFragment

class FoodOrderQRPromptPayHelpCenterActivity : BaseActivity() {

    private lateinit var binding: ActivityFoodOrderQrPromptpayHelpCenterBinding
    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFoodOrderQrPromptpayHelpCenterBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // On recreation the fragment manager restores the fragment it added before. Returning here
        // stops a second copy being added on top.
        savedInstanceState?.run { return }

        val qrPromptPayHelpCenterDeepLinkData = intent?.getParcelableExtraCompat(
            "EXTRA_DEEPLINK_DATA", QRPromptPayHelpCenterDeepLinkData::class.java
        )
        // A missing extra or a null intent both give Service.FOOD, so the fragment always receives
        // a service.
        val service =
            intent?.getSerializableExtraCompat(
                "EXTRA_SERVICE", Service::class.java
            ) ?: Service.FOOD

        // Without deep link data no fragment is added, and the container stays empty.
        qrPromptPayHelpCenterDeepLinkData?.run {
            val fragment = QRPromptPayHelpCenterFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(
                    "EXTRA_DEEPLINK_DATA",
                    qrPromptPayHelpCenterDeepLinkData
                )
                putSerializable(
                    "EXTRA_SERVICE", service
                )
            }
            supportFragmentManager.commit {
                this.add(binding.fragmentContainer.id, fragment)
            }
        }
    }
}
