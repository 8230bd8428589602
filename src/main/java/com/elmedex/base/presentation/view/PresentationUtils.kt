package com.elmedex.base.presentation.view

import android.content.Context
import android.widget.Toast

/** Small screen helpers. */
object PresentationUtils {
    /** Shows [message] in a short toast. */
    fun showToast(context: Context, message: String) {
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
