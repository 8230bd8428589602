package net.zalralia.elmedex.view.widget.common

import android.view.View
import java.lang.ref.WeakReference

/** A reference to a screen's view that does not keep the view alive. */
class ViewRef(view: View) {
    private val ref = WeakReference(view)

    fun get(): View? = ref.get()
}
