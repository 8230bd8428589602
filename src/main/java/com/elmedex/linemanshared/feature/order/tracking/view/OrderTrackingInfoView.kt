package com.elmedex.linemanshared.feature.order.tracking.view

import android.content.Context
import android.util.AttributeSet
import android.view.View

import androidx.compose.foundation.lazy.layout.d1_2
import androidx.constraintlayout.widget.ConstraintLayout

import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent
import com.elmedex.linemanshared.databinding.ViewgroupFoodOrderTrackingInfoBinding

import binder.ComponentBinder

class OrderTrackingInfoView(context: Context, attrs: AttributeSet?) :
    ConstraintLayout(context, attrs) {

    private val binding =
        ViewgroupFoodOrderTrackingInfoBinding.bind(
            View.inflate(context, R.layout.viewgroup_food_order_tracking_info, this)
        )

    fun setDeliveryTime(component: TextComponent?) {
        // `component?.toCharSequence()` is null when the component is null, so a null component
        // and empty text take the same branch.
        if (component?.toCharSequence().isNullOrEmpty()) {
            d1_2.v(binding.textviewFoodOrderTrackingInfoDeliveryTime)
        } else {
            // Text is bound only on this branch, unlike price, status and title, which are bound
            // without any empty check.
            d1_2.d0(binding.textviewFoodOrderTrackingInfoDeliveryTime)
            ComponentBinder.bindText(binding.textviewFoodOrderTrackingInfoDeliveryTime, component)
        }
    }

    fun setPrice(component: TextComponent?) {
        ComponentBinder.bindText(binding.textviewFoodOrderTrackingInfoPrice, component)
    }

    fun setStatus(component: TextComponent?) {
        ComponentBinder.bindText(binding.textviewFoodOrderTrackingInfoStatus, component)
    }

    fun setTitle(component: TextComponent?) {
        ComponentBinder.bindText(binding.textviewFoodOrderTrackingInfoDeliveryType, component)
    }
}
