package com.elmedex.base.presentation.event

/**
 * A value posted through LiveData that is meant to be handled once (a navigation, a toast): an
 * observer that comes back after a configuration change does not see it again.
 */
open class Event<out T>(val content: T) {

    var hasBeenHandled = false
        private set

    /** The content the first time it is asked for, null after that. */
    fun getContentIfNotHandled(): T? {
        if (hasBeenHandled) return null
        hasBeenHandled = true
        return content
    }
}
