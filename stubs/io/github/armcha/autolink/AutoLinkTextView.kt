/* Stand-in for AutoLinkTextView (io.github.armcha:AutoLinkTextView, not served): a TextView that
 * makes the URLs, e-mail addresses and phone numbers of its text clickable in the chosen modes'
 * colours and spans, and tells the click handler which text of which mode was tapped. */
package io.github.armcha.autolink

import android.content.Context
import android.graphics.Color
import android.text.SpannableString
import android.text.Spanned
import android.text.method.LinkMovementMethod
import android.text.style.CharacterStyle
import android.text.style.ClickableSpan
import android.text.style.ForegroundColorSpan
import android.util.AttributeSet
import android.util.Patterns
import android.view.View
import android.widget.TextView
import java.util.regex.Pattern

/**
 * Only URL, e-mail and phone modes exist here; the library also offers hashtag, mention and custom
 * modes.
 */
sealed class Mode(val pattern: Pattern)
object MODE_URL : Mode(Patterns.WEB_URL)
object MODE_EMAIL : Mode(Patterns.EMAIL_ADDRESS)
object MODE_PHONE : Mode(Patterns.PHONE)

class AutoLinkItem(val startPoint: Int, val endPoint: Int, val originalText: String, val mode: Mode)

class AutoLinkTextView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : TextView(context, attrs) {

    private val modes = mutableListOf<Mode>()
    private val spans = mutableMapOf<Mode, List<CharacterStyle>>()
    private var onClick: ((AutoLinkItem) -> Unit)? = null
    var urlModeColor = Color.BLUE
    var emailModeColor = Color.BLUE
    var phoneModeColor = Color.BLUE

    fun addAutoLinkMode(vararg modes: Mode) {
        this.modes += modes
        movementMethod = LinkMovementMethod.getInstance()
    }

    fun addSpan(mode: Mode, vararg spans: CharacterStyle) {
        this.spans[mode] = spans.toList()
    }

    fun onAutoLinkClick(body: (AutoLinkItem) -> Unit) {
        onClick = body
    }

    override fun setText(text: CharSequence?, type: BufferType?) {
        // Also called by TextView's constructor, before this class's fields exist.
        @Suppress("SENSELESS_COMPARISON")
        if (text == null || modes == null || modes.isEmpty()) return super.setText(text, type)
        val spannable = SpannableString(text)
        for (mode in modes) {
            val matcher = mode.pattern.matcher(text)
            while (matcher.find()) {
                val item = AutoLinkItem(matcher.start(), matcher.end(), matcher.group(), mode)
                val color = when (mode) { MODE_URL -> urlModeColor; MODE_EMAIL -> emailModeColor; MODE_PHONE -> phoneModeColor }
                spannable.setSpan(ForegroundColorSpan(color), item.startPoint, item.endPoint, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
                spans[mode].orEmpty().forEach { spannable.setSpan(CharacterStyle.wrap(it), item.startPoint, item.endPoint, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE) }
                spannable.setSpan(object : ClickableSpan() {
                    override fun onClick(widget: View) { onClick?.invoke(item) }
                }, item.startPoint, item.endPoint, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            }
        }
        super.setText(spannable, BufferType.SPANNABLE)
    }
}
