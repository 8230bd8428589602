/*
 * Retrofit endpoints: one fetches loadable-stats.json as LoadableStats, and the other gets a chunk
 * file by its relative path.
 */
package com.linecorp.linemanth.android.lmextension.data

import model.LoadableStats

import okhttp3.ResponseBody

import retrofit2.Response
import retrofit2.http.GET
import retrofit2.http.Path
import retrofit2.http.Streaming

internal interface ElmeDexExtensionRemoteDataSource {
    @GET("loadable-stats.json")
    suspend fun getLoadableStats(): Response<LoadableStats>

    @GET("{path}")
    @Streaming
    suspend fun downloadChunkFile(@Path("path") chunkPath: String): Response<ResponseBody>
}
