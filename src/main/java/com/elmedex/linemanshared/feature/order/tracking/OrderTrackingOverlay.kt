package com.elmedex.linemanshared.feature.order.tracking

import com.elmedex.linemanshared.feature.order.tracking.state.OrderTrackingState
import com.linecorp.linemanth.android.base.data.model.bff.component.ButtonComponent
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent

/** The full-screen overlay of the tracking screen: its picture (state), title, message and button. */
data class OrderTrackingOverlay(
    val trackingState: OrderTrackingState = OrderTrackingState.NONE,
    val title: TextComponent? = null,
    val message: TextComponent? = null,
    val button: ButtonComponent? = null,
)
