package com.elmedex.base.presentation.observer

import androidx.lifecycle.Observer

/** A LiveData observer that hands each non-null value to [block]. */
class ObserverWrapper<T>(private val block: (T) -> Unit) : Observer<T?> {
    override fun onChanged(value: T?) {
        if (value != null) block(value)
    }
}
