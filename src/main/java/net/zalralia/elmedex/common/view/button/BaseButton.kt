package net.zalralia.elmedex.common.view.button

import android.content.Context
import android.util.AttributeSet
import androidx.appcompat.widget.AppCompatButton

/** The legacy screens' button; subclasses give it their theme and style. */
open class BaseButton(context: Context, attrs: AttributeSet?, defStyle: Int) :
    AppCompatButton(context, attrs, defStyle)
