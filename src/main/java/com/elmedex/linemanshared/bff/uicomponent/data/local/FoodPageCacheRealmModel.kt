/*
 * Realm-persisted record for a cached page, holding its string payload with an id, an update
 * marker, a content code and an expiry value.
 */
package com.elmedex.linemanshared.bff.uicomponent.data.local

import io.realm.RealmObject

open class FoodPageCacheRealmModel : RealmObject() {

    var id: String = ""

    var updatedAt: String? = null

    var contentCode: String? = null

    var cache: String? = null

    /**
     * Defaults to -1 until an expiry is assigned.
     */
    var expired: Long = -1

    companion object {
        /**
         * Each constant must match its property name exactly, because Realm queries refer to
         * fields by these strings.
         */
        const val ID: String = "id"
        const val UPDATED_AT: String = "updatedAt"
        const val CONTENT_CODE: String = "contentCode"
        const val CACHE: String = "cache"
        const val EXPIRED: String = "expired"
    }
}
