/*
 * Holds the colours of a component for each view state and turns them into an Android
 * ColorStateList that drawables and tints can use directly.
 */
package com.linecorp.linemanth.android.coreui.state

import android.content.res.ColorStateList
import com.linecorp.linemanth.android.coreui.element.LineManColor

/**
 * Colours of a component in its states: [primaryColor] normally, [secondaryColor] when selected or
 * checked, [secondaryPressedColor] while pressed, [secondaryDisabledColor] when disabled.
 */
data class ColorState(
    val primaryColor: LineManColor,
    val secondaryColor: LineManColor = primaryColor,
    val secondaryPressedColor: LineManColor = secondaryColor,
    val secondaryDisabledColor: LineManColor = primaryColor
) {
    /**
     * ColorStateList takes the first spec that matches, so the order decides ties: disabled beats
     * everything, pressed beats selected, and the empty spec matches any state as the fallback.
     * For example, an enabled view that is both selected and pressed gets secondaryPressedColor.
     */
    fun toColorStateList(): ColorStateList = ColorStateList(
        arrayOf(
            intArrayOf(-android.R.attr.state_enabled),
            intArrayOf(android.R.attr.state_pressed),
            intArrayOf(android.R.attr.state_selected),
            intArrayOf(android.R.attr.state_checked),
            intArrayOf()
        ),
        intArrayOf(
            secondaryDisabledColor.colorInt,
            secondaryPressedColor.colorInt,
            secondaryColor.colorInt,
            secondaryColor.colorInt,
            primaryColor.colorInt
        )
    )
}
