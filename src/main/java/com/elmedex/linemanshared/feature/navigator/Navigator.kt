/*
 * Shows short toasts in the last attached context; nothing shows while none is attached.
 */
package com.elmedex.linemanshared.feature.navigator

import android.content.Context
import android.widget.Toast

/** Screen-side helper bound to a context: shows messages there. */
class Navigator {
    private var context: Context? = null

    /**
     * Null detaches, after which showMessage drops its messages.
     */
    fun attach(context: Context?) {
        this.context = context
    }

    fun showMessage(message: String?) {
        val context = context ?: return
        if (!message.isNullOrEmpty()) Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }
}
