package com.linecorp.linemanth.android.base.data.model.deeplink

import android.net.Uri
import kotlinx.parcelize.IgnoredOnParcel
import kotlinx.parcelize.Parcelize

/**
 * What a restaurant link asks the restaurant screen to show. The screen reads some values under
 * its own names (menuGroupName, menuItemId, detailType, scrollToMenu, seeMoreOutlet).
 */
@Parcelize
data class FoodRestaurantDetailDeepLinkData(
    override val uri: Uri? = null,
    val restaurantId: String? = null,
    val itemKeyword: String? = null,
    val itemId: String? = null,
    val kitchenId: String? = null,
    val kitchenName: String? = null,
    val displayTag: String? = null,
    val clickSourceDeeplinkData: ClickSourceDeeplinkData? = null,
    val scrollToItemId: String? = null,
    val isSeeAllOutlet: Boolean = false,
    val branchId: String? = null,
    val mpPoiId: String? = null,
    val isFromCollection: Boolean = false
) : DeepLinkData(uri) {
    @IgnoredOnParcel
    val menuGroupName: String? get() = kitchenName
    @IgnoredOnParcel
    val menuItemId: String? get() = itemId
    @IgnoredOnParcel
    val detailType: String? get() = displayTag
    @IgnoredOnParcel
    val scrollToMenu: String? get() = scrollToItemId
    @IgnoredOnParcel
    val seeMoreOutlet: Boolean get() = isSeeAllOutlet
}
