package com.elmedex.linemanshared.feature.order.tracking

/** The map's bubbles: over the rider (primary), over the destination (secondary), and one for every service (common). */
data class OrderTrackingBubbles(
    val primaryBubble: Bubble? = null,
    val secondaryBubble: Bubble? = null,
    val commonBubble: Bubble? = null,
) {
    data class Bubble(val title: String?, val subtitle: String?)
}
