/*
 * Forwards a geocode result, which may be null, to the listener's onSuccess if a listener is set.
 */
package com.elmedex.linemanshared.common.common.nonlibrary.geocode.geolocation

import pj.GeocodeAddress

class SuccessHandler(
    private val listener: GeoCodeHelper.GeoCodeListener?,
) : (GeocodeAddress?) -> Unit {
    override fun invoke(result: GeocodeAddress?) {
        listener?.onSuccess(result)
    }
}
