/*
 * Holds the parcelable screen state for a multiple-pickup restaurant listing: an optional banner
 * model, an optional list of entries, and flags for user claim, banner display and list-load
 * errors. Each entry is either a single restaurant or a "more restaurants" tile, and each entry
 * carries a fixed type tag.
 */
package com.linecorp.linemanth.android.feature.multiplepickup.model

import android.os.Parcelable
import com.linecorp.linemanth.android.base.data.model.experiment.ExperimentModel
import kotlinx.parcelize.Parcelize
import pt.MpRestaurantListType

/**
 * With no arguments, the banner is shown, user claim is false and no load error is flagged.
 */
@Parcelize
data class FoodSummaryMultiplePickupDynamicListingUiModel(
    val uiModel: MultiplePickupBannerUiModel? = null,
    val items: List<MpRestaurantList>? = null,
    val isUserClaimEnable: Boolean? = false,
    val isDisplayBanner: Boolean? = true,
    val isLoadListError: Boolean = false
) : Parcelable {

    /**
     * Each subclass passes a constant type here, so a consumer can branch on type rather than on
     * the concrete class.
     */
    abstract class MpRestaurantList(
        open val type: MpRestaurantListType
    ) : Parcelable {

        /**
         * Every field has a default, so Restaurant() with no arguments is a valid entry tagged
         * RESTAURANT.
         */
        @Parcelize
        data class Restaurant(
            val restaurantId: String? = null,
            val displayName: String? = null,
            val image: String? = null,
            val isRestaurantClosed: Boolean = false,
            val deliveryPrice: String? = null,
            val basePrice: String? = null,
            val isShowFreeDeliveryBadge: Boolean = false,
            val shouldShowBasePrice: Boolean = false,
            val restaurantStatus: String? = null,
            val experiment: List<ExperimentModel>? = null
        ) : MpRestaurantList(
            type = MpRestaurantListType.RESTAURANT
        )

        /**
         * Always tagged MORE_RESTAURANT; overlayNumber stays null unless it is given.
         */
        @Parcelize
        data class MoreRestaurant(
            val displayName: String? = null,
            val description: String? = null,
            val overlayNumber: Int? = null,
            val image: String? = null
        ) : MpRestaurantList(
            type = MpRestaurantListType.MORE_RESTAURANT
        )
    }
}
