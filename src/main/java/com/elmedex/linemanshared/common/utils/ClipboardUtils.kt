package com.elmedex.linemanshared.common.utils

import android.app.Activity
import android.content.ActivityNotFoundException
import android.content.ClipData
import android.content.ClipboardManager
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import com.linecorp.linemanth.R
import android.view.View
import android.view.ViewGroup
import android.widget.TextView

/** Lets the user select and copy the texts a screen shows; copies a text, opens a link. */
object ClipboardUtils {
    /** Puts text on the clipboard and says so. */
    @JvmStatic
    fun copyText(context: Context, text: String?) {
        if (text.isNullOrEmpty()) return
        val clipboard = context.getSystemService(Context.CLIPBOARD_SERVICE) as ClipboardManager
        clipboard.setPrimaryClip(ClipData.newPlainText(text, text))
        Toast.makeText(context, R.string.copied_to_clipboard, Toast.LENGTH_SHORT).show()
    }

    /** Opens url in the app that views it (title names the page); newTask starts it in a task of its own. */
    @JvmStatic
    fun openLink(activity: Activity, url: String?, title: String?, newTask: Boolean) {
        if (url.isNullOrEmpty()) return
        val intent = Intent(Intent.ACTION_VIEW, Uri.parse(url)).putExtra(Intent.EXTRA_TITLE, title)
        if (newTask) intent.addFlags(Intent.FLAG_ACTIVITY_NEW_TASK)
        try {
            activity.startActivity(intent)
        } catch (e: ActivityNotFoundException) {
            Toast.makeText(activity, url, Toast.LENGTH_SHORT).show()
        }
    }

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
            is TextView -> if (view !is android.widget.Button && (!view.isClickable || view.isTextSelectable)) view.setTextIsSelectable(enabled)
            is ViewGroup -> for (i in 0 until view.childCount) setSelectable(view.getChildAt(i), enabled)
        }
    }
}
