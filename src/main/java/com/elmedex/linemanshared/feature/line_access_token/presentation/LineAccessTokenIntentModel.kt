/*
 * Carries eight required strings (an endpoint, success, failure and close URLs, page and text
 * labels, and an image URL) between Android components through a Parcel. writeToParcel writes the
 * fields in declaration order, and the Parcel constructor reads them back in that same order, so
 * the two must always change together. CREATOR, backed by ParcelCreator, is the entry point the
 * platform uses to rebuild instances.
 */
package com.elmedex.linemanshared.feature.line_access_token.presentation

import android.os.Parcel
import android.os.Parcelable

data class LineAccessTokenIntentModel(
    val destinationEndPoint: String,
    val successUrl: String,
    val failureUrl: String,
    val closeUrl: String,
    val titlePage: String,
    val titleText: String,
    val detailText: String,
    val imageUrl: String
) : Parcelable
{
    class ParcelCreator : Parcelable.Creator<LineAccessTokenIntentModel> {
        override fun createFromParcel(parcel: Parcel) =
            LineAccessTokenIntentModel(parcel)

        override fun newArray(size: Int) =
            arrayOfNulls<LineAccessTokenIntentModel>(size)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<LineAccessTokenIntentModel> =
            ParcelCreator()
    }

    // Reads strings by position. Each !! throws if a slot holds null, which cannot happen for
    // parcels written by writeToParcel because every field is non-null.
    constructor(parcel: Parcel) : this(
        destinationEndPoint = parcel.readString()!!,
        successUrl = parcel.readString()!!,
        failureUrl = parcel.readString()!!,
        closeUrl = parcel.readString()!!,
        titlePage = parcel.readString()!!,
        titleText = parcel.readString()!!,
        detailText = parcel.readString()!!,
        imageUrl = parcel.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(destinationEndPoint)
        parcel.writeString(successUrl)
        parcel.writeString(failureUrl)
        parcel.writeString(closeUrl)
        parcel.writeString(titlePage)
        parcel.writeString(titleText)
        parcel.writeString(detailText)
        parcel.writeString(imageUrl)
    }
}
