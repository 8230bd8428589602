/*
 * Hosts the QR PromptPay introduction screen by inflating its view binding, setting it as content
 * and placing a QRPromptPayIntroductionFragment in the fragment container.
 */
package com.elmedex.fmc.food.feature.food.promptpay.introduction.presentation

import android.os.Bundle

import androidx.fragment.app.commit

import com.elmedex.linemanshared.common.base.BaseActivity

import com.elmedex.fmc.databinding.ActivityFoodOrderQrPromptpayIntroductionBinding

import introduction.QRPromptPayIntroductionFragment

class FoodOrderQRPromptPayIntroductionActivity : BaseActivity() {

    private lateinit var binding: ActivityFoodOrderQrPromptpayIntroductionBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFoodOrderQrPromptpayIntroductionBinding.inflate(layoutInflater)
        setContentView(binding.root)
        // On recreation the fragment manager restores the fragment itself, so adding it only on
        // first creation avoids a second copy.
        if (savedInstanceState == null) {
            supportFragmentManager.commit {
                replace(binding.fragmentContainer.id, QRPromptPayIntroductionFragment())
            }
        }
    }
}
