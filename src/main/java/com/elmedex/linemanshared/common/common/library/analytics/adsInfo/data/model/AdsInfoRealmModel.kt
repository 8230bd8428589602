/*
 * Stores one ad-related record as a Realm object in which each field is a nullable String except
 * the Long timestamp. Gson maps each field to a JSON key of the same name. Indexes such as
 * itemIndex are kept as strings, not numbers.
 */
package com.elmedex.linemanshared.common.common.library.analytics.adsInfo.data.model

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName
import io.realm.RealmObject

@Keep
open class AdsInfoRealmModel(
    @SerializedName("restaurantId")
    var restaurantId: String? = null,
    @SerializedName("adId")
    var adId: String? = null,
    @SerializedName("componentType")
    var componentType: String? = null,
    @SerializedName("timestamp")
    var timestamp: Long? = null,
    @SerializedName("originScreen")
    var originScreen: String? = null,
    @SerializedName("originName")
    var originName: String? = null,
    @SerializedName("originType")
    var originType: String? = null,
    @SerializedName("originId")
    var originId: String? = null,
    @SerializedName("originPath")
    var originPath: String? = null,
    @SerializedName("itemIndex")
    var itemIndex: String? = null,
    @SerializedName("sectionIndex")
    var sectionIndex: String? = null,
    @SerializedName("sectionLink")
    var sectionLink: String? = null,
    @SerializedName("designType")
    var designType: String? = null,
    @SerializedName("service")
    var service: String? = null,
    @SerializedName("section")
    var section: String? = null,
) : RealmObject()
