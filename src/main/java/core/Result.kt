package core

import com.elmedex.linemanshared.data.error.BaseErrorModel

/** The outcome of a use case: its value, or the error to show. */
sealed class Result<out T> {
    data class Success<out T>(val value: T) : Result<T>()
    data class Failure(val error: BaseErrorModel) : Result<Nothing>()

    /** Runs onStart (when given) and then the branch of the outcome. */
    fun fold(onStart: (() -> Unit)?, onSuccess: (T) -> Unit, onError: (BaseErrorModel) -> Unit) {
        onStart?.invoke()
        when (this) {
            is Success -> onSuccess(value)
            is Failure -> onError(error)
        }
    }
}
