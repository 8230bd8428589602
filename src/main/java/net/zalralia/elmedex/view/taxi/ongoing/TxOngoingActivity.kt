package net.zalralia.elmedex.view.taxi.ongoing

import androidx.activity.ComponentActivity
import org.koin.androidx.viewmodel.ext.android.viewModel

class TxOngoingActivity : ComponentActivity() {

    /**
     * Koin creates the view model lazily, on first access of this property.
     */
    private val viewModel: TaxiOngoingViewModel by viewModel()
}
