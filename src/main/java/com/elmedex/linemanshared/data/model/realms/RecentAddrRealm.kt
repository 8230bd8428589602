/*
 * Realm-stored recently used address with coordinates kept as strings, plus a use counter and a
 * last-use timestamp.
 */
package com.elmedex.linemanshared.data.model.realms

import androidx.annotation.Keep
import io.realm.RealmObject

@Keep
open class RecentAddrRealm : RealmObject() {
    var placeId: String? = ""

    var lng: String? = ""

    var lat: String? = ""

    var address: String? = ""

    var addressMemo: String? = ""

    var name: String? = ""

    var phone: String? = ""

    var useCount: Int? = 0

    var lastUseTime: Long? = 0

    var rank: Int? = 0

    /**
     * Adds one to useCount, so 3 becomes 4; a null useCount stays null.
     */
    fun updateUseCount() {
        useCount?.let { useCount = it.plus(1) }
    }
    fun updateLastUseTime() {
        lastUseTime = System.currentTimeMillis()
    }
}
