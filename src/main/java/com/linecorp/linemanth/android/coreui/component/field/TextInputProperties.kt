package com.linecorp.linemanth.android.coreui.component.field

/** Properties of the first design system's text input. */
object TextInputProperties {
    enum class State { Normal, Error }
}
