package com.elmedex.base.presentation.extension

import android.view.View

/** Makes the view visible. */
fun View.show() {
    visibility = View.VISIBLE
}

/** Takes the view out of the layout (GONE). */
fun View.hide() {
    visibility = View.GONE
}

fun View.gone() = hide()

fun View.visible() = show()

/** Shows the text, or hides the view when there is none. */
fun android.widget.TextView.setTextOrHide(text: CharSequence?) {
    this.text = text
    visibility = if (text.isNullOrEmpty()) View.GONE else View.VISIBLE
}

/** This many density-independent pixels in pixels of the device's screen. */
val Int.dp: Int
    get() = (this * android.content.res.Resources.getSystem().displayMetrics.density).toInt()

/** Whether the view and all its ancestors are visible (it is on screen). */
fun View.isDisplayed(): Boolean = isShown
