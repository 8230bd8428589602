package com.elmedex.linemanshared.utils

import android.content.Context

/** Opens a link a screen was handed; [delimiter] separates several links in one string. */
interface LinkHandler {
    fun handleLink(context: Context?, url: String?, delimiter: String = ",")
}
