package snackbar

import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elmedex.base.presentation.event.Event

/** Messages any fragment of the activity asks to show as a snackbar. */
class SnackbarViewModel : ViewModel() {
    val showSnackbarEvent = MutableLiveData<Event<String>>()
}
