/*
 * Hosts the payment navigation graph in settings mode inside one container view. onCreate inflates
 * the layout, keeps the container and builds the nav host on a fresh start; onNewIntent stores the
 * new intent and rebuilds it. addPaymentFragment puts a SETTING-screen selection model and an
 * auto-finish flag read from the current intent into nav arguments, then replaces whatever
 * fragment sits in the container.
 */
package com.elmedex.linemanshared.feature.paymentsettings

import android.content.Intent
import android.os.Bundle
import androidx.fragment.app.FragmentContainerView
import androidx.navigation.fragment.NavHostFragment
import com.elmedex.linemanshared.common.base.BaseActivity
import com.linecorp.linemanth.R
import com.elmedex.linemanshared.feature.payment.data.SelectPaymentDataModel
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentSelectionModel
import com.elmedex.linemanshared.databinding.ActivityPaymentSettingsBinding
import payment.PaymentSettingsNavArgs

class PaymentSettingsActivity : BaseActivity() {

    /**
     * Lazy, so the binding is inflated once, on first access in onCreate, and onNewIntent reuses
     * the same view tree.
     */
    private val bindingLazy by lazy {
        ActivityPaymentSettingsBinding.inflate(layoutInflater)
    }

    private lateinit var fragmentContainer: FragmentContainerView

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(bindingLazy.root)
        fragmentContainer = bindingLazy.fragmentContainerViewPaymentSettingsNavhost

        // fragmentContainer must be assigned before this call because addPaymentFragment reads its
        // id; reading a lateinit property before assignment throws. A recreated activity keeps the
        // nav host its fragment manager restored.
        if (savedInstanceState == null) {
            addPaymentFragment()
        }
    }

    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        // Storing the new intent lets addPaymentFragment read EXTRAS_AUTO_FINISH from it rather
        // than from the intent that first launched the activity.
        setIntent(intent)
        fragmentContainer = bindingLazy.fragmentContainerViewPaymentSettingsNavhost
        addPaymentFragment()
    }

    fun addPaymentFragment() {
        // A null intent and a missing extra both give autoFinish false.
        val paymentNavArgs =
            PaymentSettingsNavArgs(
                data = SelectPaymentDataModel(
                    PaymentSelectionModel.Screen.SETTING,
                    null,
                    emptyList(),
                    null,
                    null,
                    null,
                ),
                showLogoOnly = false,
                autoFinish = intent?.getBooleanExtra("EXTRAS_AUTO_FINISH", false) ?: false,
            )

        val graph = R.navigation.navgraph_payment

        val navHostFragment = NavHostFragment.create(
            graph,
            paymentNavArgs.toBundle(),
        )

        // replace drops any nav host already in the container, so each call restarts the graph
        // with fresh arguments; marking it primary lets the fragment manager hand back navigation
        // to the nav host's own stack.
        supportFragmentManager.beginTransaction()
            .replace(fragmentContainer.id, navHostFragment)
            .setPrimaryNavigationFragment(navHostFragment)
            .commit()
    }
}
