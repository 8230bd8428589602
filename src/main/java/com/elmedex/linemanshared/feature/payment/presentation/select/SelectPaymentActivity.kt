/*
 * Hosts the payment-selection navigation graph and hands the chosen payment back to the caller. A
 * caller builds the launch Intent with IntentFactory, and onCreate reads those same two extras,
 * packs them into SelectPaymentNavArgs and attaches a NavHostFragment. finish then returns the
 * view model's paymentInfo, if set, as the result. The extra keys must match between createIntent,
 * onCreate and whoever reads the result.
 */
package com.elmedex.linemanshared.feature.payment.presentation.select

import android.app.Activity
import android.content.Context
import android.content.Intent
import android.os.Bundle
import androidx.navigation.fragment.NavHostFragment
import com.elmedex.linemanshared.common.base.BaseActivity
import com.linecorp.linemanth.R
import com.elmedex.linemanshared.feature.payment.data.SelectPaymentDataModel
import navargs.SelectPaymentNavArgs
import org.koin.androidx.viewmodel.ext.android.viewModel

class SelectPaymentActivity : BaseActivity() {

    private val viewModel: SelectPaymentViewModel by viewModel()

    /**
     * Setting the result here, before super.finish, covers every way the screen closes. When
     * paymentInfo is null no result is set, so the caller sees the default RESULT_CANCELED.
     */
    override fun finish() {
        viewModel.paymentInfo?.let { paymentInfo ->
            Intent().apply {
                putExtra("EXTRA_PAYMENT_INFO", paymentInfo)
            }.also {
                setResult(Activity.RESULT_OK, it)
            }
        }
        super.finish()
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.activity_select_payment)

        val showOnlySelectedPayment =
            intent.getBooleanExtra("EXTRA_SHOW_ONLY_SELECTED_PAYMENT", false)
        val dataModel =
            intent.getParcelableExtra<SelectPaymentDataModel>("EXTRA_SELECT_PAYMENT")

        // Skipped on restore because the fragment manager re-creates the existing nav host, and
        // replacing it would discard its restored back stack. Without a data model no graph is
        // shown.
        if (dataModel != null && savedInstanceState == null) {
            SelectPaymentNavArgs(dataModel, showOnlySelectedPayment,false).let {
                NavHostFragment.create(R.navigation.navgraph_payment, it.toBundle())
            }.also { navHostFragment ->
                supportFragmentManager.beginTransaction().apply {
                    replace(R.id.fragment_select_payment_nav_host, navHostFragment)
                    // As primary navigation fragment it receives back presses for the nested
                    // graph.
                    setPrimaryNavigationFragment(navHostFragment)
                    commit()
                }
            }
        }
    }

    object IntentFactory {
        fun createIntent(
            context: Context,
            dataModel: SelectPaymentDataModel,
            showOnlySelectedPayment: Boolean,
        ): Intent {
            return Intent(context, SelectPaymentActivity::class.java).apply {
                putExtra("EXTRA_SELECT_PAYMENT", dataModel)
                putExtra("EXTRA_SHOW_ONLY_SELECTED_PAYMENT", showOnlySelectedPayment)
            }
        }
    }

}
