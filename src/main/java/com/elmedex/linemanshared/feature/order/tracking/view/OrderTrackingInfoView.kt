/*
 * Shows the order's delivery type, status, price and delivery time in an inflated constraint
 * layout. Only the delivery time changes its own visibility from its content; the other three
 * setters bind directly, whatever they are given.
 */
package com.elmedex.linemanshared.feature.order.tracking.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import com.elmedex.base.presentation.util.ViewVisibility
import androidx.constraintlayout.widget.ConstraintLayout

import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent
import com.elmedex.linemanshared.databinding.ViewgroupFoodOrderTrackingInfoBinding

import com.elmedex.linemanshared.bff.uicomponent.binder.UiComponentBinder

class OrderTrackingInfoView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    val binding =
        ViewgroupFoodOrderTrackingInfoBinding.bind(
            View.inflate(context, R.layout.viewgroup_food_order_tracking_info, this)
        )

    fun setDeliveryTime(component: TextComponent?) {
        // The safe call turns a null component into null, so both a null component and one whose
        // text is "" take the hide branch.
        if (component?.toCharSequence().isNullOrEmpty()) {
            ViewVisibility.hide(binding.textviewFoodOrderTrackingInfoDeliveryTime)
        } else {
            // Showing before binding lets a field hidden by an earlier empty update reappear once
            // text arrives.
            ViewVisibility.show(binding.textviewFoodOrderTrackingInfoDeliveryTime)
            UiComponentBinder.bindTextComponent(binding.textviewFoodOrderTrackingInfoDeliveryTime, component)
        }
    }

    fun setPrice(component: TextComponent?) {
        UiComponentBinder.bindTextComponent(binding.textviewFoodOrderTrackingInfoPrice, component)
    }

    fun setStatus(component: TextComponent?) {
        UiComponentBinder.bindTextComponent(binding.textviewFoodOrderTrackingInfoStatus, component)
    }

    fun setTitle(component: TextComponent?) {
        // The title goes into the delivery-type text view.
        UiComponentBinder.bindTextComponent(binding.textviewFoodOrderTrackingInfoDeliveryType, component)
    }
}
