/*
 * Maps order detail JSON through Gson and passes it between Android components as a Parcelable.
 * Parcel writing and the secondary constructor form one fixed sequence: id, price, two
 * second-based durations, status, an int presence flag with inline StatusTimes longs, then the two
 * percentages. Adding or reordering a field requires changing both sides identically, or later
 * values are read from the wrong offsets.
 */
package com.elmedex.linemanshared.data.model.api.order

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName

data class RmsDetail(
    @SerializedName("id")
    var id: String = "",
    @SerializedName("price")
    var price: RmsDetailPrice? = null,
    @SerializedName("averageWaitTimeInSecond")
    var averageWaitTimeInSecond: Long = 0,
    @SerializedName("estimatedCookingTimeInSecond")
    var estimatedCookingTimeInSecond: Long = 0,
    @SerializedName("status")
    var status: String? = null,
    @SerializedName("statusTimes")
    var statusTimes: StatusTimes? = null,
    var vatPercent: Double = 0.0,
    var serviceChargePercent: Double = 0.0
) : Parcelable {
    /**
     * Must consume values in exactly the order writeToParcel emits them; the !! on id throws
     * NullPointerException if a null string was written.
     */
    constructor(source: Parcel) : this(
        source.readString()!!,
        source.readParcelable<RmsDetailPrice>(RmsDetail::class.java.classLoader),
        source.readLong(),
        source.readLong(),
        source.readString(),
        if (source.readInt() != 0) StatusTimes.CREATOR.createFromParcel(source) else null,
        source.readDouble(),
        source.readDouble()
    )

    override fun describeContents() = 0

    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        writeString(id)
        writeParcelable(price, flags)
        writeLong(averageWaitTimeInSecond)
        writeLong(estimatedCookingTimeInSecond)
        writeString(status)
        // Presence flag followed by the inline StatusTimes fields
        val times = statusTimes
        if (times != null) {
            writeInt(1)
            // Writes the three longs directly instead of via writeParcelable, so the reader calls
            // StatusTimes.CREATOR after checking the flag rather than using readParcelable.
            times.writeToParcel(this, 0)
        } else {
            writeInt(0)
        }
        writeDouble(vatPercent)
        writeDouble(serviceChargePercent)
    }

    data class StatusTimes(
        @SerializedName("CREATED")
        var created: Long = 0,
        @SerializedName("IN_PROGRESS")
        var inProgress: Long = 0,
        @SerializedName("QUOTED")
        var quoted: Long = 0
    ) : Parcelable {
        /**
         * Reads created, inProgress and quoted in the order writeToParcel below writes them; the
         * outer RmsDetail reader relies on exactly three longs here.
         */
        constructor(source: Parcel) : this(
            source.readLong(),
            source.readLong(),
            source.readLong()
        )

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeLong(created)
            writeLong(inProgress)
            writeLong(quoted)
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<StatusTimes> = object : Parcelable.Creator<StatusTimes> {
                override fun createFromParcel(source: Parcel): StatusTimes =
                        StatusTimes(source)

                override fun newArray(size: Int): Array<StatusTimes?> = arrayOfNulls(size)
            }
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RmsDetail> = object : Parcelable.Creator<RmsDetail> {
            override fun createFromParcel(source: Parcel): RmsDetail =
                    RmsDetail(source)

            override fun newArray(size: Int): Array<RmsDetail?> = arrayOfNulls(size)
        }
    }
}
