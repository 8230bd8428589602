/*
 * Passes a geocode failure and its message to the listener, if one is set.
 */
package com.elmedex.linemanshared.common.common.nonlibrary.geocode.geolocation

class FailureHandler(
    private val listener: GeoCodeHelper.GeoCodeListener?,
) : (Exception?) -> Unit {
    override fun invoke(error: Exception?) {
        listener?.onFailed(error, error?.message)
    }
}
