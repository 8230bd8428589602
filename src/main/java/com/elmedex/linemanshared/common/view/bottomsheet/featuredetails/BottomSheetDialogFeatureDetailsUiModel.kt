/*
 * Carries the content of a feature-details bottom sheet through a Parcel: a title, a list of
 * feature entries and a button. Each text and icon can come as a plain value, as an Int resource,
 * or both, and each of these is nullable. writeToParcel writes the fields in declaration order and
 * writes each FeatureData inline. The Parcel constructor must therefore read them back in exactly
 * that order, so adding or reordering a field means changing both sides.
 */
package com.elmedex.linemanshared.common.view.bottomsheet.featuredetails

import android.os.Parcel
import android.os.Parcelable

data class BottomSheetDialogFeatureDetailsUiModel(
    val title: String?,
    val titleRes: Int?,
    val featureDataList: ArrayList<FeatureData>?,
    val buttonText: String?,
    val buttonTextRes: Int?,
    val buttonStyleValue: Int,
    val buttonCallbackValue: Int
) : Parcelable {

    /**
     * Reads the fields in the order writeToParcel wrote them; a nullable Int is a 0/1 presence
     * flag, followed by the value only when the flag is 1.
     */
    constructor(parcel: Parcel) : this(
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        if (parcel.readInt() == 0) null else (ArrayList<FeatureData>().apply {
            // The stored count decides how many entries are read, each one inline through
            // FeatureData.CREATOR to match the inline writes.
            repeat(parcel.readInt()) {
                add(FeatureData.CREATOR.createFromParcel(parcel))
            }
        }),
        parcel.readString(),
        parcel.readInt().let { if (it == 0) null else parcel.readInt() },
        parcel.readInt(),
        parcel.readInt()
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(title)
        // A null resource writes just 0; titleRes = 5 writes 1 and then 5, which the constructor
        // reads back as two ints.
        if (titleRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(titleRes)
        }
        if (featureDataList == null) {
            parcel.writeInt(0)
        } else {
            // A list of two entries writes 1, 2 and then the fields of both entries back to back.
            // An empty list writes 1, 0, so it reads back as empty rather than null.
            parcel.writeInt(1)
            parcel.writeInt(featureDataList.size)
            featureDataList.forEach { it.writeToParcel(parcel, flags) }
        }
        parcel.writeString(buttonText)
        if (buttonTextRes == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeInt(buttonTextRes)
        }
        parcel.writeInt(buttonStyleValue)
        parcel.writeInt(buttonCallbackValue)
    }

    /**
     * 0 means the contents hold no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<BottomSheetDialogFeatureDetailsUiModel> {
        override fun createFromParcel(parcel: Parcel): BottomSheetDialogFeatureDetailsUiModel {
            return BottomSheetDialogFeatureDetailsUiModel(parcel)
        }

        override fun newArray(size: Int): Array<BottomSheetDialogFeatureDetailsUiModel?> {
            return arrayOfNulls(size)
        }
    }

    data class FeatureData(
        val title: String? = null,
        val titleRes: Int? = null,
        val description: String? = null,
        val descriptionRes: Int? = null,
        val featureIconUrl: String? = null,
        val featureIconRes: Int? = null
    ) : Parcelable {
        /**
         * Uses the same flag-then-value scheme as the outer class, with string and resource fields
         * alternating in declaration order.
         */
        constructor(parcel: Parcel) : this(
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() },
            parcel.readString(),
            parcel.readInt().let { if (it == 0) null else parcel.readInt() }
        )

        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(title)
            if (titleRes == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(titleRes)
            }
            parcel.writeString(description)
            if (descriptionRes == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(descriptionRes)
            }
            parcel.writeString(featureIconUrl)
            if (featureIconRes == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                parcel.writeInt(featureIconRes)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<FeatureData> {
            override fun createFromParcel(parcel: Parcel): FeatureData {
                return FeatureData(parcel)
            }

            override fun newArray(size: Int): Array<FeatureData?> {
                return arrayOfNulls(size)
            }
        }
    }
}
