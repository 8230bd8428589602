package com.linecorp.linemanth.android.coreui.element

/** Text sizes (sp) and weights of the first design-system palette. */
object Typography {
    enum class TextStyle(val value: Int) { Heading1(24), Heading2(20), Subtitle1(16), Body1(16), Body2(14), Caption(12) }

    enum class TextWeight(val value: Int) { Regular(400), Medium(500), Bold(700) }
}
