package event

/** A value a LiveData hands out once: [getContentIfNotHandled] gives it to the first reader only. */
class Event<out T>(private val content: T) {
    private var handled = false

    fun getContentIfNotHandled(): T? = if (handled) null else content.also { handled = true }
}
