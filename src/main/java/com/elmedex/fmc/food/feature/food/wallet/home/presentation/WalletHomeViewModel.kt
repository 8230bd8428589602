/*
 * load fetches the wallet main page, converts its data into WalletHomeUiModel and pushes each
 * section into its own replaying flow. It then sets the two visibility flags so that either the
 * introduction or the transaction detail is shown. Loading and error text go through
 * launchLoading. Top-up and history taps emit NavDirections for the fragment to navigate with.
 * Transaction taps and loadMore are no-ops on this page.
 */
package com.elmedex.fmc.food.feature.food.wallet.home.presentation

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.NavDirections
import com.elmedex.fmc.R
import com.elmedex.fmc.food.feature.food.wallet.common.data.WalletRemoteDataSource
import com.elmedex.fmc.food.feature.food.wallet.common.presentation.launchLoading
import com.elmedex.linemanshared.common.base.BaseObservables
import com.google.gson.Gson
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** The wallet home: balance, the introduction for a wallet without history, and the latest transactions. */
class WalletHomeViewModel(private val remoteDataSource: WalletRemoteDataSource) : ViewModel(), BaseObservables {

    /**
     * Turned on and off by launchLoading around each load.
     */
    override val loading = MutableStateFlow(false)
    /**
     * One buffered slot lets launchLoading's tryEmit hand over a failure message while a collector
     * is busy. If nothing is collecting, the message is dropped.
     */
    override val messages = MutableSharedFlow<String>(extraBufferCapacity = 1)

    /**
     * A replay of one means a view that starts collecting again redraws the last balance without a
     * reload; the introduction and detail flows below work the same way.
     */
    val balance = MutableSharedFlow<WalletHomeUiModel.Balance>(replay = 1)
    val introduction = MutableSharedFlow<WalletHomeUiModel.Introduction>(replay = 1)
    val detail = MutableSharedFlow<WalletHomeUiModel.Detail>(replay = 1)
    /**
     * Exposed read-only, but created as a MutableStateFlow that load casts back in order to write
     * it.
     */
    val introductionVisible: StateFlow<Boolean> = MutableStateFlow(false)
    val detailVisible: StateFlow<Boolean> = MutableStateFlow(false)
    /**
     * tryEmit from a tap succeeds while a collector is busy, thanks to the single buffered slot;
     * with no collector the direction is dropped.
     */
    private val _navigation = MutableSharedFlow<NavDirections>(extraBufferCapacity = 1)
    val navigation: Flow<NavDirections> = _navigation

    fun load() {
        viewModelScope.launchLoading(loading, messages) {
            val page = remoteDataSource.getWalletMain()
            // Serializing page.data to a JSON tree and reading it back converts whatever type the
            // data field holds into the UI model.
            val model = Gson().run { fromJson(toJsonTree(page.data), WalletHomeUiModel::class.java) }
            balance.emit(model.balance)
            // A null section is not emitted, so its flow keeps replaying the previous value; the
            // visibility flags below decide what is shown.
            model.introduction?.let { introduction.emit(it) }
            model.detail?.let { detail.emit(it) }
            // A null detail and an empty list both count as no transactions. Example: no
            // transactions with an introduction present makes introductionVisible true and
            // detailVisible false; one transaction flips both.
            val hasTransactions = !model.detail?.transactions.isNullOrEmpty()
            (introductionVisible as MutableStateFlow).value = !hasTransactions && model.introduction != null
            (detailVisible as MutableStateFlow).value = hasTransactions
        }
    }

    /**
     * Navigates by action id through the fragment that collects navigation.
     */
    fun onTopUpClick() {
        _navigation.tryEmit(ActionOnlyNavDirections(R.id.action_walletHomeFragment_to_walletTopUpFragment))
    }

    /**
     * Like onTopUpClick, this only emits the action for the history page.
     */
    fun onHistoryClick() {
        _navigation.tryEmit(ActionOnlyNavDirections(R.id.action_walletHomeFragment_to_walletTransactionHistoryFragment))
    }

    /** The introduction's button: its TOP_UP action opens the top-up page. */
    fun onButtonClick(action: String?) {
        // A null action or anything other than TOP_UP is ignored.
        if (action == ACTION_TOP_UP) onTopUpClick()
    }

    /** The home shows each transaction's summary only. */
    fun onTransactionClick(transactionId: String) = Unit

    /** The home lists the latest transactions only; there is no further page to load. */
    fun loadMore() = Unit

    /**
     * ACTION_TOP_UP is the action string the introduction's button must carry for onButtonClick to
     * open top-up.
     */
    companion object {
        const val ACTION_TOP_UP = "TOP_UP"
    }
}
