package com.elmedex.linemanshared.common.view

import android.view.View
import androidx.core.widget.NestedScrollView

/** Scrolls smoothly (over [durationMs]) until [target], a view inside this scroll view, is at the top. */
fun NestedScrollView.scrollToView(target: View, durationMs: Int) {
    var top = 0
    var view: View? = target
    while (view != null && view !== this) {
        top += view.top
        view = view.parent as? View
    }
    smoothScrollTo(0, top, durationMs)
}
