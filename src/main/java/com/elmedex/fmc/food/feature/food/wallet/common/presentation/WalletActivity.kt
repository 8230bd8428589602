/*
 * Hosts the wallet navigation flow: onCreate sets the layout, subscribes to the view model and
 * only then initializes it, and each navigation event attaches the wallet graph to the navHost
 * controller.
 */
package com.elmedex.fmc.food.feature.food.wallet.common.presentation

import android.os.Bundle
import androidx.navigation.findNavController
import com.elmedex.fmc.R
import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.extensions.observe
import org.koin.androidx.viewmodel.ext.android.viewModel

class WalletActivity : BaseActivity() {

    private val viewModel: WalletViewModel by viewModel()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.wallet)
        
        // Initialize ViewModel observables first
        observeViewModel()
        
        // Initialize ViewModel
        viewModel.initialize()
    }
    
    private fun observeViewModel() {
        subscribeToBaseObservables(viewModel)

        observe(this, viewModel.getNavigationEvents()) {
            handleNavigation()
        }
    }

    private fun handleNavigation() {
        // setGraph replaces any graph already set and opens its start destination, so a repeated
        // event restarts the flow.
        findNavController(R.id.navHost).setGraph(R.navigation.nav_wallet)
    }

    companion object
}
