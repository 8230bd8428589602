/*
 * Holds the image resource, title, description and outcome that a rating-complete bottom sheet
 * shows. It writes these fields to a Parcel by hand so the model can be passed in a Bundle.
 * writeToParcel and createFromParcel must handle the fields in the same order.
 */
package com.elmedex.fmc.food.feature.food.order.rating.presentation.dialog.ratingcomplete

import android.os.Parcel
import android.os.Parcelable

data class BottomSheetDialogRatingCompleteUiModel(
    val image: Int,
    val title : String,
    val desc : String,
    val action : RatingCompleteAction
) : Parcelable {
    enum class RatingCompleteAction{
        SUCCESS,
        FAILED
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        with(parcel) {
            writeInt(image)
            writeString(title)
            writeString(desc)
            // The enum is stored by its name, and createFromParcel turns it back with valueOf,
            // which throws IllegalArgumentException if the string matches no constant.
            writeString(action.name)
        }
    }

    override fun describeContents(): Int = 0

    companion object CREATOR : Parcelable.Creator<BottomSheetDialogRatingCompleteUiModel> {
        override fun createFromParcel(parcel: Parcel): BottomSheetDialogRatingCompleteUiModel {
            return with (parcel) {
                BottomSheetDialogRatingCompleteUiModel(
                    image = readInt(),
                    title = readString()!!,
                    desc = readString()!!,
                    action = RatingCompleteAction.valueOf(readString()!!)
                )
            }
        }

        override fun newArray(size: Int): Array<BottomSheetDialogRatingCompleteUiModel?> {
            return arrayOfNulls(size)
        }
    }
}
