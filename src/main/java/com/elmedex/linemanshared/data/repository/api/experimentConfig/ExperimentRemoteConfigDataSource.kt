/*
 * Retrofit service with one suspending GET that fetches the experiment remote config and returns
 * the parsed ExperimentRemoteConfigResponse body.
 */
package com.elmedex.linemanshared.data.repository.api.experimentConfig


import retrofit2.http.GET
import retrofit2.http.Headers

interface ExperimentRemoteConfigDataSource {
    /**
     * Retrofit attaches these header names statically to every call of this method.
     */
    @Headers(
        "Authorization: ",
        "X-App-Version: ",
        "X-Content-Code: ",
        "X-Device-ID: ",
        "X-Lang: ",
        "X-Lat: ",
        "X-Lng: ",
        "X-OS-Version: ",
        "X-Personalize-PDPA-Enabled: ",
        "X-Platform: ",
        "X-Promotion-PDPA-Enabled: ",
        "X-Region: ",
        "X-Request-ID: ",
        "X-Timezone: "
    )
    @GET("/lm-rgb/api/v1/exp-remote-config")
    suspend fun getExperimentRemoteConfig(): ExperimentRemoteConfigResponse

}
