/*
 * Fetches the wallet's transaction history into data and turns taps into navigation to the detail
 * screen. onViewCreated runs the request through launchLoading with the loading and messages
 * flows. onTransactionClick emits a NavDirections on viewEventsFlow for the fragment to navigate
 * with.
 */
package com.elmedex.fmc.food.feature.food.wallet.transaction.history.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.NavDirections
import com.elmedex.fmc.R
import com.elmedex.fmc.food.feature.food.wallet.common.data.WalletRemoteDataSource
import com.elmedex.fmc.food.feature.food.wallet.common.presentation.launchLoading
import com.elmedex.fmc.food.feature.food.wallet.transaction.detail.model.TransactionDetail
import com.elmedex.linemanshared.common.base.BaseObservables
import com.google.gson.Gson
import com.google.gson.JsonObject
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** Every transaction of the wallet, newest first, from /mobile/view/wallet/history. */
class WalletTransactionHistoryViewModel(private val remoteDataSource: WalletRemoteDataSource) : ViewModel(), BaseObservables {

    override val loading = MutableStateFlow(false)
    override val messages = MutableSharedFlow<String>(extraBufferCapacity = 1)

    private val _data = MutableStateFlow<List<TransactionDetail>>(emptyList())
    val data: StateFlow<List<TransactionDetail>> = _data
    private val _viewEvents = MutableSharedFlow<NavDirections>(extraBufferCapacity = 1)
    val viewEventsFlow: Flow<NavDirections> = _viewEvents

    fun onViewCreated() {
        viewModelScope.launchLoading(loading, messages) {
            val page = remoteDataSource.getWalletTransactionHistory()
            // The response data is turned into a JSON tree and its "transactions" array is read
            // element by element. If data is not a JSON object or has no such array, the list
            // becomes empty.
            val json = Gson().toJsonTree(page.data) as? JsonObject
            _data.value = json?.getAsJsonArray("transactions")
                ?.map { Gson().fromJson(it, TransactionDetail::class.java) }.orEmpty()
        }
    }

    fun onTransactionClick(transactionId: String) {
        // tryEmit never suspends. With no collector the direction is discarded, and with a single
        // buffer slot a second tap is lost while the first is still undelivered.
        _viewEvents.tryEmit(object : NavDirections {
            override fun getActionId() = R.id.action_walletTransactionHistoryFragment_to_walletTransactionDetailFragment
            // The id is stored under "transactionId", the key WalletTransactionDetailViewModel
            // reads from its SavedStateHandle.
            override fun getArguments() = android.os.Bundle().apply { putString("transactionId", transactionId) }
        })
    }
}
