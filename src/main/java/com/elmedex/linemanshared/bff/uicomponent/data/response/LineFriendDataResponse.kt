/*
 * Describes a paged friends-list payload that Gson reads from JSON. The outer object holds the
 * friend entries plus quota and paging counters. The nested types hold each entry, the echoed
 * paging request and the display attributes for each entry. Every constructor parameter has a
 * default, so missing numbers read as 0 and missing objects as null.
 */
package com.elmedex.linemanshared.bff.uicomponent.data.response

import androidx.annotation.Keep
import com.google.gson.annotations.SerializedName

@Keep
data class LineFriendDataResponse(
    @SerializedName("friends")
    val friends: List<Friend?>? = null,
    @SerializedName("remainQuota")
    val remainQuota: Int = 0,
    @SerializedName("maximumQuota")
    val maximumQuota: Int = 0,
    @SerializedName("count")
    val count: Int = 0,
    @SerializedName("display")
    val display: Int = 0,
    @SerializedName("pagingRequest")
    val pagingRequest: PagingRequest? = null,
    @SerializedName("start")
    val start: Int = 0,
    @SerializedName("total")
    val total: Int = 0
) {
    data class Friend(
        @SerializedName("mid")
        val mid: String? = null,
        @SerializedName("pictureUrl")
        val pictureUrl: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("subtitleImageUrl")
        val subtitleImageUrl: String? = null,
        @SerializedName("subtitle")
        val subtitle: String? = null,
        @SerializedName("actionTitle")
        val actionTitle: String? = null,
        @SerializedName("action")
        val action: String? = null,
        @SerializedName("attributes")
        val attributes: Attributes? = null
    )

    data class PagingRequest(
        @SerializedName("start")
        val start: Int = 0,
        @SerializedName("display")
        val display: Int = 0,
        @SerializedName("sortBy")
        val sortBy: String? = null
    )

    data class Attributes(
        @SerializedName("subtitleColor")
        val subtitleColor: String? = null
    )
}
