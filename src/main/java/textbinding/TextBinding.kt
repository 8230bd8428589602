package textbinding

import android.graphics.Color
import android.widget.TextView
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent

/** Shows a backend text component: its text, in its colour when it gives a readable one. */
fun TextView.setTextWithBinder(component: TextComponent?) {
    text = component?.toCharSequence()
    component?.color?.let { runCatching { Color.parseColor(it) }.getOrNull() }?.let(::setTextColor)
}
