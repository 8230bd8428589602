/*
 * Holds a notification's order fields and makes them Parcelable. writeToParcel writes the fields
 * in a fixed order, and the Parcel constructor reads them back in that same order, so the two must
 * change together. The restaurant type travels as its ordinal.
 */
package com.elmedex.linemanshared.data.model.api

import android.os.Parcel
import android.os.Parcelable
import com.elmedex.linemanshared.data.model.api.enumerable.RestaurantType
import com.elmedex.linemanshared.data.model.api.order.OrderData

data class NotiData(
		var orderId: String? = null,
		var orderStatus: String? = null,
		var message: String? = null,
		var driverStatus: String? = null,
		var orderData: OrderData? = null,
		var action: String? = null,
		var orderType: String? = null,
		var type: RestaurantType? = null
) : Parcelable {
	constructor(source: Parcel) : this(
			source.readString(),
			source.readString(),
			source.readString(),
			source.readString(),
			source.readParcelable<OrderData>(OrderData::class.java.classLoader),
			source.readString(),
			source.readString(),
			// type is stored as its ordinal, or null
			source.readValue(Int::class.java.classLoader)?.run { RestaurantType.values()[this as Int] }
	)

	override fun describeContents() = 0

	override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
		writeString(orderId)
		writeString(orderStatus)
		writeString(message)
		writeString(driverStatus)
		// orderData is written with flags 0 and read back with OrderData's class loader.
		writeParcelable(orderData, 0)
		writeString(action)
		writeString(orderType)
		writeValue(type?.ordinal)
	}

	companion object {
		@JvmField
		val CREATOR: Parcelable.Creator<NotiData> = object : Parcelable.Creator<NotiData> {
			override fun createFromParcel(source: Parcel): NotiData = NotiData(source)
			override fun newArray(size: Int): Array<NotiData?> = arrayOfNulls(size)
		}
	}
}
