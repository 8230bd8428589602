package com.elmedex.linemanshared.common.utils.animation

import com.linecorp.linemanth.R

/** Frames of the map's animated markers. */
object AnimationProvider {
    /** The driver's car, in the order its marker cycles through them. */
    @JvmStatic
    fun getDriverResAnimationSet(): IntArray = intArrayOf(R.drawable.tx_driver_car_1, R.drawable.tx_driver_car_2)
}
