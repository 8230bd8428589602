package net.zalralia.elmedex.view.taxi.common

import android.os.Handler
import android.os.Looper
import com.elmedex.linemanshared.data.model.api.LmResult
import retrofit2.Call
import retrofit2.Callback
import retrofit2.Response

/**
 * A taxi API callback: a response whose LmResult has result code 0 goes to [onSuccess]; an HTTP
 * error, a non-zero result code or a failed call goes to [onError] with its message. Both run on
 * the main thread.
 */
abstract class TxResponseCallback<T : LmResult<*>> : Callback<T> {

    abstract fun onSuccess(call: Call<T>, response: T)

    abstract fun onError(call: Call<T>, loaderResult: LoaderResult)

    private val main = Handler(Looper.getMainLooper())

    override fun onResponse(call: Call<T>, response: Response<T>) {
        main.post { deliver(call, response) }
    }

    private fun deliver(call: Call<T>, response: Response<T>) {
        val body = response.body()
        when {
            body != null && response.isSuccessful && body.resultCode == 0 -> onSuccess(call, body)
            body != null -> onError(call, LoaderResult(body.resultCode, null, body.errorMessage, true))
            else -> onError(call, LoaderResult(response.code(), null, response.message(), true))
        }
    }

    override fun onFailure(call: Call<T>, t: Throwable) {
        main.post { onError(call, LoaderResult(-1, null, t.message ?: t.toString(), true)) }
    }
}
