package com.elmedex.fmc.food.feature.food.wallet.common.presentation

import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.launch

/** A wallet page's request: [loading] is on while [block] runs; a failure's text goes to [messages] (cancellation goes on). */
internal fun CoroutineScope.launchLoading(loading: MutableStateFlow<Boolean>, messages: MutableSharedFlow<String>, block: suspend () -> Unit) {
    launch {
        loading.value = true
        try {
            block()
        } catch (e: CancellationException) {
            throw e
        } catch (e: Exception) {
            messages.tryEmit(e.message ?: e.toString())
        } finally {
            loading.value = false
        }
    }
}
