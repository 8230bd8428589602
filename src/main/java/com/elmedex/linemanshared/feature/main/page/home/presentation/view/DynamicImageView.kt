/*
 * Shows a remote image whose height follows the aspect ratio of the image data and lays clickable
 * buttons over it at fractional rectangles. setImage stores the data, starts the load and asks for
 * layout. onMeasure then sizes the image from the last measured width and places each button by
 * converting its bounds into pixel size and margins. setButtons swaps the button set on a later
 * frame and sends taps to the listener with their component. onLayout posts a fresh measure
 * whenever the size changed, so image and buttons follow the final size.
 */
package com.elmedex.linemanshared.feature.main.page.home.presentation.view

import android.content.Context
import android.graphics.drawable.Drawable
import android.util.AttributeSet
import android.view.View
import android.widget.Button
import android.widget.ImageView

import androidx.constraintlayout.widget.ConstraintLayout
import androidx.constraintlayout.widget.ConstraintSet

import com.elmedex.base.presentation.util.ViewVisibility
import com.linecorp.linemanth.R
import com.elmedex.linemanshared.bff.uicomponent.data.model.base.BaseUiComponent
import com.linecorp.linemanth.android.base.data.model.bff.component.ImageMapComponent
import com.linecorp.linemanth.android.base.data.model.bff.component.RectComponent
import com.linecorp.linemanth.android.base.utility.image.ImageLoader
import com.linecorp.linemanth.android.base.utility.image.ImageRequest
import com.elmedex.linemanshared.databinding.DynamicImageBinding

class DynamicImageView(
    context: Context, attrs: AttributeSet?,
) : ConstraintLayout(context, attrs) {

    /**
     * Receives the component of a tapped button; while null, taps do nothing.
     */
    var listener: Listener? = null
    private lateinit var binding: DynamicImageBinding
    /**
     * Set by setImage; its ratio decides the image height in onMeasure.
     */
    var imageData: ImageMapComponent.Image? = null
    /**
     * One Button per rectangle, replaced as a whole by setButtons after the old views are removed.
     * Equal components share one entry.
     */
    var buttonViews: Map<RectComponent, View> = mapOf()
    /**
     * Holds the size from before the latest onMeasure (0 until the first pass), so onLayout can
     * tell that the last measure changed the size.
     */
    var lastMeasuredWidth = measuredWidth
    var lastMeasuredHeight = measuredHeight

    init {
        setup(attrs)
    }

    private fun setup(attrs: AttributeSet?) {
        // Inflates the layout into this view and binds to it.
        binding = DynamicImageBinding.bind(View.inflate(context, R.layout.dynamic_image, this))
        attrs?.let { setupStyleables(it) }
    }

    private fun setupStyleables(attrs: AttributeSet) {

    }

    /**
     * @return image view
     */
    fun getImageView(): ImageView {
        return binding.image
    }

    override fun onLayout(changed: Boolean, left: Int, top: Int, right: Int, bottom: Int) {
        super.onLayout(changed, left, top, right, bottom)
        if (lastMeasuredWidth != measuredWidth || lastMeasuredHeight != measuredHeight) {
            // Posting moves the extra measure out of the running layout pass.
            post { remeasure() }
        }
    }

    private fun remeasure() {
        // Measures again at exactly the current size. onMeasure first records that size, so the
        // next onLayout sees no change and the loop stops.
        measure(
            MeasureSpec.makeMeasureSpec(measuredWidth, MeasureSpec.EXACTLY),
            MeasureSpec.makeMeasureSpec(measuredHeight, MeasureSpec.EXACTLY)
        )
    }

    /**
     * Reads measuredWidth before super.onMeasure, so the image and buttons use the size from the
     * previous pass. On the first pass that size is 0, and the remeasure posted from onLayout
     * corrects it.
     */
    override fun onMeasure(widthMeasureSpec: Int, heightMeasureSpec: Int) {
        lastMeasuredWidth = measuredWidth
        lastMeasuredHeight = measuredHeight

        // A null data or a ratio of 0 or less falls to WRAP_CONTENT.
        val ratio = imageData?.ratio ?: 0f
        val width = measuredWidth
        // Height follows the image aspect ratio from the last measured width, e.g. width 1080 and
        // ratio 2 give 540. Without a ratio the image keeps its own height.
        val height = if (ratio > 0f) Math.round(width / ratio) else ConstraintLayout.LayoutParams.WRAP_CONTENT

        binding.image.apply {
            // Copies the current params so the image keeps its constraints and only its size
            // changes.
            val lp = ConstraintLayout.LayoutParams(layoutParams)
            lp.width = width
            lp.height = height
            layoutParams = lp
        }

        // Buttons are scaled against the whole view, not the image alone.
        buttonViews.forEach { (component, view) ->
            positionButton(measuredWidth, measuredHeight, component, view)
        }

        super.onMeasure(widthMeasureSpec, heightMeasureSpec)
    }

    /**
     * Bounds are fractions of the given size. Example: x 0.25 and width 0.5 on a 1000 px width
     * give a 250 px start margin and a 500 px wide button. A null component does nothing. Null
     * bounds give a 0 by 0 button at the top-left.
     */
    fun positionButton(
        width: Int,
        height: Int,
        component: RectComponent?,
        button: View
    ) {
        component ?: return
        val bounds = component.data?.bounds
        val w = (bounds?.width ?: ZERO.toFloat()) * width
        val h = (bounds?.height ?: ZERO.toFloat()) * height
        val startMargin = (bounds?.x ?: ZERO.toFloat()) * width
        val topMargin = (bounds?.y ?: ZERO.toFloat()) * height

        button.apply {
            // New params carry no constraints; the ConstraintSet below reattaches the button to
            // the parent edges.
            layoutParams = ConstraintLayout.LayoutParams(Math.round(w), Math.round(h))
        }

        // Clones every child's constraints, adds the left and top links with the margins and
        // writes them all back.
        ConstraintSet().apply {
            clone(this@DynamicImageView)
            connect(button.id, ConstraintSet.LEFT, id, ConstraintSet.LEFT, Math.round(startMargin))
            connect(button.id, ConstraintSet.TOP, id, ConstraintSet.TOP, Math.round(topMargin))
            applyTo(this@DynamicImageView)
        }
    }

    fun setButtons(buttons: List<RectComponent>) {
        // Runs on a later frame. If the image width or height param is still 0, the new list is
        // dropped and the old buttons stay.
        post {

            binding.apply {
                if (image.layoutParams.width != ZERO && image.layoutParams.height != ZERO) {
                    buttonViews.values.forEach { removeView(it) }
                    buttonViews = buttons.associateWith { component ->
                        // ConstraintSet places only children that have ids
                        Button(context).apply {
                            id = View.generateViewId()
                            setOnClickListener { listener?.onClick(component) }
                        }
                    }
                    // Buttons are added unpositioned; the layout pass that follows calls
                    // onMeasure, which places them.
                    buttonViews.forEach { (component, button) ->
                        addView(button)
                    }
                }
            }
        }
    }

    fun setImage(data: ImageMapComponent.Image?) {
        imageData = data

        binding.apply {

            // A null url is passed straight to the request builder.
            ImageRequest.Builder(image.context, data?.url).apply {
                option = ImageLoader.Option.Default
                into(object : ImageLoader.DrawableTargetCallback {
                    override fun onCompleted(drawable: Drawable?) {
                        // Posts to the view's thread, then asks for layout so onMeasure sizes the
                        // image around the drawable.
                        this@DynamicImageView.post {
                            image.setImageDrawable(drawable)
                            this@DynamicImageView.requestLayout()
                        }
                    }

                    override fun onFailure(drawable: Drawable?) {
                        // The image is made invisible, not gone, so its space stays reserved
                        // behind the placeholder.
                        ViewVisibility.show(placeholder)
                        ViewVisibility.invisible(image)
                        this@DynamicImageView.requestLayout()
                    }
                })
            }
        }
        // Requests layout at once so the new ratio applies before the load finishes.
        requestLayout()
    }

    interface Listener {
        fun onClick(component: BaseUiComponent)
    }

    private companion object {
        const val ZERO = 0
    }
}
