/*
 * Gives screens' view models a shared base: a loading flag that starts at false, a stream of short
 * messages and a live unknown-error event.
 */
package common

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elmedex.base.presentation.event.Event
import com.elmedex.linemanshared.common.base.BaseObservables
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow

/** A screen's shared state: its busy flag, short messages and the unknown-error message. */
open class BaseViewModel : ViewModel(), BaseObservables {
    override val loading: StateFlow<Boolean> = MutableStateFlow(false)
    /**
     * Built with no replay, so a message emitted while nothing collects it is dropped.
     */
    override val messages: Flow<String> = MutableSharedFlow()
    val openUnknownErrorDialog = MutableLiveData<Event<String>>()
}
