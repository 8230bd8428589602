package net.zalralia.elmedex.view.taxi.common

import android.app.Activity
import android.content.Intent

/** Opens the taxi service: the taxi request screen. */
class TaxiHelper private constructor() {

    fun openTaxi(activity: Activity?) {
        activity ?: return
        activity.startActivity(Intent().setClassName(activity, "net.zalralia.elmedex.view.taxi.makeorder.TxMakeOrderActivity"))
    }

    companion object {
        private val instance = TaxiHelper()

        @JvmStatic
        fun getInstance(): TaxiHelper = instance
    }
}
