/*
 * Swaps a RecyclerView's adapter for placeholders on show() and back to the saved adapter on
 * hide(); isShowing compares the current adapter by identity, so both calls are idempotent.
 */
package skeleton

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.view.animation.AlphaAnimation
import android.view.animation.Animation
import androidx.annotation.LayoutRes
import androidx.recyclerview.widget.RecyclerView

/**
 * Placeholder rows while a list loads: show() puts [Builder.itemCount] rows of [Builder.layoutRes]
 * in the list (pulsing when animated), hide() gives the list its own adapter back.
 */
class SkeletonLoader(private val builder: Builder) {

    /**
     * The adapter to restore defaults to the list's adapter at Builder creation, so build it after
     * the real adapter is set.
     */
    class Builder(val recyclerView: RecyclerView, val adapter: RecyclerView.Adapter<*>? = recyclerView.adapter) {
        var itemCount: Int = 10
        var shimmerEnabled: Boolean = true
        var animated: Boolean = true
        @LayoutRes
        var layoutRes: Int = 0
    }

    private val placeholders = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun getItemCount() = builder.itemCount
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
            // layoutRes defaults to 0 and must be set to a layout before show().
            val view = LayoutInflater.from(parent.context).inflate(builder.layoutRes, parent, false)
            if (builder.animated || builder.shimmerEnabled) {
                // Each placeholder fades between full and 40% opacity, 800 ms each way, forever,
                // when either animated or shimmerEnabled is true.
                view.startAnimation(AlphaAnimation(1f, 0.4f).apply {
                    duration = 800
                    repeatMode = Animation.REVERSE
                    repeatCount = Animation.INFINITE
                })
            }
            return object : RecyclerView.ViewHolder(view) {}
        }
        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) = Unit
    }

    val isShowing: Boolean get() = builder.recyclerView.adapter === placeholders

    fun show() {
        if (!isShowing) builder.recyclerView.adapter = placeholders
    }

    fun hide() {
        if (isShowing) builder.recyclerView.adapter = builder.adapter
    }
}
