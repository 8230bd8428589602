/*
 * Fetches the introduction from the repository in viewModelScope and publishes it in introduction.
 * error is set to false on success and true on any failure other than cancellation.
 */
package introduction

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedex.fmc.food.feature.food.promptpay.common.data.QRPromptPayRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import promptpayintroduction.QRPromptPayIntroduction

/** The QR PromptPay introduction page: its content, or an error the user can retry. */
class QRPromptPayIntroductionViewModel(private val repository: QRPromptPayRepository) : ViewModel() {

    private val _introduction = MutableLiveData<QRPromptPayIntroduction>()
    val introduction: LiveData<QRPromptPayIntroduction> = _introduction
    private val _error = MutableLiveData<Boolean>()
    val error: LiveData<Boolean> = _error

    fun load() {
        viewModelScope.launch {
            try {
                _introduction.value = repository.getQRPromptPayIntroduction()
                // On failure this line is skipped and the last introduction stays in place, so
                // only error changes.
                _error.value = false
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _error.value = true
            }
        }
    }
}
