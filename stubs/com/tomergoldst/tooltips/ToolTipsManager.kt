// Stand-in for the tooltips library's ToolTipsManager (not served): shows a tooltip's message as a
// text view in its root view, below its anchor, and takes every shown tooltip away again.
package com.tomergoldst.tooltips

import android.view.View
import android.widget.TextView

class ToolTipsManager {
    private val shown = mutableListOf<View>()

    fun show(toolTip: ToolTip): View {
        val b = toolTip.builder
        val view = TextView(b.context).apply {
            text = b.message
            if (b.textAppearance != 0) setTextAppearance(b.textAppearance)
            setBackgroundColor(b.backgroundColor)
        }
        val anchor = IntArray(2).also { b.anchorView.getLocationInWindow(it) }
        val root = IntArray(2).also { b.rootView.getLocationInWindow(it) }
        view.x = (anchor[0] - root[0]).toFloat()
        view.y = (anchor[1] - root[1] + b.anchorView.height).toFloat()
        b.rootView.addView(view, android.view.ViewGroup.LayoutParams(android.view.ViewGroup.LayoutParams.WRAP_CONTENT, android.view.ViewGroup.LayoutParams.WRAP_CONTENT))
        shown += view
        return view
    }

    fun dismissAll() {
        shown.forEach { (it.parent as? android.view.ViewGroup)?.removeView(it) }
        shown.clear()
    }
}
