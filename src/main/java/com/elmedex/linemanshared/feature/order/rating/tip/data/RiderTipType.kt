package com.elmedex.linemanshared.feature.order.rating.tip.data

/** How the tip amount was chosen: one of the preset amounts or typed in. */
enum class RiderTipType { PRESET, CUSTOM }
