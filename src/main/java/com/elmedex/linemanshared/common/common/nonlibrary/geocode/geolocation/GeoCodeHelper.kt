/*
 * Turns a coordinate into an address for a delivery mode. geocode builds a request whose service
 * type follows the mode, launches the API call on the IO dispatcher, and reports back through a
 * GeoCodeListener via the success and failure handler wrappers. fetchDeliveryAddress wraps that
 * callback flow in a suspending call.
 */
package com.elmedex.linemanshared.common.common.nonlibrary.geocode.geolocation

import com.linecorp.linemanth.android.base.data.model.address.DeliveryAddressInfo
import com.elmedex.base.domain.executor.CoroutineDispatcherProvider
import cj.ServiceCategory.ServiceType
import geocode.DeliveryMode
import pj.GeocodeAddress
import tp.GeocodeApi
import tp.geocodeAddressGraphqlType
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlin.coroutines.suspendCoroutine

class GeoCodeHelper(
    private val geocodeApi: GeocodeApi,
    private val dispatcherProvider: CoroutineDispatcherProvider,
) {
    suspend fun fetchDeliveryAddress(
        lat: Double,
        lng: Double,
        deliveryMode: DeliveryMode?,
    ): DeliveryAddressInfo? {
        return suspendCoroutine {
            geocode(deliveryMode, lat, lng, ContinuationListener(it))
        }
    }

    fun geocode(
        deliveryMode: DeliveryMode?,
        lat: Double?,
        lng: Double?,
        listener: GeoCodeListener?,
    ) {
        val successHandler = SuccessHandler(listener)
        val failureHandler = FailureHandler(listener)
        // Only MESSENGER_FROM clears the request's final flag; every other mode, null included,
        // sets it.
        val isMessengerFrom = deliveryMode == DeliveryMode.MESSENGER_FROM
        // Example: SHOPPING maps to CONVENIENCE, while null or any unlisted mode falls back to
        // FOOD.
        val serviceType = when (deliveryMode) {
            DeliveryMode.MESSENGER_TO, DeliveryMode.MESSENGER_FROM -> ServiceType.MESSENGER
            DeliveryMode.SHOPPING -> ServiceType.CONVENIENCE
            DeliveryMode.MART -> ServiceType.MART
            else -> ServiceType.FOOD
        }
        val geocodeRequest = GeocodeApi.GeocodeRequest(
            serviceType,
            lat!!,
            lng!!,
            !isMessengerFrom,
        )
        // Returns at once; the request runs on the IO dispatcher in a new scope, and results
        // arrive only through the handlers.
        CoroutineScope(dispatcherProvider.io()).launch {
            geocodeApi.geocode(geocodeRequest).geocodeAddressGraphqlType(
                requestParam = geocodeRequest,
                successHandler = successHandler,
                failureHandler = failureHandler,
            )
        }
    }

    interface GeoCodeListener {
        fun onSuccess(geocodeAddress: GeocodeAddress?)
        fun onFailed(throwable: Exception?, errorMessage: String?)
    }
}
