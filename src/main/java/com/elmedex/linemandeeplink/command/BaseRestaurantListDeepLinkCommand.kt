/*
 * Adds helpers for restaurant-list deep links that read list options from the URI's query string.
 * The stored Context supplies the fallback titles and the web host used for app-link matching. The
 * experiment platform repository is stored but not read here.
 */
package com.elmedex.linemandeeplink.command

import android.content.Context
import android.net.Uri
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.feature.experimentplatform.data.ExperimentPlatformRepository

abstract class BaseRestaurantListDeepLinkCommand(
    private val context: Context,
    private val experimentPlatformRepository: ExperimentPlatformRepository
) : BaseDeepLinkCommand() {

    /**
     * Both title helpers read the same "title" parameter. They differ only in their fallback:
     * food_title here, and food_restaurant below.
     */
    fun getRestaurantListTitleDeliveryQueryParam(uri: Uri): String =
        uri.getQueryParameter("title") ?: context.getString(R.string.food_title)

    fun getRestaurantListTitleQueryParam(uri: Uri): String =
        uri.getQueryParameter("title") ?: context.getString(R.string.food_restaurant)

    fun getRestaurantListMPPoiIdQueryParam(uri: Uri) =
        uri.getQueryParameter("mpPoiId")

    /**
     * parseBoolean ignores case, so "TRUE" gives true. A missing parameter or any other value
     * gives false.
     */
    fun getRestaurantListSearchEnableQueryParam(uri: Uri) =
        java.lang.Boolean.parseBoolean(uri.getQueryParameter("searchEnabled"))

    fun getRestaurantListCategoryFilterEnabledQueryParam(uri: Uri) =
        java.lang.Boolean.parseBoolean(uri.getQueryParameter("categoryFilterEnabled"))

    /**
     * A null uri, or one without an authority, gives false.
     */
    fun isAppLinkUrl(uri: Uri?) = uri?.authority == context.getString(R.string.elmedex_web_host)
}
