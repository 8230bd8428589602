package com.elmedex.linemanshared.utils

import android.content.Context
import android.widget.Toast

/** Makes the app's text toasts; keeps the last one so [clear] can take it off screen. */
class ToastWrapper {

    /** While false, toasts made here are not shown. */
    var isEnabled = true

    private var current: Toast? = null

    fun make(context: Context, text: CharSequence): Toast {
        val toast = object : Toast(context.applicationContext) {
            override fun show() {
                if (isEnabled) super.show()
            }
        }
        toast.setText(text)
        toast.duration = Toast.LENGTH_SHORT
        current = toast
        return toast
    }

    fun makeText(context: Context, text: CharSequence): Toast = make(context, text)

    fun makeToast(context: Context, text: CharSequence): Toast = make(context, text)

    /** Cancels the toast made last, if any. */
    fun clear() {
        current?.cancel()
        current = null
    }
}
