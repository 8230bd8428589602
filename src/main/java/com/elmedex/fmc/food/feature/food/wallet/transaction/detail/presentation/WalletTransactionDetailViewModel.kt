/*
 * Loads one wallet transaction for the detail screen and turns button actions into navigation
 * events. load reads the "transactionId" argument, fetches the transaction and fills header and
 * uiModels. The header's Help button carries an action of type HELP whose value is the transaction
 * id, so passing that action back to handleAction lands in openHelp. Each LiveData is created as a
 * MutableLiveData and cast back inside the class to be written, so only this class sets them.
 */
package com.elmedex.fmc.food.feature.food.wallet.transaction.detail.presentation

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.SavedStateHandle
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedex.base.presentation.event.Event
import com.elmedex.fmc.food.feature.food.wallet.common.data.WalletRemoteDataSource
import com.elmedex.fmc.food.feature.food.wallet.common.presentation.launchLoading
import com.elmedex.linemanshared.bff.uicomponent.data.model.base.BaseAction
import com.elmedex.linemanshared.common.base.BaseObservables
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow

/** One wallet transaction (the screen's "transactionId" argument) from /mobile/view/wallet/transaction/{id}: its rows and the toolbar's title and button. */
class WalletTransactionDetailViewModel(
    private val savedStateHandle: SavedStateHandle,
    private val remoteDataSource: WalletRemoteDataSource,
) : ViewModel(), BaseObservables {

    class Cta(val text: String?, val action: BaseAction?)
    class Header(val title: String?, val cta: Cta?)

    override val loading = MutableStateFlow(false)
    override val messages = MutableSharedFlow<String>(extraBufferCapacity = 1)

    val uiModels: LiveData<List<String>> = MutableLiveData()
    val header: LiveData<Header> = MutableLiveData()
    val openOrderDetail: LiveData<Event<String>> = MutableLiveData()
    val showConfirm: LiveData<Event<String>> = MutableLiveData()
    val openHelp: LiveData<Event<String>> = MutableLiveData()

    fun load() {
        viewModelScope.launchLoading(loading, messages) {
            // With no "transactionId" argument, or a response with null data, the block returns
            // and no LiveData changes. Null fields are dropped from the rows: a transaction with
            // no amount yields [title, date].
            val detail = remoteDataSource.getWalletTransactionDetail(savedStateHandle.get<String>("transactionId") ?: return@launchLoading).data ?: return@launchLoading
            (header as MutableLiveData).value = Header(detail.title, Cta("Help", BaseAction(HELP, detail.id)))
            (uiModels as MutableLiveData).value = listOfNotNull(detail.title, detail.amount, detail.date)
        }
    }

    /** Routes a button's action to the screen it opens. */
    fun handleAction(action: BaseAction?) {
        // A null action or a null value ends here, so no event is posted without a target value.
        val value = action?.value ?: return
        // Any type other than the three constants below is ignored. For example, a HELP action
        // with value "t1" posts Event("t1") to openHelp.
        val target = when (action.type) {
            ORDER_DETAIL -> openOrderDetail
            CONFIRM_LINK -> showConfirm
            HELP -> openHelp
            else -> return
        }
        (target as MutableLiveData).value = Event(value)
    }

    companion object {
        const val ORDER_DETAIL = "ORDER_DETAIL"
        const val CONFIRM_LINK = "CONFIRM_LINK"
        const val HELP = "HELP"
    }
}
