/*
 * Packs the messenger main screen's state (an optional list of recent addresses and an optional
 * quote) into an Android Parcel and rebuilds it from one, with each nested type writing its own
 * fields. A parent writes a child's fields straight into the same parcel by calling the child's
 * writeToParcel, and reads them back through the child's CREATOR. Each CREATOR must therefore read
 * fields in exactly the order its writeToParcel wrote them, or later fields shift and get the
 * wrong values. Enums travel by name, and the payment object goes through the platform's own
 * parcelable write and read.
 */
package com.elmedex.linemanshared.feature.messenger.main

import android.os.Parcel
import android.os.Parcelable
import com.elmedex.linemanshared.feature.payment.data.PaymentProviderResponse
import io.realm.internal.Keep
import quote.PayBy
import quote.QuoteStatus

// Nullable values and lists are written behind a presence flag (0 = null, 1 = present).
@Keep
data class MessengerMainDomainModel(
    val recentAddresses: List<RecentAddress>?,
    val quote: Quote?
) : Parcelable {

    /**
     * A saved address: five strings followed by an optional Location. Adding or reordering a field
     * means changing writeToParcel and CREATOR together.
     */
    data class RecentAddress(
        val addressName: String?,
        val addressDetail: String?,
        val placeId: String?,
        val name: String?,
        val phone: String?,
        val location: Location?
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(addressName)
            writeString(addressDetail)
            writeString(placeId)
            writeString(name)
            writeString(phone)
            // Location is written inline, without the class name writeParcelable would add, so the
            // reader must call Location.CREATOR itself after checking the flag.
            if (location == null) {
                writeInt(0)
            } else {
                writeInt(1)
                location.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<RecentAddress> = object : Parcelable.Creator<RecentAddress> {
                // Kotlin evaluates constructor arguments left to right, so the argument order here
                // is the read order and must match the writes in writeToParcel.
                override fun createFromParcel(source: Parcel): RecentAddress = RecentAddress(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else Location.CREATOR.createFromParcel(source)
                )

                override fun newArray(size: Int): Array<RecentAddress?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Coordinate pair in which either value may be missing.
     */
    data class Location(
        val lat: Double?,
        val lng: Double?
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            // Each coordinate has its own flag. For example, lat = 13.7 with lng = null writes int
            // 1, double 13.7, int 0.
            if (lat == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(lat)
            }
            if (lng == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeDouble(lng)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Location> = object : Parcelable.Creator<Location> {
                override fun createFromParcel(source: Parcel): Location = Location(
                    if (source.readInt() == 0) null else source.readDouble(),
                    if (source.readInt() == 0) null else source.readDouble()
                )

                override fun newArray(size: Int): Array<Location?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * A quote with its parties, options, payment and per-party shared messages. Its parcel layout
     * is the most mixed here: plain strings, flagged nested objects, flagged booleans, enum names
     * and one platform-written parcelable.
     */
    data class Quote(
        val quoteId: String?,
        val sender: Contact?,
        val recipient: Contact?,
        val memo: String?,
        val roundTrip: Boolean?,
        val status: QuoteStatus?,
        val payment: PaymentProviderResponse?,
        val payBy: PayBy?,
        val couponCode: String?,
        val senderSharedMessage: SharedMessage?,
        val recipientSharedMessage: SharedMessage?
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(quoteId)
            if (sender == null) {
                writeInt(0)
            } else {
                writeInt(1)
                sender.writeToParcel(dest, flags)
            }
            if (recipient == null) {
                writeInt(0)
            } else {
                writeInt(1)
                recipient.writeToParcel(dest, flags)
            }
            writeString(memo)
            // The flag and the value are both ints, so null, true and false become (0), (1, 1) and
            // (1, 0).
            if (roundTrip == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeInt(if (roundTrip) 1 else 0)
            }
            if (status == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // The enum is stored by its constant name. The reader's valueOf throws if the name
                // is not a constant of QuoteStatus.
                writeString(status.name)
            }
            // No presence flag here: writeParcelable records null itself and otherwise writes the
            // class name ahead of the object's data.
            writeParcelable(payment, flags)
            if (payBy == null) {
                writeInt(0)
            } else {
                writeInt(1)
                writeString(payBy.name)
            }
            writeString(couponCode)
            if (senderSharedMessage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                senderSharedMessage.writeToParcel(dest, flags)
            }
            if (recipientSharedMessage == null) {
                writeInt(0)
            } else {
                writeInt(1)
                recipientSharedMessage.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Quote> = object : Parcelable.Creator<Quote> {
                override fun createFromParcel(source: Parcel): Quote = Quote(
                    source.readString(),
                    if (source.readInt() == 0) null else Contact.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else Contact.CREATOR.createFromParcel(source),
                    source.readString(),
                    if (source.readInt() == 0) null else source.readInt() != 0,
                    if (source.readInt() == 0) null else QuoteStatus.valueOf(source.readString()!!),
                    source.readParcelable<PaymentProviderResponse>(Quote::class.java.classLoader),
                    if (source.readInt() == 0) null else PayBy.valueOf(source.readString()!!),
                    source.readString(),
                    if (source.readInt() == 0) null else SharedMessage.CREATOR.createFromParcel(source),
                    if (source.readInt() == 0) null else SharedMessage.CREATOR.createFromParcel(source)
                )

                override fun newArray(size: Int): Array<Quote?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Holds the same fields as RecentAddress, but with name and phone first. Its parcel order
     * follows this declaration order, so the two types are not interchangeable on the wire. Every
     * field defaults to null.
     */
    data class Contact(
        val name: String? = null,
        val phone: String? = null,
        val addressName: String? = null,
        val addressDetail: String? = null,
        val placeId: String? = null,
        val location: Location? = null
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(name)
            writeString(phone)
            writeString(addressName)
            writeString(addressDetail)
            writeString(placeId)
            if (location == null) {
                writeInt(0)
            } else {
                writeInt(1)
                location.writeToParcel(dest, flags)
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Contact> = object : Parcelable.Creator<Contact> {
                override fun createFromParcel(source: Parcel): Contact = Contact(
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    source.readString(),
                    if (source.readInt() == 0) null else Location.CREATOR.createFromParcel(source)
                )

                override fun newArray(size: Int): Array<Contact?> = arrayOfNulls(size)
            }
        }
    }

    /**
     * Code id plus an optional list of recipients, written as a flag, then a count, then each
     * element.
     */
    data class SharedMessage(
        val codeId: String? = null,
        val to: List<To>? = null
    ) : Parcelable {

        override fun describeContents() = 0

        override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
            writeString(codeId)
            if (to == null) {
                writeInt(0)
            } else {
                writeInt(1)
                // Elements carry no flags of their own because List<To> holds no nulls. The count
                // tells the reader how many To records follow. For example, two recipients write
                // 1, 2, and then three strings each.
                writeInt(to.size)
                for (recipient in to) {
                    recipient.writeToParcel(dest, flags)
                }
            }
        }

        /**
         * One recipient: three nullable strings, read back in the same order.
         */
        data class To(
            val displayName: String? = null,
            val pictureUrl: String? = null,
            val mid: String? = null
        ) : Parcelable {

            override fun describeContents() = 0

            override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
                writeString(displayName)
                writeString(pictureUrl)
                writeString(mid)
            }

            companion object {
                @JvmField
                val CREATOR: Parcelable.Creator<To> = object : Parcelable.Creator<To> {
                    override fun createFromParcel(source: Parcel): To = To(
                        source.readString(),
                        source.readString(),
                        source.readString()
                    )

                    override fun newArray(size: Int): Array<To?> = arrayOfNulls(size)
                }
            }
        }

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<SharedMessage> = object : Parcelable.Creator<SharedMessage> {
                override fun createFromParcel(source: Parcel): SharedMessage {
                    val codeId = source.readString()
                    // A 0 flag gives null, not an empty list, so null and empty stay different
                    // after a round trip.
                    val to = if (source.readInt() == 0) {
                        null
                    } else {
                        val size = source.readInt()
                        // The capacity comes from the parcel's count. The list is then filled by
                        // reading that many To records in sequence.
                        val list = ArrayList<To>(size)
                        repeat(size) { list.add(To.CREATOR.createFromParcel(source)) }
                        list
                    }
                    return SharedMessage(codeId, to)
                }

                override fun newArray(size: Int): Array<SharedMessage?> = arrayOfNulls(size)
            }
        }
    }

    override fun describeContents() = 0

    /**
     * Top-level layout: the address list (flag, count, elements), then the quote (flag, fields).
     * CREATOR below reads them in the same order.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) = with(dest) {
        if (recentAddresses == null) {
            writeInt(0)
        } else {
            writeInt(1)
            writeInt(recentAddresses.size)
            for (address in recentAddresses) {
                address.writeToParcel(dest, flags)
            }
        }
        if (quote == null) {
            writeInt(0)
        } else {
            writeInt(1)
            quote.writeToParcel(dest, flags)
        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<MessengerMainDomainModel> =
            object : Parcelable.Creator<MessengerMainDomainModel> {
                override fun createFromParcel(source: Parcel): MessengerMainDomainModel {
                    // Restores the list the same way SharedMessage restores its recipients: flag,
                    // then size, then that many RecentAddress reads.
                    val recentAddresses = if (source.readInt() == 0) {
                        null
                    } else {
                        val size = source.readInt()
                        val list = ArrayList<RecentAddress>(size)
                        repeat(size) { list.add(RecentAddress.CREATOR.createFromParcel(source)) }
                        list
                    }
                    // Tests the flag with != 0 rather than == 0, which gives the same result: any
                    // nonzero flag means a quote follows.
                    val quote = if (source.readInt() != 0) Quote.CREATOR.createFromParcel(source) else null
                    return MessengerMainDomainModel(recentAddresses, quote)
                }

                override fun newArray(size: Int): Array<MessengerMainDomainModel?> = arrayOfNulls(size)
            }
    }
}
