/*
 * Repository contract for the extension cache: URL checks, chunk lookup, loading chunks or HTML,
 * and clearing everything.
 */
package com.linecorp.linemanth.android.lmextension.data

import android.net.Uri

import model.LoadableStats

import java.io.File

internal interface ElmeDexExtensionRepository {
    fun isValidElmeDexExtensionUrl(url: Uri?): Boolean
    fun getLoadedChunk(url: Uri): File
    /**
     * Returns null when no LoadableStats result is available.
     */
    suspend fun loadAndStoreAssetChunks(containingModuleNames: Array<String>): LoadableStats?
    suspend fun loadAndStoreHtml(url: Uri)
    suspend fun clearAllCache()
}
