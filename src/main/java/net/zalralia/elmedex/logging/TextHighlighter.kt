package net.zalralia.elmedex.logging

import android.content.Context
import android.graphics.Typeface
import android.text.SpannableString
import android.text.Spanned
import android.text.style.ForegroundColorSpan
import android.text.style.StyleSpan
import androidx.core.content.ContextCompat
import com.linecorp.linemanth.R

/** Marks the parts of a text that match a search or a key phrase: bold, in the highlight colour. */
object TextHighlighter {

    /** [text] with every occurrence of [highlight] (any case) marked; plain when [highlight] is empty. */
    @JvmStatic
    fun highlight(context: Context?, text: String?, highlight: String?): CharSequence {
        val spannable = SpannableString(text.orEmpty())
        if (context == null || highlight.isNullOrEmpty()) return spannable
        val color = ContextCompat.getColor(context, R.color.text_highlight)
        var start = spannable.indexOf(highlight, ignoreCase = true)
        while (start >= 0) {
            val end = start + highlight.length
            spannable.setSpan(StyleSpan(Typeface.BOLD), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            spannable.setSpan(ForegroundColorSpan(color), start, end, Spanned.SPAN_EXCLUSIVE_EXCLUSIVE)
            start = spannable.indexOf(highlight, end, ignoreCase = true)
        }
        return spannable
    }
}
