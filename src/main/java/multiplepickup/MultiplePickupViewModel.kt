package multiplepickup

import android.os.CountDownTimer
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.linecorp.linemanth.android.base.data.repository.multiplepickup.MultiplePickupRepository
import dateutil.DateParser

/**
 * Multiple pickup: while the cart adds to another restaurant's order (its POI id), a countdown
 * to [countDownTarget] (epoch ms: when the first order of the multiple pickup stops taking others)
 * says how long another order can still join.
 */
class MultiplePickupViewModel(val cartRepository: FoodCartRepository, multiplePickupRepository: MultiplePickupRepository) : ViewModel() {
    var countDownTimer: CountDownTimer? = null
    var countDownTarget: Long = DateParser.parse(multiplePickupRepository.firstOrder?.details?.expiredAt)?.time ?: 0L
    private val mutableSecondsLeft = MutableLiveData<Long?>(null)
    /** Seconds left to join; null when no countdown runs. */
    val secondsLeft: LiveData<Long?> = mutableSecondsLeft

    fun startCountDownTimer(orderPoiId: String, target: Long) {
        countDownTimer?.cancel()
        val left = target - System.currentTimeMillis()
        if (orderPoiId.isEmpty() || left <= 0) {
            mutableSecondsLeft.value = null
            return
        }
        countDownTimer = object : CountDownTimer(left, 1000L) {
            override fun onTick(millisUntilFinished: Long) {
                mutableSecondsLeft.value = millisUntilFinished / 1000
            }

            override fun onFinish() {
                mutableSecondsLeft.value = null
            }
        }.start()
    }

    override fun onCleared() {
        countDownTimer?.cancel()
    }
}
