/*
 * Declares storage for page cache entries keyed by id. Each entry holds a content code, the cached
 * text, an update stamp and a Long expiry. The interface offers lookup, count, first-entry access,
 * and removal of one entry, all entries, or expired entries.
 */
package com.elmedex.linemanshared.bff.uicomponent.data.local.page

import cache.CacheDao

interface PageLocalDataSource {
    fun insert(id: String, contentCode: String, cache: String, updatedAt: String, expired: Long)
    fun getCacheDaoById(id: String): CacheDao
    fun getCacheCount(): Int
    fun clearAll()
    fun clearCacheDaoById(id: String)
    fun clearCacheDaoWhenExpired()
    fun findFirstCacheDao(): CacheDao?
    fun now(): Long

    /**
     * These names match the parameters of `insert`, one per stored field.
     */
    companion object {
        const val ID = "id"
        const val CONTENT_CODE = "contentCode"
        const val CACHE = "cache"
        const val UPDATED_AT = "updatedAt"
        const val EXPIRED = "expired"
    }
}
