/*
 * Retrofit interface whose two suspend calls POST a LeanplumRequest body to the block and unblock
 * actions. The absolute URLs override any base URL.
 */
package com.elmedex.linemanshared.common.common.library.analytics.leanplum.data

import retrofit2.http.Body
import retrofit2.http.POST

interface LeanplumRemoteDataSource {

    @POST("https://api.leanplum.com/api?action=block")
    suspend fun block(
        @Body request: LeanplumRequest
    )

    @POST("https://api.leanplum.com/api?action=unblock")
    suspend fun unblock(
        @Body request: LeanplumRequest
    )
}
