/*
 * Inflates a driver-and-restaurant contact layout into itself and forwards each text or image
 * component to its child view through UiComponentBinder. The click setters wire three tap targets
 * (driver chat, driver phone, restaurant phone) to caller lambdas. The view keeps no state of its
 * own besides the binding, so setters can be called in any order and again on each update.
 */
package com.elmedex.linemanshared.feature.order.tracking.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.LinearLayout

import androidx.core.content.ContextCompat
import com.elmedex.linemanshared.bff.uicomponent.binder.UiComponentBinder

import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.bff.component.ImageComponent
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent
import com.elmedex.linemanshared.databinding.ViewgroupFoodOrderTrackingContactBinding

class OrderTrackingContactView(context: Context, attrs: AttributeSet?) :
    LinearLayout(context, attrs) {

    /**
     * View.inflate with this as root attaches the layout's children to this view and returns it,
     * so bind finds them by id during construction, before any setter runs.
     */
    val binding: ViewgroupFoodOrderTrackingContactBinding =
        ViewgroupFoodOrderTrackingContactBinding.bind(
            View.inflate(context, R.layout.viewgroup_food_order_tracking_contact, this)
        )

    fun setDriverDescription(component: TextComponent?) {
        UiComponentBinder.bindTextComponent(binding.tvFoodOrderTrackingDriverContactDescription, component)
    }

    fun setDriverImageUrl(component: ImageComponent?) {
        // The placeholder drawable is loaded from this view's context on every call and passed as
        // the third argument, the same profile drawable setRestaurantImageUrl passes.
        UiComponentBinder.bindImageComponent(binding.imgFoodOrderTrackingDriverContact, component, ContextCompat.getDrawable(context, R.drawable.empty_img_profile_01))
    }

    fun setDriverName(component: TextComponent?) {
        UiComponentBinder.bindTextComponent(binding.tvFoodOrderTrackingDriverContactName, component)
    }

    fun setOnClickDriverChat(onClick: () -> Unit) {
        // Each call replaces the earlier listener. The lambda gets no arguments, so the caller
        // must capture whatever order or driver data it needs.
        binding.driverChatView.setOnClickListener { onClick() }
    }

    fun setOnClickDriverPhone(onClick: () -> Unit) {
        binding.driverPhoneView.setOnClickListener { onClick() }
    }

    fun setOnClickRestaurantPhone(onClick: () -> Unit) {
        binding.restaurantPhoneView.setOnClickListener { onClick() }
    }

    fun setRestaurantDescription(component: TextComponent?) {
        UiComponentBinder.bindTextComponent(binding.tvFoodOrderTrackingRestaurantContactDescription, component)
    }

    fun setRestaurantImageUrl(component: ImageComponent?) {
        UiComponentBinder.bindImageComponent(binding.imgFoodOrderTrackingRestaurantContact, component, ContextCompat.getDrawable(context, R.drawable.empty_img_profile_01))
    }

    fun setRestaurantName(component: TextComponent?) {
        UiComponentBinder.bindTextComponent(binding.tvFoodOrderTrackingRestaurantContactName, component)
    }
}
