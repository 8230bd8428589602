package net.zalralia.elmedex.constants

import com.elmedex.linemanshared.data.repository.api.ApiClient

/** The app's web pages, served under the app's base URL. */
object WebConstants {
    @JvmStatic
    fun getTxPricing(): String = ApiClient.getInstance().baseUrl + "web/taxi/pricing"

    @JvmStatic
    fun getTxServiceInfo(): String = ApiClient.getInstance().baseUrl + "web/taxi/service-info"
}
