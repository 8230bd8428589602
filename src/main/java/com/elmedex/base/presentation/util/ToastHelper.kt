package com.elmedex.base.presentation.util

import android.content.Context
import android.widget.Toast

/** Shows short messages as toasts. */
object ToastHelper {
    @JvmStatic
    fun showToast(context: Context, message: String?) {
        if (!message.isNullOrEmpty()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
