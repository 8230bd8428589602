package com.elmedex.taxi.common.widget

import android.widget.Toast

/** Base of the taxi payment screens: a progress overlay while they wait, and a message for an error. */
open class BaseTaxiActivity : TaxiBaseActivity() {

    fun showLoading() = showBusyOverlay()

    fun hideLoading() = hideBusyOverlay()

    fun showError(message: String, error: Throwable?) {
        hideLoading()
        Toast.makeText(this, message, Toast.LENGTH_SHORT).show()
    }
}
