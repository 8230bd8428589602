/*
 * Carries a food category filter's id, display name and icon URL, all optional, and implements
 * Parcelable by hand so it can travel through a Bundle or an Intent.
 */
package com.elmedex.fmc.food.feature.food.rgb.domain.uiModel

import android.os.Parcel
import android.os.Parcelable

data class FoodCategoryFilterUiModel(
    val id: String? = null,
    val displayName: String? = null,
    val iconUrl: String? = null,
) : Parcelable {
    override fun describeContents(): Int {
        return 0
    }

    /**
     * Writes the three strings in id, name, icon order, and createFromParcel reads them back in
     * that same order, so the two must change together; a null field round-trips as null.
     */
    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(id)
        out.writeString(displayName)
        out.writeString(iconUrl)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<FoodCategoryFilterUiModel> =
            object : Parcelable.Creator<FoodCategoryFilterUiModel> {
                override fun createFromParcel(parcel: Parcel): FoodCategoryFilterUiModel =
                    FoodCategoryFilterUiModel(
                        id = parcel.readString(),
                        displayName = parcel.readString(),
                        iconUrl = parcel.readString(),
                    )

                override fun newArray(size: Int): Array<FoodCategoryFilterUiModel?> = arrayOfNulls(size)
            }
    }
}
