package com.elmedex.linemanshared.common.view

import android.app.Activity
import androidx.appcompat.app.AlertDialog
import com.linecorp.linemanth.R

/**
 * "Something went wrong" dialog with a retry and a close button. Retry reaches the listener as
 * onRetry and onConfirm, close as onClose and onCancel; callers override the pair they use.
 */
class ErrorDialog(private val listener: Listener) {

    interface Listener {
        fun onRetry(dialog: ErrorDialog?) {}
        fun onConfirm(dialog: ErrorDialog?) {}
        fun onClose(dialog: ErrorDialog?) {}
        fun onCancel(dialog: ErrorDialog?) {}
    }

    fun show(activity: Activity) {
        AlertDialog.Builder(activity)
            .setMessage(R.string.error_dialog_message)
            .setCancelable(false)
            .setPositiveButton(R.string.error_dialog_retry) { _, _ ->
                listener.onRetry(this)
                listener.onConfirm(this)
            }
            .setNegativeButton(R.string.error_dialog_close) { _, _ ->
                listener.onClose(this)
                listener.onCancel(this)
            }
            .show()
    }
}
