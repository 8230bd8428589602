package shared

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elmedex.base.presentation.event.Event

/** Activity-wide snackbar requests: a screen posts a message, the shown screen displays it. */
class SnackbarViewModel : ViewModel() {
    val showSnackbarEvent = MutableLiveData<Event<String>>()
}
