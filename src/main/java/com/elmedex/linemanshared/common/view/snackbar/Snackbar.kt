package com.elmedex.linemanshared.common.view.snackbar

import android.app.Activity
import android.view.View
import com.google.android.material.snackbar.Snackbar

/** Shows a message at the bottom of the screen that holds this view, above anchor when given; no message shows nothing. */
fun View.showSnackbar(message: String?, anchor: View? = null) {
    if (message.isNullOrEmpty()) return
    Snackbar.make(this, message, Snackbar.LENGTH_LONG).apply { anchor?.let { anchorView = it } }.show()
}

/** Shows a message at the bottom of this screen. */
fun Activity.showSnackbar(message: String) = findViewById<View>(android.R.id.content).showSnackbar(message)
