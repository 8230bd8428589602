/*
 * Adapts the location provider's success callback by passing the location to Callback.onSuccess.
 */
package com.elmedex.linemanshared.common.common.nonlibrary.location

import android.location.Location

class LocationSuccessHandler(
    private val callback: LocationInteractor.Callback,
) : (Location) -> Unit {
    override fun invoke(result: Location) {
        callback.onSuccess(result)
    }
}
