/*
 * Local side of the extension cache. It maps URLs to chunk files, checks whether a cache entry is
 * valid, manages the cache directory, and writes incoming streams as asset files whose results
 * arrive through a Flow.
 */
package com.linecorp.linemanth.android.lmextension.data

import android.net.Uri

import kotlinx.coroutines.flow.Flow

import model.WebAssetFileResult

import java.io.File
import java.io.InputStream

internal interface ElmeDexExtensionLocalDataSource {
    fun getChunk(url: Uri): File
    fun hasValidCache(url: Uri): Boolean

    fun getElmeDexExtensionCacheDirectory(): File
    /**
     * Suspending; takes the hash and the max-age time and returns a directory File.
     */
    suspend fun clearCacheFilesAndCreateNewCacheDirectory(
        hash: String,
        maxAgeEpochMillis: Long,
    ): File

    suspend fun clearAllCache()

    fun createAndStoreWebAssetFile(
        fileId: String,
        hash: String,
        directory: File,
        contentLengthBytes: Long,
        maxAgeEpochMillis: Long,
        inputStream: InputStream,
    ): Flow<WebAssetFileResult>

    fun generateFileId(
        host: String,
        path: String,
    ): String
}
