/*
 * The view's own scroll handling runs first. Then, only if a callback is set, it receives the raw
 * scroll values, followed by a check of whether the bottom edge has reached the page's end.
 */
package com.elmedex.linemanshared.common.custom.view

import android.content.Context
import android.util.AttributeSet
import android.webkit.WebView

/** A WebView that tells its callback each scroll and when the page's bottom is reached. */
class ObservableWebView @JvmOverloads constructor(context: Context, attrs: AttributeSet? = null) : WebView(context, attrs) {

    interface ScrollChangedCallback {
        fun onScrollToBottom()
        fun onScrollChanged(scrollX: Int, scrollY: Int, oldScrollX: Int, oldScrollY: Int)
    }

    var onScrollChangedCallback: ScrollChangedCallback? = null

    override fun onScrollChanged(l: Int, t: Int, oldl: Int, oldt: Int) {
        super.onScrollChanged(l, t, oldl, oldt)
        val callback = onScrollChangedCallback ?: return
        callback.onScrollChanged(l, t, oldl, oldt)
        @Suppress("DEPRECATION")
        val pageHeight = (contentHeight * scale).toInt()
        // For a page 2000 px tall in a view 800 px high, any offset of 1200 or more fires
        // onScrollToBottom, and it fires again on every later scroll there.
        if (t + height >= pageHeight) callback.onScrollToBottom()
    }
}
