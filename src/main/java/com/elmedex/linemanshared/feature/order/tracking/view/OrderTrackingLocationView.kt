/*
 * Shows an order's origin and destination texts in an inflated relative layout. Each setter checks
 * its component first: an absent or empty text makes that field invisible, and otherwise it is
 * shown and bound. The info view uses hide for this case, while this view uses
 * ViewVisibility.invisible.
 */
package com.elmedex.linemanshared.feature.order.tracking.view

import android.content.Context
import android.util.AttributeSet
import android.view.View
import android.widget.RelativeLayout

import com.elmedex.base.presentation.util.ViewVisibility

import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent
import com.elmedex.linemanshared.databinding.ViewgroupFoodOrderTrackingLocationBinding

import com.elmedex.linemanshared.bff.uicomponent.binder.UiComponentBinder

class OrderTrackingLocationView(context: Context, attrs: AttributeSet?) :
    RelativeLayout(context, attrs) {

    val binding =
        ViewgroupFoodOrderTrackingLocationBinding.bind(
            View.inflate(context, R.layout.viewgroup_food_order_tracking_location, this)
        )

    fun setDestination(component: TextComponent?) {
        // A null component or empty text both land here, for example a component whose
        // toCharSequence() returns "".
        if (component?.toCharSequence().isNullOrEmpty()) {
            ViewVisibility.invisible(binding.textviewFoodOrderTrackingLocationDestination)
        } else {
            // Show comes before binding so a field blanked by an earlier call becomes visible
            // again.
            ViewVisibility.show(binding.textviewFoodOrderTrackingLocationDestination)
            UiComponentBinder.bindTextComponent(binding.textviewFoodOrderTrackingLocationDestination, component)
        }
    }

    fun setOrigin(component: TextComponent?) {
        if (component?.toCharSequence().isNullOrEmpty()) {
            ViewVisibility.invisible(binding.textviewFoodOrderTrackingLocationOrigin)
        } else {
            ViewVisibility.show(binding.textviewFoodOrderTrackingLocationOrigin)
            UiComponentBinder.bindTextComponent(binding.textviewFoodOrderTrackingLocationOrigin, component)
        }
    }
}
