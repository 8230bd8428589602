package com.elmedex.linemanshared.common.utils.state

/** A presenter tells its views of each state it moves to (the state number and what changed). */
interface StateChangeContract {

    fun interface StateChangeListener {
        fun onStateChanged(data: Any?, state: Int)
    }
}
