package com.elmedex.fmc.food.common.presentation.view

import android.view.View

/**
 * Runs the callback on every click; the clicked view is ignored.
 */
internal class TitleClickListener(private val listener: () -> Unit) : View.OnClickListener {

    override fun onClick(v: View?) {
        listener.invoke()
    }
}
