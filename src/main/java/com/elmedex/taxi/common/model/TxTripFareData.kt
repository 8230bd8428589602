/*
 * Holds a trip's fare breakdown, with each part as a String, read from JSON by Gson and passed
 * between components as a Parcelable. writeToParcel writes the seven fields in declaration order,
 * and TripFareDataCreator reads them back in that same order, so the two lists must stay in step.
 */
package com.elmedex.taxi.common.model

import android.os.Parcel
import android.os.Parcelable

import com.google.gson.annotations.SerializedName
data class TxTripFareData(
        @field:SerializedName("bookingFee")
	val bookingFee: String,
        @field:SerializedName("discount")
	val discount: String,
        @field:SerializedName("tollFee")
	val tollFee: String,
        @field:SerializedName("estimatedDistance")
	val estimatedDistance: String,
        @field:SerializedName("meterFare")
	val meterFare: String,
        @field:SerializedName("totalFare")
	val totalFare: String,
        @field:SerializedName("totalTripTime")
	val totalTripTime: String
) : Parcelable {

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		// There are no null flags here because every field is non-null, and the reader asserts
		// each one with !!.
		out.writeString(this.bookingFee)
		out.writeString(this.discount)
		out.writeString(this.tollFee)
		out.writeString(this.estimatedDistance)
		out.writeString(this.meterFare)
		out.writeString(this.totalFare)
		out.writeString(this.totalTripTime)
	}

	/**
	 * Builds a fare with every part set to an empty string.
	 */
	constructor() : this("", "", "", "", "", "", "")

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<TxTripFareData> = TripFareDataCreator()
	}

	class TripFareDataCreator : Parcelable.Creator<TxTripFareData> {

		/**
		 * Reads follow the write order, so a field added to only one side would shift every later
		 * value into the wrong property.
		 */
		override fun createFromParcel(source: Parcel): TxTripFareData {
			return TxTripFareData(
					source.readString()!!,
					source.readString()!!,
					source.readString()!!,
					source.readString()!!,
					source.readString()!!,
					source.readString()!!,
					source.readString()!!)
		}

		override fun newArray(size: Int): Array<TxTripFareData?> {
			return arrayOfNulls(size)
		}
	}
}
