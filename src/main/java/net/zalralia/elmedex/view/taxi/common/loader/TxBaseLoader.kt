package net.zalralia.elmedex.view.taxi.common.loader

import com.elmedex.linemanshared.common.utils.loader.AsyncLoader
import com.elmedex.linemanshared.data.model.api.LmResult
import net.zalralia.elmedex.view.taxi.common.LoaderResult
import net.zalralia.elmedex.view.taxi.common.TxResponseCallback
import retrofit2.Call

/**
 * A taxi loader's state: it starts loading, then either finishes or fails with an error message.
 * The listener hears each end of a load.
 */
abstract class TxBaseLoader : AsyncLoader() {

    var loadingState: Int = STATE_IDLE
        private set
    var errorMessage: String? = null
        protected set
    var listener: ((TxBaseLoader) -> Unit)? = null

    fun hasError(): Boolean = loadingState == STATE_FAILED

    /** Starts the request with the parameters the loader was given; ApiRequests calls it. */
    open fun start() {}

    /** Sends call as this loader's request: onResult gets its data, then the load finishes; an error fails it. */
    protected fun <T> request(call: Call<LmResult<T>>, onResult: (T?) -> Unit = {}) {
        startLoading()
        call.enqueue(object : TxResponseCallback<LmResult<T>>() {
            override fun onSuccess(call: Call<LmResult<T>>, response: LmResult<T>) {
                onResult(response.resultData)
                finishLoading()
            }

            override fun onError(call: Call<LmResult<T>>, loaderResult: LoaderResult) {
                handleError(loaderResult.error)
                setLoadingState(STATE_FAILED)
            }
        })
    }

    protected fun startLoading() {
        errorMessage = null
        setLoadingState(STATE_LOADING)
    }

    protected fun finishLoading() = setLoadingState(STATE_FINISHED)

    protected fun handleError(error: String?) {
        errorMessage = error
    }

    protected fun setLoadingState(state: Int) {
        loadingState = state
        if (state == STATE_FINISHED || state == STATE_FAILED) listener?.invoke(this)
    }

    companion object {
        const val STATE_IDLE = 0
        const val STATE_FAILED = 1
        const val STATE_LOADING = 2
        const val STATE_FINISHED = 3
    }
}
