/*
 * Looks a message up by id in the Leanplum inbox. When found, it is marked read and complete
 * fires; otherwise error is set. loading is true only for the duration of the call. LiveData
 * values are set directly, so loadDetail must run on the main thread.
 */
package appinbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.leanplum.Leanplum
import com.linecorp.linemanth.android.analytics.tracking.data.TrackEvent
import com.linecorp.linemanth.android.analytics.tracking.usecase.TrackingUseCase
import tracking.AppInboxTracker

/** One inbox message opened: loading it marks it read in the Leanplum inbox. */
class AppInboxDetailViewModel(trackingUseCase: TrackingUseCase<TrackEvent>) : ViewModel() {

    val tracker = AppInboxTracker(trackingUseCase, viewModelScope)

    private val _error = MutableLiveData<Throwable>()
    val error: LiveData<Throwable> = _error
    private val _loading = MutableLiveData<Boolean>()
    val loading: LiveData<Boolean> = _loading
    private val _complete = MutableLiveData<Unit>()
    val complete: LiveData<Unit> = _complete

    suspend fun loadDetail(messageId: String?) {
        _loading.value = true
        val message = messageId?.let { Leanplum.getInbox().getMessage(it) }
        // A null id also ends here, giving the text "No inbox message null".
        if (message == null) _error.value = NoSuchElementException("No inbox message $messageId")
        else {
            message.read()
            _complete.value = Unit
        }
        _loading.value = false
    }
}
