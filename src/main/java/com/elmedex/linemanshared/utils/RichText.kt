package com.elmedex.linemanshared.utils

import android.content.ActivityNotFoundException
import android.content.Context
import android.content.Intent
import android.net.Uri
import android.text.SpannableStringBuilder
import android.text.method.LinkMovementMethod
import android.text.style.ClickableSpan
import android.text.style.URLSpan
import android.view.View
import android.widget.TextView
import androidx.core.text.HtmlCompat

/**
 * Shows HTML text whose links, valid URLs or not, are handed to [onLinkClick] instead of being
 * opened by the text view.
 */
fun TextView.setRichTextWithInvalidUrl(desiredText: String, onLinkClick: (String) -> Unit) {
    val spanned = SpannableStringBuilder(HtmlCompat.fromHtml(desiredText, HtmlCompat.FROM_HTML_MODE_COMPACT))
    spanned.getSpans(0, spanned.length, URLSpan::class.java).forEach { span ->
        val start = spanned.getSpanStart(span)
        val end = spanned.getSpanEnd(span)
        spanned.removeSpan(span)
        spanned.setSpan(object : ClickableSpan() {
            override fun onClick(widget: View) = onLinkClick(span.url)
        }, start, end, SpannableStringBuilder.SPAN_EXCLUSIVE_EXCLUSIVE)
    }
    text = spanned
    movementMethod = LinkMovementMethod.getInstance()
}

/** Opens a link from a text in the app that can show it; a link nothing can open is ignored. */
fun Context.chatLink(url: String) {
    try {
        startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(url)).addFlags(Intent.FLAG_ACTIVITY_NEW_TASK))
    } catch (e: ActivityNotFoundException) {
        // nothing can open it
    }
}
