/*
 * Abstract Room database whose only member provides the cache DAO.
 */
package com.linecorp.linemanth.android.lmextension.data

import androidx.room.RoomDatabase

internal abstract class ElmeDexExtensionRoom : RoomDatabase() {
    abstract fun cacheDao(): ElmeDexExtensionCacheDao
}
