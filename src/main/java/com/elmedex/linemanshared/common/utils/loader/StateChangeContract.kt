package com.elmedex.linemanshared.common.utils.loader

/** A screen's data tells its listener of each change: the changed data and what kind of change. */
interface StateChangeContract {

    fun interface StateChangeListener<T> {
        fun onEvent(data: T, type: Int)
    }

    /** The same, as the taxi summary hears its presenter's states. */
    fun interface Listener<T> {
        fun onStateChanged(data: T, state: Int)
    }
}
