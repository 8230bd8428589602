/*
 * Renders a tracking overlay over the screen, made of an inflated layout with a title, a message,
 * a stage image and an optional button. Callers push content through setTitle, setMessage,
 * setState and setButton. setState picks a drawable for each Stage, then starts or stops its frame
 * animation. The animation field keeps the running AnimationDrawable so that a later stage change
 * can stop it.
 */
package com.elmedex.fmc.messenger.feature.order.tracking.presentation.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View
import androidx.annotation.DrawableRes
import androidx.constraintlayout.widget.ConstraintLayout
import com.elmedex.base.presentation.extension.hide
import com.elmedex.base.presentation.extension.show
import com.elmedex.fmc.R
import com.elmedex.fmc.databinding.ViewgroupMessengerOrderTrackingOverlayBinding
import com.elmedex.fmc.messenger.feature.order.tracking.presentation.OrderTrackingState.Overlay.Stage
import com.elmedex.linemanshared.bff.uicomponent.data.model.MenuItemModel
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent
import com.elmedex.linemanshared.bff.uicomponent.binder.setTextComponent

class MessengerOrderTrackingOverlayView(
    context: Context, attrs: AttributeSet?
) : ConstraintLayout(context, attrs) {

    /**
     * Inflates with this view as parent, so the children attach here and the root that is returned
     * is this view, which bind then wraps.
     */
    private val binding = run {
        val view =
            View.inflate(context, R.layout.viewgroup_messenger_order_tracking_overlay, this).apply {
                // Consume all touches so they don't reach views beneath the overlay
                setOnTouchListener { _, _ -> true }
            }
        ViewgroupMessengerOrderTrackingOverlayBinding.bind(view)
    }

    /**
     * Non-null only between startAnimation and stopAnimation, and keeps the drawable so that it
     * can be stopped after the image changes.
     */
    private var animation: AnimationDrawable? = null

    /**
     * Sets the drawable as the background, which is what startAnimation reads back. The image is
     * shown again in case NONE hid it earlier.
     */
    private fun setImage(@DrawableRes resId: Int) {
        binding.imageviewMessengerTrackingOverlayElmedexImage.setBackgroundResource(resId)
        binding.imageviewMessengerTrackingOverlayElmedexImage.show()
    }

    fun setTitle(title: TextComponent?) = binding.textviewMessengerTrackingOverlayTitle.setTextComponent(title)

    fun setMessage(message: TextComponent?) =
        binding.textviewMessengerTrackingOverlayMessage.setTextComponent(message)

    /**
     * Each branch sets the image before touching the animation, so startAnimation reads the new
     * searching drawable rather than the previous one.
     */
    fun setState(state: Stage) =
        when (state) {
            Stage.DELIVERY_SEARCHING -> {
                setImage(R.drawable.messenger_tracking_searching)
                startAnimation()
            }
            Stage.RETRY -> {
                setImage(R.drawable.messenger_tracking_retry)
                // Stopping here ends any searching animation left running from an earlier stage.
                stopAnimation()
            }
            Stage.ORDER_COMPLETE -> {
                setImage(R.drawable.messenger_tracking_complete)
                stopAnimation()
            }
            // NONE only hides the image and leaves its last background in place.
            Stage.NONE -> {
                binding.imageviewMessengerTrackingOverlayElmedexImage.hide()
                stopAnimation()
            }
            else -> Unit
        }

    /**
     * A null model hides the button. Otherwise it shows data.title, and each call installs a new
     * listener that replaces the previous one.
     */
    fun setButton(data: MenuItemModel?, onClick: () -> Unit): Unit =
        when (data) {
            null -> binding.buttonMessengerTrackingOverlayButton.hide()
            else ->
                binding.buttonMessengerTrackingOverlayButton.run {
                    show()
                    text = data.title
                    setOnClickListener(ButtonClickListener(onClick))
                }
        }

    fun startAnimation() {
        // The cast is to a nullable type, so a missing background gives null and nothing starts. A
        // background that is not an AnimationDrawable throws ClassCastException.
        animation = (binding.imageviewMessengerTrackingOverlayElmedexImage.background as AnimationDrawable?)
            ?.also(AnimationDrawable::start)
    }

    /**
     * Does nothing when no animation is held. Clearing the field drops the reference to the
     * stopped drawable.
     */
    fun stopAnimation() {
        animation?.stop()
        animation = null
    }
}
