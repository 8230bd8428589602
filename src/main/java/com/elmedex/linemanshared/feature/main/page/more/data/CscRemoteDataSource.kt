/*
 * Declares Retrofit endpoints for the settings menu and client config; Retrofit builds the
 * implementation, and each suspend call sends one GET and converts the response body into the
 * declared return type.
 */
package com.elmedex.linemanshared.feature.main.page.more.data

import com.elmedex.linemanshared.feature.main.page.more.data.model.SettingMenu
import retrofit2.http.GET
import retrofit2.http.Headers

interface CscRemoteDataSource {
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: "
    )
    /**
     * The leading slash makes Retrofit resolve this path from the base URL's host root, so any
     * path segment in the base URL is dropped.
     */
    @GET("/lm-csc/v1/client/menu/settings")
    suspend fun getSettingMenu(): SettingMenu

    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: "
    )
    /**
     * Sends the same header set as the settings call.
     */
    @GET("/lm-csc/v1/client/config")
    suspend fun getClientConfig(): ClientConfig
}
