package com.linecorp.linemanth.android.base.utility.text

import android.graphics.Typeface

/** The app's text typefaces by style number: 0 regular, 1 medium, 2 bold. */
object FontProvider {
    @JvmStatic
    fun getTypeface(style: Int): Typeface = when (style) {
        1 -> Typeface.create("sans-serif-medium", Typeface.NORMAL)
        2 -> Typeface.create(Typeface.SANS_SERIF, Typeface.BOLD)
        else -> Typeface.create(Typeface.SANS_SERIF, Typeface.NORMAL)
    }
}
