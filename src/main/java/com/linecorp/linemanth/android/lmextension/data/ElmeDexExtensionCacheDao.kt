/*
 * Data-access interface for cache metadata rows: observe all rows as a Flow, insert in bulk,
 * delete by hash, or delete everything.
 */
package com.linecorp.linemanth.android.lmextension.data

import kotlinx.coroutines.flow.Flow

import model.CacheMetadataEntity

internal interface ElmeDexExtensionCacheDao {
    fun getAllAsFlow(): Flow<List<CacheMetadataEntity>>

    suspend fun insertCaches(cacheMetadataEntity: Array<CacheMetadataEntity>)

    suspend fun deleteCachesWithHash(hash: String): Int

    suspend fun deleteAll()
}
