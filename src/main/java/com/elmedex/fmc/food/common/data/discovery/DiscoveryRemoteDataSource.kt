/*
 * Retrofit service for two discovery GET calls, each a suspend function that returns the decoded
 * body or throws when the call fails; paths begin with a slash, so Retrofit resolves them from the
 * base URL's host root.
 */
package com.elmedex.fmc.food.common.data.discovery

import com.elmedex.linemanshared.data.model.api.discovery.GroupBannersResponse
import com.elmedex.linemanshared.data.model.api.discovery.GroupSearchPlaceHolderResponse
import retrofit2.http.GET
import retrofit2.http.Headers
import retrofit2.http.Path

/**
 * This interface defines the contract between the data layer model and the remote data source.
 */
interface DiscoveryRemoteDataSource {
    /**
     * Both endpoints declare the same seven header names; keep the two lists in step when one
     * changes.
     */
    @Headers(
        "Authorization: ",
        "X-Device-ID: ",
        "X-Request-ID: ",
        "X-App-Version: ",
        "X-Platform: ",
        "X-Lang: ",
        "X-Timezone: "
    )
    @GET("/lm-discovery/api/v1/search-placeholder")
    suspend fun getSearchPlaceHolder(): GroupSearchPlaceHolderResponse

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
     * Retrofit URL-encodes groupSlugId into this one path segment, so a slash in the value stays
     * inside the segment.
     */
    @GET("/lm-discovery/api/v1/banners/group/{groupSlugId}")
    suspend fun getBannersByGroupId(
        @Path("groupSlugId") groupSlugId: String
    ): GroupBannersResponse
}
