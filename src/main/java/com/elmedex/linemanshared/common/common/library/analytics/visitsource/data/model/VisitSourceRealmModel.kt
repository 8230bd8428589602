/*
 * Realm object whose fields map one-to-one to Gson JSON keys, so one visit-source record can be
 * stored by Realm and serialized by Gson.
 */
package com.elmedex.linemanshared.common.common.library.analytics.visitsource.data.model

import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

/**
 * The class is open and every parameter has a default because Realm needs open model classes with
 * a no-argument constructor.
 */
open class VisitSourceRealmModel(
    @SerializedName("originName") var originName: String? = null,
    @SerializedName("originType") var originType: String? = null,
    @SerializedName("originId") var originId: String? = null,
    @SerializedName("originPath") var originPath: String? = null,
    @SerializedName("timestamp") var timestamp: Long = 0,
    @SerializedName("itemIndex") var itemIndex: String? = null,
    @SerializedName("sectionIndex") var sectionIndex: String? = null,
    @SerializedName("originScreen") var originScreen: String? = null,
    @SerializedName("sectionLink") var sectionLink: String? = null,
    @SerializedName("designType") var designType: String? = null
): RealmObject()
