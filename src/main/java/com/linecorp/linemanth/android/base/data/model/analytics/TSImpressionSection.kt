/*
 * Wraps one string naming a screen section for impression analytics and makes it Parcelable, so it
 * can travel in Bundles and Intents. writeToParcel writes the single field, and the nested
 * ParcelCreator reads it back. CREATOR exposes that creator as the static field the Android
 * framework looks up. The companion also holds shared instances for known sections, and because
 * this is a data class, any instance built with the same string equals them.
 */
package com.linecorp.linemanth.android.base.data.model.analytics

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep

@Keep
data class TSImpressionSection(val default: String) : Parcelable {

    /**
     * Returns 0 because the parcel carries no file descriptors.
     */
    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        with(out) {
            // This is the only value written, so the creator must read exactly one string to stay
            // in step.
            writeString(default)
        }
    }

    class ParcelCreator : Parcelable.Creator<TSImpressionSection> {
        override fun createFromParcel(parcel: Parcel) = with(parcel) {
            // readString can return null, and orEmpty turns that into an empty string so the
            // non-null property is always set.
            TSImpressionSection(readString().orEmpty())
        }

        /**
         * Parcelable.Creator requires this for typed arrays, and its slots start as null.
         */
        override fun newArray(size: Int): Array<TSImpressionSection?> = arrayOfNulls(size)
    }

    companion object {

        @JvmField
        val CREATOR: Parcelable.Creator<TSImpressionSection> = ParcelCreator()

        /**
         * These preset strings are sent as they are and mix styles such as "cloudkitchen",
         * "menugroup_items" and "foodSearch_filter", so any string comparison must match them
         * exactly.
         */
        @JvmField
        val SUGGESTED_BRANDS = TSImpressionSection("suggested_brands")

        @JvmField
        val SUGGESTED_SEARCH = TSImpressionSection("suggested_search")
        @JvmField
        val TRENDING_SEARCH = TSImpressionSection("trending_search")

        @JvmField
        val RECENT_SEARCH = TSImpressionSection("recent_search")
        @JvmField
        val MANUAL_SEARCH = TSImpressionSection("manual_search")
        @JvmField
        val PREDICTIVE_SEARCH = TSImpressionSection("predictive_search")

        @JvmField
        val TRENDING_RESTAURANT = TSImpressionSection("trending_restaurant")

        @JvmField
        val POPULAR_RESTAURANT = TSImpressionSection("popular_restaurant")

        @JvmField
        val PERSONALIZED_RESTAURANT = TSImpressionSection("personalized_restaurant")

        @JvmField
        val COLLECTION = TSImpressionSection("collection")

        @JvmField
        val CLOUD_KITCHEN = TSImpressionSection("cloudkitchen")

        @JvmField
        val BANNER = TSImpressionSection("banner")

        @JvmField
        val PROMOTION = TSImpressionSection("promotion")

        @JvmField
        val SEARCH_BOX = TSImpressionSection("search_box")

        @JvmField
        val STORE_LISTING = TSImpressionSection("store_listing")

        @JvmField
        val DEFAULT = TSImpressionSection("default")

        @JvmField
        val MENU_GROUP_ITEMS = TSImpressionSection("menugroup_items")

        @JvmField
        val CATEGORY_FILTER = TSImpressionSection("category_filter")
        @JvmField
        val FOOD_SEARCH_FILTER = TSImpressionSection("foodSearch_filter")

        @JvmField
        val COUPON = TSImpressionSection("coupon")
        @JvmField
        val BANNER_LINE_POINTS = TSImpressionSection("banner_line_points")
        @JvmField
        val LINE_POINTS = TSImpressionSection("line_points")
        @JvmField
        val BANNER_PAYMENT = TSImpressionSection("banner_payment")
        @JvmField
        val CREDIT_BANNER = TSImpressionSection("credit_banner")
        @JvmField
        val EXPANSION_BANNER = TSImpressionSection("expansion_banner")

        @JvmField
        val AUTO_MESSAGE = TSImpressionSection("auto_message")

        @JvmField
        val SHORTCUT_BANK_APP = TSImpressionSection("shortcut_bank_app")

        @JvmField
        val DELIVERY_OPTION = TSImpressionSection("delivery_option")

        @JvmField
        val REVIEW_PREVIEW = TSImpressionSection("review_preview")

        @JvmField
        val REVIEW_PREVIEW_MENU = TSImpressionSection("review_preview_menu")

        @JvmField
        val TIP_BOX = TSImpressionSection("tip_box")

        @JvmField
        val GREEN_CHOICES = TSImpressionSection("green_choice")

        @JvmField
        val RECOMMEND_SECTION = TSImpressionSection("recommendation_section")

        @JvmField
        val FLOATING_MENU_GIFT_WITH_PURCHASE = TSImpressionSection("floating_menu_gift_with_purchase")

        @JvmField
        val MEMBERSHIP = TSImpressionSection("membership")

        @JvmField
        val INSTANT_PACKAGE = TSImpressionSection("instant_package")

        /**
         * Equality is by string, so a TSImpressionSection("ongoing_info_payment") built elsewhere
         * equals this constant.
         */
        @JvmField
        val ONGOING_INFO_PAYMENT = TSImpressionSection("ongoing_info_payment")
    }
}
