/*
 * Shows the QR PromptPay info fragment and can show a snackbar on top of it. IntentFactory writes
 * the deep link data, snackbar model, service and instant package flag under fixed keys. onCreate
 * reads those keys on first creation only and passes the deep link data, service and flag on as
 * fragment arguments. A null snackbar model or null deep link data skips the matching step.
 */
package com.linecorp.linemanth.android.feature.promptpay.qrinfo.presentation

import android.content.Context
import android.content.Intent
import android.os.Bundle

import androidx.fragment.app.commit

import base.BaseActivity

import com.linecorp.linemanth.android.base.data.constant.Service
import com.linecorp.linemanth.android.base.data.model.deeplink.FoodQRPromptPayInfoDeepLinkData
import com.linecorp.linemanth.android.coreui.v3.component.snackbar.model.LineManSnackbarUiModel
import com.linecorp.linemanth.android.feature.promptpay.databinding.ActivityFoodOrderQrPromptpayBinding

import compat.getParcelableExtraCompat
import compat.getSerializableExtraCompat

import qrinfo.FoodOrderQRPromptPayFragment

import snackbar.showLineManSnackbar

class FoodOrderQRPromptPayActivity : BaseActivity() {

    private lateinit var binding: ActivityFoodOrderQrPromptpayBinding

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        binding = ActivityFoodOrderQrPromptpayBinding.inflate(
            layoutInflater
        )
        setContentView(binding.root)
        // This early return also skips the snackbar, so a recreated activity does not show it
        // again.
        savedInstanceState?.run { return }

        val foodQRPromptPayInfoDeepLinkData =
            intent?.getParcelableExtraCompat(
                "com.elmedex.fmc.food.feature.food.promptpay.qrinfo.presentation.DEEP_LINK_DATA",
                FoodQRPromptPayInfoDeepLinkData::class.java
            )
        val snackBarUiModel = intent?.getParcelableExtraCompat(
            "EXTRA_SNACK_BAR", LineManSnackbarUiModel::class.java
        )
        val service =
            intent.getSerializableExtraCompat("EXTRA_SERVICE", Service::class.java) ?: Service.FOOD
        // The flag is false when the caller never set it.
        val queryInstantPackage = intent.getBooleanExtra(
            "EXTRA_QUERY_INSTANT_PACKAGE", false
        )

        // The fragment gets the same key strings the intent used, with service and flag added, and
        // is created only when deep link data exists.
        foodQRPromptPayInfoDeepLinkData?.run {
            val fragment = FoodOrderQRPromptPayFragment()
            fragment.arguments = Bundle().apply {
                putParcelable(
                    "com.elmedex.fmc.food.feature.food.promptpay.qrinfo.presentation.DEEP_LINK_DATA",
                    foodQRPromptPayInfoDeepLinkData
                )
                putSerializable("EXTRA_SERVICE", service)
                putBoolean("EXTRA_QUERY_INSTANT_PACKAGE", queryInstantPackage)
            }
            supportFragmentManager.commit { add(binding.fragmentContainer.id, fragment) }
        }

        // The snackbar is anchored to the root view and shown right after the fragment commit is
        // queued.
        intent?.run {
            snackBarUiModel?.run {
                showLineManSnackbar(binding.root, snackbarUiModel = this)
            }
        }
    }

    /**
     * Writes the extras under exactly the keys onCreate reads. Passing a null deep link data or
     * snackbar model stores null, so the activity adds no fragment or shows no snackbar.
     */
    object IntentFactory {
        fun createIntent(
            context: Context,
            foodQRPromptPayInfoDeepLinkData: FoodQRPromptPayInfoDeepLinkData?,
            snackbarUiModel: LineManSnackbarUiModel?,
            service: Service,
            queryInstantPackage: Boolean
        ): Intent {
            return Intent(
                context,
                FoodOrderQRPromptPayActivity::class.java
            ).apply {
                putExtra(
                    "com.elmedex.fmc.food.feature.food.promptpay.qrinfo.presentation.DEEP_LINK_DATA",
                    foodQRPromptPayInfoDeepLinkData
                )
                putExtra("EXTRA_SNACK_BAR", snackbarUiModel)
                putExtra("EXTRA_SERVICE", service)
                putExtra(
                    "EXTRA_QUERY_INSTANT_PACKAGE", queryInstantPackage
                )
            }
        }
    }
}
