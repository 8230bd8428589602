package colors

import android.graphics.Color

/** Colours the server sends as text (#RRGGBB or #AARRGGBB). */
object ColorParser {
    /** The colour of [color], or [default] when it is missing or not a colour. */
    fun parseOrDefault(default: Int, color: String?): Int =
        color?.trim()?.takeIf { it.isNotEmpty() }
            ?.let { runCatching { Color.parseColor(if (it.startsWith("#")) it else "#$it") }.getOrNull() }
            ?: default
}
