package com.elmedex.linemanshared.common.utils

import android.app.Activity
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Lets the user select and copy the texts a screen shows. */
object ClipboardUtils {
    @JvmStatic
    fun setEnabled(activity: Activity, enabled: Boolean) = setSelectable(activity.findViewById(android.R.id.content), enabled)

    /** Puts [textToCopy] on the system clipboard. */
    @JvmStatic
    fun copyToClipboard(context: android.content.Context, textToCopy: String) {
        val clipboard = context.getSystemService(android.content.Context.CLIPBOARD_SERVICE) as android.content.ClipboardManager
        clipboard.setPrimaryClip(android.content.ClipData.newPlainText(textToCopy, textToCopy))
    }

    private fun setSelectable(view: View?, enabled: Boolean) {
        when (view) {
            is TextView -> if (view !is android.widget.Button && !view.isClickable) view.setTextIsSelectable(enabled)
            is ViewGroup -> for (i in 0 until view.childCount) setSelectable(view.getChildAt(i), enabled)
        }
    }
}
