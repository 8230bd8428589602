package promptpay

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedex.base.presentation.event.Event
import com.elmedex.fmc.food.feature.food.promptpay.common.data.QRPromptPayRepository
import com.google.gson.JsonParser
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext
import okhttp3.MediaType.Companion.toMediaType
import okhttp3.OkHttpClient
import okhttp3.Request
import okhttp3.RequestBody.Companion.toRequestBody
import retrofit2.HttpException

/**
 * Sends a payment slip: asks the backend for an upload token, uploads the picture with it, then
 * submits the uploaded picture so the backend checks the order's payment against it.
 */
class QRPromptPayUploadSlipViewModel(private val repository: QRPromptPayRepository) : ViewModel() {

    private val _loading = MutableLiveData(false)
    val loading: LiveData<Boolean> = _loading
    private val _submitted = MutableLiveData<Event<Unit>>()
    val submitted: LiveData<Event<Unit>> = _submitted
    /** The backend's reason when the slip is refused; null when it gave none. */
    private val _submitError = MutableLiveData<Event<String?>>()
    val submitError: LiveData<Event<String?>> = _submitError

    fun upload(orderId: String, picture: ByteArray) {
        if (_loading.value == true) return
        _loading.value = true
        viewModelScope.launch {
            try {
                val token = repository.getQRPromptPaySlipUploadToken(orderId)
                val objectId = withContext(Dispatchers.IO) { put(token.uploadUrl!!, token.token.orEmpty(), picture) }
                repository.submitQRPromptPaySlip(orderId, objectId)
                _submitted.value = Event(Unit)
            } catch (e: CancellationException) {
                throw e
            } catch (e: Exception) {
                _submitError.value = Event(message(e))
            } finally {
                _loading.value = false
            }
        }
    }

    /** Uploads the picture; the store answers with the id it keeps the picture under. */
    private fun put(url: String, token: String, picture: ByteArray): String {
        val request = Request.Builder().url(url).header("Authorization", token)
            .put(picture.toRequestBody("image/jpeg".toMediaType())).build()
        OkHttpClient().newCall(request).execute().use { response ->
            val body = response.body?.string().orEmpty()
            if (!response.isSuccessful) throw IllegalStateException(messageOf(body))
            return JsonParser.parseString(body).asJsonObject.get("objectId").asString
        }
    }

    private fun message(e: Exception): String? = when (e) {
        is HttpException -> messageOf(e.response()?.errorBody()?.string())
        else -> e.message
    }

    private fun messageOf(body: String?): String? =
        runCatching { JsonParser.parseString(body).asJsonObject.get("message").asString }.getOrNull()
}
