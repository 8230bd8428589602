package com.linecorp.linemanth.android.coreui.v3.component

import android.util.AttributeSet
import android.widget.FrameLayout

/** Shared init of the v3 check box and toggle: shows android:checked (or the current state) and flips it on a tap while enabled. */
internal fun FrameLayout.initCheckable(attrs: AttributeSet?, checked: () -> Boolean, setChecked: (Boolean) -> Unit) {
    setChecked(attrs?.let {
        context.obtainStyledAttributes(it, intArrayOf(android.R.attr.checked)).run { getBoolean(0, false).also { recycle() } }
    } ?: checked())
    setOnClickListener { if (isEnabled) setChecked(!checked()) }
}
