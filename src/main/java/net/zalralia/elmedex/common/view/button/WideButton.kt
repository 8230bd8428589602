/*
 * A wide button whose three constructors all wrap the given context in the WideGreenButton theme
 * and pass that same style to BaseButton as the default style, so attributes from XML are applied
 * on top of it.
 */
package net.zalralia.elmedex.common.view.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.view.ContextThemeWrapper
import com.linecorp.linemanth.R

open class WideButton : BaseButton {

    constructor(context: Context) : super(
        ContextThemeWrapper(context, R.style.WideGreenButton),
        null,
        R.style.WideGreenButton
    )

    constructor(context: Context, attrs: AttributeSet?) : super(
        ContextThemeWrapper(context, R.style.WideGreenButton),
        attrs,
        R.style.WideGreenButton
    )

    constructor(context: Context, attrs: AttributeSet?, defStyle: Int) : super(
        ContextThemeWrapper(context, R.style.WideGreenButton),
        attrs,
        R.style.WideGreenButton
    )
}
