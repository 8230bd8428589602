package net.zalralia.elmedex.view.taxi.common

/**
 * What a taxi load ended with: a result code, a title, a message (or the loaded data) and whether
 * it failed. [error] is the message of a failed load.
 */
class LoaderResult(val resultCode: Int?, val title: String?, val message: Any?, val isError: Boolean) {
    val error: String? get() = if (isError) message?.toString() else null
}
