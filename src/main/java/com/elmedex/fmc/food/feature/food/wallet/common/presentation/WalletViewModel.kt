/*
 * Gives the wallet host screen a single navigation event once initialize is called. It also
 * supplies fixed values for the busy-state and message contract.
 */
package com.elmedex.fmc.food.feature.food.wallet.common.presentation

import androidx.lifecycle.ViewModel
import com.elmedex.linemanshared.common.base.BaseObservables
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.emptyFlow

/** The wallet screen: once initialized it hands its pages to the wallet navigation graph. */
class WalletViewModel : ViewModel(), BaseObservables {

    /**
     * Never changes, because nothing here writes to it.
     */
    override val loading: StateFlow<Boolean> = MutableStateFlow(false)
    /**
     * An empty flow, so the host screen never receives a message from this view model.
     */
    override val messages: Flow<String> = emptyFlow()

    /**
     * A replay of one lets a collector that starts after initialize still receive the event.
     * Calling initialize again replaces the replayed value.
     */
    private val navigationEvents = MutableSharedFlow<Unit>(replay = 1)

    /**
     * tryEmit does not suspend. With the one-slot replay buffer, the event is stored even if
     * nobody is collecting yet.
     */
    fun initialize() {
        navigationEvents.tryEmit(Unit)
    }

    fun getNavigationEvents(): Flow<Unit> = navigationEvents
}
