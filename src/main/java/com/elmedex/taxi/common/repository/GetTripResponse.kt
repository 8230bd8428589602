/*
 * Carries the reply to a trip lookup: a result code, a flag for whether to show an error, an
 * optional error message and the trip itself. Gson reads the fields by their serialized names, and
 * Parcelable support lets the whole reply travel inside an Android Parcel.
 */
package com.elmedex.taxi.common.repository

import android.os.Parcel
import android.os.Parcelable
import com.elmedex.taxi.common.model.TxTripData
import com.google.gson.annotations.SerializedName
data class GetTripResponse(
    @SerializedName("resultCode") private val resultCode: Int = 0,
    @SerializedName("errorDisplay") private val isErrorDisplay: Boolean = false,
    @SerializedName("errorMessage") private val errorMessage: String? = null,
    @SerializedName("resultData") val resultData: TxTripData? = null
) : Parcelable {
    /**
     * Reads the fields in exactly the order writeToParcel writes them; changing one side without
     * the other misaligns every field after it.
     */
    constructor(parcel: Parcel) : this(
        parcel.readInt(),
        parcel.readByte() != 0.toByte(),
        parcel.readString(),
        parcel.readParcelable(TxTripData::class.java.classLoader)
    )

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(resultCode)
        // A Parcel has no boolean writer here, so true goes out as 1 and false as 0, and the
        // constructor turns any non-zero byte back into true.
        parcel.writeByte(if (isErrorDisplay) 1 else 0)
        parcel.writeString(errorMessage)
        parcel.writeParcelable(resultData, flags)
    }

    override fun describeContents(): Int {
        return 0
    }

    companion object CREATOR : Parcelable.Creator<GetTripResponse> {
        override fun createFromParcel(parcel: Parcel): GetTripResponse {
            return GetTripResponse(parcel)
        }

        override fun newArray(size: Int): Array<GetTripResponse?> {
            return arrayOfNulls(size)
        }
    }
}
