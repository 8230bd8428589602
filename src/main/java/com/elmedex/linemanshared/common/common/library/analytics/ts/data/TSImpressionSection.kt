/*
 * Names the screen section an analytics impression came from, wrapping one string in a Parcelable
 * value type. The companion holds shared constants for the known sections, and the CREATOR
 * rebuilds an instance from a Parcel by reading back the single string that writeToParcel wrote.
 */
package com.elmedex.linemanshared.common.common.library.analytics.ts.data

import android.os.Parcel
import android.os.Parcelable

/**
 * As a data class, equality and hashCode come from default alone, so a copy rebuilt from a Parcel
 * equals the matching constant, such as BANNER, without being the same instance.
 */
data class TSImpressionSection(val default: String) : Parcelable {
    companion object {
        @JvmField
        val SUGGESTED_BRANDS = TSImpressionSection("suggested_brands")

        @JvmField
        val SUGGESTED_SEARCH = TSImpressionSection("suggested_search")

        @JvmField
        val TRENDING_SEARCH = TSImpressionSection("trending_search")

        @JvmField
        val RECENT_SEARCH = TSImpressionSection("recent_search")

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

        @Suppress("unused")
        @JvmField
        val CREATOR: Parcelable.Creator<TSImpressionSection> = object : Parcelable.Creator<TSImpressionSection> {
            override fun createFromParcel(parcel: Parcel): TSImpressionSection {
                return with(parcel) {
                    // A null string in the Parcel becomes an empty default here, so the non-null
                    // parameter is still satisfied.
                    TSImpressionSection(
                        default = readString().orEmpty()
                    )
                }
            }

            override fun newArray(size: Int): Array<TSImpressionSection?> {
                return arrayOfNulls(size)
            }
        }
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            // This writes the one field that createFromParcel reads, so any added field must be
            // written and read in the same order in both places.
            writeString(this@TSImpressionSection.default)
        }
    }
}
