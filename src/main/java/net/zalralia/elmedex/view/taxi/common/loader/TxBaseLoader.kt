package net.zalralia.elmedex.view.taxi.common.loader

/**
 * A taxi loader's state: it starts loading, then either finishes or fails with an error message.
 * The listener hears each end of a load.
 */
abstract class TxBaseLoader {

    var loadingState: Int = STATE_IDLE
        private set
    var errorMessage: String? = null
        protected set
    var listener: ((TxBaseLoader) -> Unit)? = null

    fun hasError(): Boolean = loadingState == STATE_FAILED

    /** Starts the request with the parameters the loader was given; ApiRequests calls it. */
    open fun start() {}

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
