/*
 * Holds one taxi trip as Gson reads it from JSON, using the SerializedName keys, and passes it
 * between Android components as a Parcelable. writeToParcel writes the fields in declaration
 * order. TripDataCreator rebuilds the trip by passing its reads straight into the constructor in
 * that same order, so the two sides share one layout and must change together. Each nullable
 * nested object is preceded by an int flag that is 0 when absent and 1 when present. Nested models
 * write and read their own fields through their own CREATOR.
 */
package com.elmedex.taxi.common.model

import android.os.Parcel
import android.os.Parcelable

import base.BaseModel

import com.elmedex.linemanshared.feature.payment.data.PaymentTypeDetailResponse

import com.google.gson.annotations.SerializedName
class TxTripData(
        @field:SerializedName("origin")
	var origin: TxLocationData? = null,
        @field:SerializedName("destination")
	var destination: TxLocationData? = null,
        @field:SerializedName("paymentType")
	var paymentType: String = "",
        @field:SerializedName("taxiType")
	var taxiType: String = "",
        @field:SerializedName("tripId")
	var tripId: String = "",
        @field:SerializedName("tripStatus")
	var tripStatus: String = "",
        @field:SerializedName("showReportDriverIssue")
	var showReportDriverIssue: Boolean = false,
        @field:SerializedName("matchingMessage")
	var matchingMessage: String = "",
        @field:SerializedName("lastUpdateTime")
	var lastUpdateTime: String = "",
        @field:SerializedName("rateScore")
	var rateScore: String = "",
        @field:SerializedName("driverCancelReason")
	var driverCancelReason: String = "",
        @field:SerializedName("driver")
	var driver: TxDriverData? = null,
        @field:SerializedName("hasNewChatMessages")
	val hasNewChatMessages: Boolean = false,
        @field:SerializedName("lastDriverMessage")
	var lastDriverMessage: TxDriverMessageData? = null,
        @field:SerializedName("tripStatusMessage")
	var tripStatusMessage: String = "",
        @field:SerializedName("tripStatusMessageDetail")
	var tripStatusMessageDetail: String = "",
        @field:SerializedName("tripFare")
	val tripFare: TxTripFareData? = null,
        @field:SerializedName("requestAlert")
	val requestAlert: Boolean = false,
        @field:SerializedName("paymentDetail")
	val paymentDetail: PaymentTypeDetailResponse? = null,
        @field:SerializedName("paidFare")
	val paidFare: String? = null,
        @field:SerializedName("pendingFare")
	val pendingFare: String? = null,
        @field:SerializedName("estimatedTimeArrivalMessage")
	val estimatedTimeArrivalMessage: String? = null,
        @field:SerializedName("nearby")
	val nearby: Boolean? = null,
        @field:SerializedName("lastDriverStatus")
	var lastDriverStatus: TxDriverMessageData? = null
) : BaseModel(0), Parcelable {

	/** The same fields under the names the ride screens read them by. */
	var pickupLocation: TxLocationData?
		get() = origin
		set(value) { origin = value }
	// Setting this writes through to destination, so both names always show the same value.
	var destinationLocation: TxLocationData?
		get() = destination
		set(value) { destination = value }
	// These read-only aliases keep no state of their own, so they reflect any later change to the
	// fields behind them.
	val status: String get() = tripStatus
	val cancelReason: String get() = driverCancelReason
	val policeAlerted: Boolean get() = requestAlert
	val reportable: Boolean get() = showReportDriverIssue
	val matchingTitle: String get() = tripStatusMessage
	val matchingSummary: String get() = matchingMessage

	/** Paid through the RLP wallet rather than in cash. */
	val isRlp: Boolean get() = paymentType == "RLP"

	/** The wallet charges a card kept in its vault (the payment detail carries the card). */
	val isVaultPayment: Boolean get() = paymentDetail?.info != null

	override fun describeContents(): Int {
		return 0
	}

	override fun writeToParcel(out: Parcel, flags: Int) {
		// The presence flag comes first, then the nested fields. createFromParcel reads the flag
		// to decide whether to call the nested CREATOR, so dropping the flag would shift every
		// later read.
		if (this.origin == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			this.origin?.writeToParcel(out, flags)
		}

		if (this.destination == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			this.destination?.writeToParcel(out, flags)
		}
		// Non-null Strings are written plainly, and the reader asserts each one non-null with !!,
		// which holds only while these stay non-null types.
		out.writeString(this.paymentType)
		out.writeString(this.taxiType)
		out.writeString(this.tripId)
		out.writeString(this.tripStatus)
		// Booleans are stored as ints, 1 for true and 0 for false, and the reader treats any
		// non-zero value as true.
		out.writeInt(if (this.showReportDriverIssue) 1 else 0)
		out.writeString(this.matchingMessage)
		out.writeString(this.lastUpdateTime)
		out.writeString(this.rateScore)
		out.writeString(this.driverCancelReason)

		if (this.driver == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			this.driver?.writeToParcel(out, flags)
		}

		out.writeInt(if (this.hasNewChatMessages) 1 else 0)
		if (this.lastDriverMessage == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			this.lastDriverMessage?.writeToParcel(out, flags)
		}
		out.writeString(this.tripStatusMessage)
		out.writeString(this.tripStatusMessageDetail)

		if (this.tripFare == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			this.tripFare?.writeToParcel(out, flags)
		}
		out.writeInt(if (this.requestAlert) 1 else 0)
		// writeParcelable records its own null marker and class, so paymentDetail has no separate
		// flag. The reader resolves it with TxTripData's class loader.
		out.writeParcelable(this.paymentDetail, flags)
		// These nullable Strings need no flag, because writeString accepts null and readString
		// returns it. They are read back without !!.
		out.writeString(this.paidFare)
		out.writeString(this.pendingFare)
		out.writeString(this.estimatedTimeArrivalMessage)

		// A nullable Boolean takes up to two ints: a presence flag, then 1 or 0 for the value. For
		// example, nearby = false writes 1 then 0, and null writes only 0.
		if (this.nearby == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			// nearby is non-null on this branch because the null case is handled above.
			out.writeInt(if (this.nearby!!) 1 else 0)
		}
		if (this.lastDriverStatus == null) {
			out.writeInt(0)
		} else {
			out.writeInt(1)
			this.lastDriverStatus?.writeToParcel(out, flags)
		}
	}

	companion object {

		@JvmField
		val CREATOR: Parcelable.Creator<TxTripData> = TripDataCreator()
	}

	class TripDataCreator : Parcelable.Creator<TxTripData> {

		/**
		 * Kotlin evaluates arguments left to right, so each read consumes the parcel in the order
		 * writeToParcel wrote it. The order of these arguments must match both the constructor's
		 * parameter order and the write order.
		 */
		override fun createFromParcel(source: Parcel): TxTripData {
			return TxTripData(
					if (source.readInt() == 0) {
						null
					} else {
						TxLocationData.CREATOR.createFromParcel(source)
					},
					if (source.readInt() == 0) {
						null
					} else {
						TxLocationData.CREATOR.createFromParcel(source)
					},
					source.readString()!!,
					source.readString()!!,
					source.readString()!!,
					source.readString()!!,
					source.readInt() != 0,
					source.readString()!!,
					source.readString()!!,
					source.readString()!!,
					source.readString()!!,
					if (source.readInt() == 0) {
						null
					} else {
						TxDriverData.CREATOR.createFromParcel(source)
					},
					source.readInt() != 0,
					if (source.readInt() == 0) {
						null
					} else {
						TxDriverMessageData.CREATOR.createFromParcel(source)
					},
					source.readString()!!,
					source.readString()!!,
					if (source.readInt() == 0) {
						null
					} else {
						TxTripFareData.CREATOR.createFromParcel(source)
					},
					source.readInt() != 0,
					source.readParcelable(TxTripData::class.java.classLoader),
					source.readString(),
					source.readString(),
					source.readString(),
					if (source.readInt() == 0) {
						null
					} else {
						// This is the second int of the nearby pair, where any non-zero value
						// means true.
						source.readInt() != 0
					},
					if (source.readInt() == 0) {
						null
					} else {
						TxDriverMessageData.CREATOR.createFromParcel(source)
					}
					)
		}

		/**
		 * Returns an empty array of the requested size for unparcelling arrays of trips.
		 */
		override fun newArray(size: Int): Array<TxTripData?> {
			return arrayOfNulls(size)
		}
	}
}
