package com.elmedex.linemanshared.utils

import android.content.Context
import androidx.appcompat.app.AlertDialog

/** Opens a link a screen was handed; [delimiter] separates several links in one string. */
interface LinkHandler {
    fun handleLink(context: Context?, url: String?, delimiter: String = ",")

    /** Shows the messages a screen was handed, one a line, in a dialog. */
    fun showMessageList(context: Context?, messages: List<String>) {
        if (context == null || messages.isEmpty()) return
        AlertDialog.Builder(context).setMessage(messages.joinToString("\n")).setPositiveButton(android.R.string.ok, null).show()
    }
}
