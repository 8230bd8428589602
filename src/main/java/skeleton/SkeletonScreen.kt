/*
 * Shows a placeholder page inside a host view, and hides the host when loading ends.
 */
package skeleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import com.facebook.shimmer.Shimmer
import com.facebook.shimmer.ShimmerFrameLayout

/** A placeholder page ([Builder.layout], shimmering) shown in [Builder.view] while the real page loads. */
class SkeletonScreen(private val builder: Builder) {

    class Builder(val view: View) {
        var enabled: Boolean = true
        var layout: Int = 0
        var showShimmer: Shimmer? = null
    }

    fun show() {
        val container = builder.view as? ViewGroup
        // Inflates only into an empty ViewGroup that has a layout set, so repeated show() calls
        // reuse the first placeholder; otherwise the host is just made visible.
        if (builder.enabled && container != null && container.childCount == 0 && builder.layout != 0) {
            val shimmer = ShimmerFrameLayout(container.context)
            builder.showShimmer?.let { shimmer.setShimmer(it) }
            LayoutInflater.from(container.context).inflate(builder.layout, shimmer, true)
            container.addView(shimmer)
        }
        builder.view.visibility = View.VISIBLE
    }

    fun hide() {
        // Only hides; the placeholder stays for the next show().
        builder.view.visibility = View.GONE
    }
}
