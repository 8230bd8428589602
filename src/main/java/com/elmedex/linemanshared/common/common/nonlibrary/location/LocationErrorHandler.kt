/*
 * Adapts the location provider's error callback to Callback.onError.
 */
package com.elmedex.linemanshared.common.common.nonlibrary.location

class LocationErrorHandler(
    private val callback: LocationInteractor.Callback,
) : (Throwable) -> Unit {
    override fun invoke(error: Throwable) {
        callback.onError(error)
    }
}
