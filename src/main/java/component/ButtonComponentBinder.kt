package component

import android.graphics.Color
import android.widget.TextView
import com.linecorp.linemanth.android.base.data.model.bff.component.ButtonComponent

/** Puts a button component's label, colour and size on a button. */
object ButtonComponentBinder {
    fun bind(button: TextView, component: ButtonComponent) {
        button.text = component.text
        component.textStyle?.textColor?.let { runCatching { Color.parseColor(it) }.getOrNull() }?.let(button::setTextColor)
        component.textStyle?.textSize?.let { button.textSize = it.toFloat() }
    }
}
