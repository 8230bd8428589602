/*
 * Maps palette names to hex strings, parsed to colour ints when read.
 */
package com.linecorp.linemanth.android.coreui.element

import android.graphics.Color

/** Colours of the first design-system palette. */
enum class LineManColor(private val hex: String) {
    White("#FFFFFF"),
    /**
     * Eight digits put alpha first, as parseColor reads #AARRGGBB.
     */
    Transparent("#00000000"),
    Grey100("#EEEEEE"),
    Grey200("#DDDDDD"),
    Grey300("#CCCCCC"),
    Grey500("#999999"),
    Grey600("#777777"),
    Grey700("#333333"),
    Navy100("#E6ECF5"),
    Navy400("#3D5A80"),
    Navy500("#1F3A60"),
    Cony100("#FFF1E8"),
    Cony200("#FFE0CC"),
    Cony400("#C65A14");

    /**
     * Parsed on every read, not cached.
     */
    val colorInt: Int get() = Color.parseColor(hex)
}
