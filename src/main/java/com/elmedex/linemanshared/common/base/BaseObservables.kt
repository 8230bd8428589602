package com.elmedex.linemanshared.common.base

import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.StateFlow

/** What every screen shows of its view model the same way: a busy state and short messages. */
interface BaseObservables {
    val loading: StateFlow<Boolean>
    val messages: Flow<String>
}
