package promotion

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elmedex.base.presentation.event.Event

/** The restaurant screen's promotion: whether one runs, its messages, dialogs, links and the countdown to its end. */
class PromotionViewModel : ViewModel() {

    /** When the promotion the user uses now runs out (null: none). */
    class ExpiryStore {
        var currentUseExpiredAt: Long? = null
        fun clearCurrentUseExpiredAt() { currentUseExpiredAt = null }
    }

    /** Whether the promotion's info button shows. */
    class Flag(var value: Boolean) {
        fun set(newValue: Boolean) { value = newValue }
    }

    val expiryStore = ExpiryStore()
    val showInfoButton = Flag(false)
    var countDownTimer: CountDownTimer? = null

    internal val mutablePromotionState = MutableLiveData<Boolean>()
    val promotionState: LiveData<Boolean> get() = mutablePromotionState
    internal val mutablePromotionDialogEvent = MutableLiveData<Event<String>>()
    val promotionDialogEvent: LiveData<Event<String>> get() = mutablePromotionDialogEvent
    internal val mutableCountdownEvent = MutableLiveData<Event<Long>>()
    val countdownEvent: LiveData<Event<Long>> get() = mutableCountdownEvent
    internal val mutablePromotionExpiredEvent = MutableLiveData<Event<Unit>>()
    val promotionExpiredEvent: LiveData<Event<Unit>> get() = mutablePromotionExpiredEvent
    internal val mutablePromotionMessageEvent = MutableLiveData<Event<String>>()
    val promotionMessageEvent: LiveData<Event<String>> get() = mutablePromotionMessageEvent
    internal val mutablePromotionNavigateEvent = MutableLiveData<Event<String>>()
    val promotionNavigateEvent: LiveData<Event<String>> get() = mutablePromotionNavigateEvent

    /** The promotion ran out: it stops showing and the expiry is dropped. */
    fun expire() {
        expiryStore.clearCurrentUseExpiredAt()
        mutablePromotionState.value = false
        mutablePromotionExpiredEvent.value = Event(Unit)
    }
}
