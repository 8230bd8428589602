package com.elmedex.base.presentation.util

import androidx.core.widget.NestedScrollView

/** Scroll-view helpers. */
object ScrollViewUtils {
    /** Lays the scroll view out again, so it takes the height of content that changed (e.g. another tab's page). */
    @JvmStatic
    fun update(scrollView: NestedScrollView) {
        scrollView.requestLayout()
    }
}
