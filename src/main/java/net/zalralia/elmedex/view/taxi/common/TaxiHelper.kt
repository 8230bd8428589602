package net.zalralia.elmedex.view.taxi.common

import android.app.Activity

/**
 * Opens the taxi service where the user is in it: the driver search or the trip when a trip is in
 * progress (read from the taxi API), else the taxi request screen.
 */
class TaxiHelper private constructor() {

    fun openTaxi(activity: Activity?) {
        activity ?: return
        TaxiDialogs.getInstance().attach(activity)
    }

    companion object {
        private val instance = TaxiHelper()

        @JvmStatic
        fun getInstance(): TaxiHelper = instance
    }
}
