/*
 * Turns an OrderTrackingState, and for delivered orders a Service, into a picture on one
 * animationView. That picture takes one of three forms: a frame animation set as the background, a
 * raw-resource animation played with playAnimation, or a still image. Only the frame animation is
 * kept in currentAnimation, so stopAnimation and release can stop it later. States without a
 * picture stop that animation and call gone() on the overlay. No branch of updateState makes the
 * overlay visible again.
 */
package com.elmedex.linemanshared.feature.order.tracking.view

import android.content.Context
import android.graphics.drawable.AnimationDrawable
import android.util.AttributeSet
import android.view.View

import com.elmedex.base.presentation.extension.gone
import androidx.constraintlayout.widget.ConstraintLayout

import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.constant.Service
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent
import com.elmedex.linemanshared.databinding.ViewgroupFoodTrackingOverlayBinding
import com.elmedex.linemanshared.feature.order.tracking.state.OrderTrackingState

import com.elmedex.linemanshared.bff.uicomponent.binder.UiComponentBinder

class OrderTrackingOverlayView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    val binding = run {
        val view = View.inflate(context, R.layout.viewgroup_food_tracking_overlay, this).apply {
            // View.inflate with a root returns this overlay, so TouchConsumer is attached to the
            // overlay itself and not to a child.
            setOnTouchListener(TouchConsumer)
        }
        ViewgroupFoodTrackingOverlayBinding.bind(view)
    }

    private var currentAnimation: AnimationDrawable? = null

    private fun setAnimateImage(resId: Int) {
        binding.animationView.apply {
            // The image is cleared so a still picture left by an earlier state does not draw over
            // the background animation.
            setImageDrawable(null)
            setBackgroundResource(resId)
            // The safe cast leaves currentAnimation null when the resource is not an
            // AnimationDrawable, and then nothing starts.
            currentAnimation = background as? AnimationDrawable
            currentAnimation?.start()
        }
    }

    private fun setAnimateLottieImage(resId: Int) {
        binding.animationView.apply {
            // The sprite background is removed so it does not show behind the raw-resource
            // animation.
            setBackgroundResource(0)
            setAnimation(resId)
            playAnimation()
        }
    }

    private fun setStopAnimateImage(resId: Int) {
        binding.animationView.apply {
            // The background is cleared before the still image is set, so an earlier sprite is not
            // left behind it.
            setBackgroundResource(0)
            setImageResource(resId)
            stopAnimation()
        }
    }

    /**
     * PREPARING and DRIVER_FINDING share the search sprite, and DRIVER_NOT_FOUND and
     * EXTERNAL_PAYMENT_EXPIRED share the sad image. For example, DELIVERED with Service.MART shows
     * the mart completion image, while any other service shows the general one.
     */
    fun updateState(state: OrderTrackingState, service: Service) {
        when (state) {
            OrderTrackingState.PREPARING -> {
                setAnimateImage(R.drawable.moon_full_search_1_sprite)
            }
            OrderTrackingState.DRIVER_FINDING -> {
                setAnimateImage(R.drawable.moon_full_search_1_sprite)
            }
            OrderTrackingState.DRIVER_NOT_FOUND -> {
                setStopAnimateImage(R.drawable.moon_full_sad_padding_bottom)
            }
            OrderTrackingState.DRIVER_FOUND -> {
                setStopAnimateImage(R.drawable.ic_order_status_pickup_waiting)
            }
            OrderTrackingState.DRIVER_CANCELLED -> {
                setStopAnimateImage(R.drawable.ic_order_status_pickup_canceled)
            }
            OrderTrackingState.DELIVERED -> {
                if (service == Service.MART) {
                    setStopAnimateImage(R.drawable.img_moon_order_complete_mart)
                } else {
                    setStopAnimateImage(R.drawable.img_moon_order_complete)
                }
            }
            OrderTrackingState.EXTERNAL_PAYMENT_PREPARING -> {
                setAnimateLottieImage(R.raw.moon_pay_gov)
            }
            OrderTrackingState.EXTERNAL_PAYMENT_IN_PROGRESS -> {
                setAnimateLottieImage(R.raw.moon_wait_gov)
            }
            OrderTrackingState.EXTERNAL_PAYMENT_FAILED -> {
                setStopAnimateImage(R.drawable.img_moon_x_sign)
            }
            OrderTrackingState.EXTERNAL_PAYMENT_EXPIRED -> {
                setStopAnimateImage(R.drawable.moon_full_sad_padding_bottom)
            }
            else -> {
                // Covers every state not listed above and hides this overlay only.
                stopAnimation()
                gone()
            }
        }
    }

    fun setMessage(component: TextComponent?) {
        UiComponentBinder.bindTextComponent(binding.textviewFoodTrackingOverlayMessage, component)
    }

    fun setTitle(component: TextComponent?) {
        UiComponentBinder.bindTextComponent(binding.textviewFoodTrackingOverlayTitle, component)
    }

    fun stopAnimation() {
        // Only the frame animation stored by setAnimateImage is stopped here. Setting the field to
        // null makes a second call do nothing and drops the reference to the drawable.
        currentAnimation?.stop()
        currentAnimation = null
    }

    /** Lets go of the running picture when the screen stops or memory runs low. */
    fun release() = stopAnimation()
}
