package net.zalralia.elmedex.view.taxi.api

import android.app.Application
import com.elmedex.linemanshared.data.repository.api.ApiClient

/**
 * Holds the taxi API the taxi loaders call and the endpoint their URLs start with: the app's API
 * by default, or the one the debug screen sets.
 */
object TaxiEndpointUpdater {

    private var source: TaxiRemoteDataSource? = null
    private var endpoint: String? = null

    @JvmStatic
    val dataSource: TaxiRemoteDataSource
        get() = source ?: ApiClient.getInstance().retrofit().create(TaxiRemoteDataSource::class.java)

    /** The URL of a taxi API path; relative to the app's base URL unless an endpoint was set. */
    @JvmStatic
    fun url(path: String): String = (endpoint ?: "") + "taxi/v1/" + path

    @JvmStatic
    fun update(dataSource: TaxiRemoteDataSource, tokenStore: Any?, application: Application, endpoint: String?) {
        source = dataSource
        this.endpoint = endpoint?.takeIf { it.isNotBlank() }
    }
}
