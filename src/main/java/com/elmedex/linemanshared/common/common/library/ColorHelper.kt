package com.elmedex.linemanshared.common.common.library

import android.graphics.Color

/** Reads colours the backend sends as text (#RRGGBB or #AARRGGBB). */
class ColorHelper {
    /** [fallback] when [value] is no colour. */
    fun parseColor(value: String?, fallback: Int): Int = runCatching { Color.parseColor(value) }.getOrDefault(fallback)
}
