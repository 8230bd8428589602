/*
 * Realm-stored recent location with a place id, string coordinates, title and address, whose last
 * use is stamped in epoch milliseconds.
 */
package com.elmedex.linemanshared.data.model.realms

import androidx.annotation.Keep
import io.realm.RealmObject

@Keep
open class TxRecentRealm : RealmObject() {
    companion object {
        private var TAG = TxRecentRealm::class.java.name
    }

    var placeId: String? = null

    var lat: String? = null

    var lng: String? = null

    /**
     * Not nullable; stays 0 until updateLastUseTime is called.
     */
    var lastUseTime: Long = 0

    var locationTitle: String? = null

    var locationAddress: String? = null

    fun updateLastUseTime() {
        lastUseTime = System.currentTimeMillis()
    }
}
