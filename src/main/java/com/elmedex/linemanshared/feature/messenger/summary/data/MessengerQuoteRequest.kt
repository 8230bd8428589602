/*
 * Holds a messenger quote request that Gson maps through the SerializedName keys and Android can
 * pass around as a Parcelable. It covers recent addresses, sender and recipient contacts, memo,
 * round-trip flag, status, payment, payer, coupon code and two shared messages. Each class writes
 * its fields in a fixed order in writeToParcel, and its CREATOR reads them back in exactly that
 * order, so any change to one side must be made on the other too. A nullable object, list, Boolean
 * or enum is preceded by an int flag (0 for null, 1 for present), lists add their size before the
 * elements, and enums travel as their name.
 */
package com.elmedex.linemanshared.feature.messenger.summary.data

import android.os.Parcel
import android.os.Parcelable

import quote.PayBy
import quote.QuoteStatus

import com.elmedex.linemanshared.feature.payment.data.PaymentProviderResponse

import com.google.gson.annotations.SerializedName
/**
 * Every property has a null default, so Kotlin also emits a no-argument constructor for the JVM,
 * and any field missing from the JSON or the parcel stays null.
 */
data class MessengerQuoteRequest(
    @SerializedName("recentAddresses") private var recentAddresses: List<RecentAddress>? = null,
    @SerializedName("quoteId") private var quoteId: String? = null,
    @SerializedName("sender") private var sender: Contact? = null,
    @SerializedName("recipient") private var recipient: Contact? = null,
    @SerializedName("memo") private var memo: String? = null,
    @SerializedName("roundTrip") private var roundTrip: Boolean? = null,
    @SerializedName("status") private var status: QuoteStatus? = null,
    @SerializedName("payment") private var payment: PaymentProviderResponse? = null,
    @SerializedName("payBy") private var payBy: PayBy? = null,
    @SerializedName("couponCode") private var couponCode: String? = null,
    @SerializedName("senderSharedMessage") private var senderSharedMessage: SharedMessage? = null,
    @SerializedName("recipientSharedMessage") private var recipientSharedMessage: SharedMessage? = null
) : Parcelable {
    /**
     * The suppression covers the long run of null-flag branches below, one per nullable field.
     */
    @Suppress("ComplexMethod")
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        // Copying the mutable property into a local val lets Kotlin smart-cast it to non-null in
        // the else branch, which a var property would not allow; the same pattern repeats for each
        // var field below.
        val recentAddresses = this.recentAddresses
        if (recentAddresses == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The size goes before the elements so the reader knows how many records to read: two
            // addresses are written as 1, 2, then two address records.
            parcel.writeInt(recentAddresses.size)
            recentAddresses.forEach { it.writeToParcel(parcel, flags) }
        }
        // Strings need no flag because Parcel.writeString records null itself and readString
        // returns it as null.
        parcel.writeString(quoteId)
        val sender = this.sender
        if (sender == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            sender.writeToParcel(parcel, flags)
        }
        val recipient = this.recipient
        if (recipient == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            recipient.writeToParcel(parcel, flags)
        }
        parcel.writeString(memo)
        val roundTrip = this.roundTrip
        if (roundTrip == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The Boolean becomes an int, so false is written as 1 then 0, true as 1 then 1, and
            // null as a single 0; the reader turns the second int back with != 0.
            parcel.writeInt(if (roundTrip) { 1 } else { 0 })
        }
        val status = this.status
        if (status == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            // The enum is stored by name and rebuilt with valueOf, which throws if the name
            // matches no constant of QuoteStatus.
            parcel.writeString(status.name)
        }
        // writeParcelable records the class along with the content and handles null itself, so no
        // flag is written; the reader must supply a class loader to find that class.
        parcel.writeParcelable(payment, flags)
        val payBy = this.payBy
        if (payBy == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            parcel.writeString(payBy.name)
        }
        parcel.writeString(couponCode)
        val senderSharedMessage = this.senderSharedMessage
        if (senderSharedMessage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            senderSharedMessage.writeToParcel(parcel, flags)
        }
        val recipientSharedMessage = this.recipientSharedMessage
        if (recipientSharedMessage == null) {
            parcel.writeInt(0)
        } else {
            parcel.writeInt(1)
            recipientSharedMessage.writeToParcel(parcel, flags)
        }
    }

    /**
     * Zero means the parcel contains no file descriptors.
     */
    override fun describeContents(): Int {
        return 0
    }

    /**
     * A previously used address; it is nested in the parent's parcel, written inline with no class
     * name, so only RecentAddress.createFromParcel can read it back.
     */
    data class RecentAddress(
        @SerializedName("addressName") private val addressName: String? = null,
        @SerializedName("addressDetail") private val addressDetail: String? = null,
        @SerializedName("placeId") private val placeId: String? = null,
        @SerializedName("name") private val name: String? = null,
        @SerializedName("phone") private val phone: String? = null,
        @SerializedName("location") private val location: Location? = null
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(addressName)
            parcel.writeString(addressDetail)
            parcel.writeString(placeId)
            parcel.writeString(name)
            parcel.writeString(phone)
            // location is a val here, so Kotlin can smart-cast it without the local copy used in
            // the outer class.
            if (location == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                location.writeToParcel(parcel, flags)
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Naming the companion CREATOR gives the class the static CREATOR field that Android looks
         * up to rebuild Parcelable objects.
         */
        companion object CREATOR : Parcelable.Creator<RecentAddress> {
            override fun createFromParcel(parcel: Parcel) =
                RecentAddress(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // Location was written inline without a class name, so its own CREATOR is
                        // called directly rather than going through readParcelable.
                        Location.createFromParcel(parcel)
                    }
                )

            override fun newArray(size: Int): Array<RecentAddress?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * The same type is used for both sender and recipient, so the parent tells them apart only by
     * their order in the parcel.
     */
    data class Contact(
        @SerializedName("name") private var name: String? = null,
        @SerializedName("phone") private var phone: String? = null,
        @SerializedName("addressName") private var addressName: String? = null,
        @SerializedName("addressDetail") private var addressDetail: String? = null,
        @SerializedName("placeId") private var placeId: String? = null,
        @SerializedName("location") private var location: Location? = null,
        @SerializedName("myAddressId") private var myAddressId: String? = null,
        @SerializedName("myAddressName") private var myAddressName: String? = null
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(name)
            parcel.writeString(phone)
            parcel.writeString(addressName)
            parcel.writeString(addressDetail)
            parcel.writeString(placeId)
            // A local val is needed here because location is a var, and smart casts do not apply
            // to mutable properties.
            val location = this.location
            if (location == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                location.writeToParcel(parcel, flags)
            }
            // These two strings come after the location block, so the reader must consume the
            // location flag, and the location itself when present, before reading them.
            parcel.writeString(myAddressId)
            parcel.writeString(myAddressName)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Contact> {
            override fun createFromParcel(parcel: Parcel) =
                Contact(
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        Location.createFromParcel(parcel)
                    },
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<Contact?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * Latitude and longitude are kept as strings, exactly as they arrive, with no numeric parsing.
     */
    data class Location(
        @SerializedName("lat") private val lat: String? = null,
        @SerializedName("lng") private val lng: String? = null
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(lat)
            parcel.writeString(lng)
        }

        override fun describeContents(): Int {
            return 0
        }

        companion object CREATOR : Parcelable.Creator<Location> {
            override fun createFromParcel(parcel: Parcel) =
                Location(
                    parcel.readString(),
                    parcel.readString()
                )

            override fun newArray(size: Int): Array<Location?> {
                return arrayOfNulls(size)
            }
        }
    }

    /**
     * A message to share with a list of recipients; its list uses the same flag-then-size layout
     * as the parent's recent addresses.
     */
    data class SharedMessage(
        @SerializedName("accessToken") private val accessToken: String? = null,
        @SerializedName("codeId") private val codeId: String? = null,
        @SerializedName("to") private val to: List<To>? = null
    ) : Parcelable {
        override fun writeToParcel(parcel: Parcel, flags: Int) {
            parcel.writeString(accessToken)
            parcel.writeString(codeId)
            if (to == null) {
                parcel.writeInt(0)
            } else {
                parcel.writeInt(1)
                // An empty list is written as 1 then 0 and read back as an empty list, while a
                // null list is written as a single 0 and stays null.
                parcel.writeInt(to.size)
                to.forEach { it.writeToParcel(parcel, flags) }
            }
        }

        override fun describeContents(): Int {
            return 0
        }

        data class To(
            @SerializedName("displayName") private val displayName: String? = null,
            @SerializedName("pictureUrl") private val pictureUrl: String? = null,
            @SerializedName("mid") private val mid: String? = null
        ) : Parcelable {
            override fun writeToParcel(parcel: Parcel, flags: Int) {
                parcel.writeString(displayName)
                parcel.writeString(pictureUrl)
                parcel.writeString(mid)
            }

            override fun describeContents(): Int {
                return 0
            }

            companion object CREATOR : Parcelable.Creator<To> {
                override fun createFromParcel(parcel: Parcel): To =
                    To(
                        parcel.readString(),
                        parcel.readString(),
                        parcel.readString()
                    )

                override fun newArray(size: Int): Array<To?> {
                    return arrayOfNulls(size)
                }
            }
        }

        companion object CREATOR : Parcelable.Creator<SharedMessage> {
            override fun createFromParcel(parcel: Parcel) =
                SharedMessage(
                    parcel.readString(),
                    parcel.readString(),
                    if (parcel.readInt() == 0) {
                        null
                    } else {
                        // repeat runs once for each element counted by the size int, so the list
                        // has exactly as many entries as were written.
                        mutableListOf<To>().apply {
                            repeat(parcel.readInt()) {
                                add(To.createFromParcel(parcel))
                            }
                        }
                    }
                )

            override fun newArray(size: Int): Array<SharedMessage?> {
                return arrayOfNulls(size)
            }
        }
    }

    companion object CREATOR : Parcelable.Creator<MessengerQuoteRequest> {
        override fun createFromParcel(parcel: Parcel) =
            MessengerQuoteRequest(
                if (parcel.readInt() == 0) {
                    null
                } else {
                    mutableListOf<RecentAddress>().apply {
                        repeat(parcel.readInt()) {
                            add(RecentAddress.createFromParcel(parcel))
                        }
                    }
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Contact.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    Contact.createFromParcel(parcel)
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    parcel.readInt() != 0
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    // The !! relies on the writer always following a flag of 1 with a non-null
                    // name.
                    QuoteStatus.valueOf(parcel.readString()!!)
                },
                parcel.readParcelable<PaymentProviderResponse>(MessengerQuoteRequest::class.java.classLoader),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    PayBy.valueOf(parcel.readString()!!)
                },
                parcel.readString(),
                if (parcel.readInt() == 0) {
                    null
                } else {
                    SharedMessage.createFromParcel(parcel)
                },
                if (parcel.readInt() == 0) {
                    null
                } else {
                    SharedMessage.createFromParcel(parcel)
                }
            )

        /**
         * Android uses newArray to allocate arrays of this type, with every slot starting as null.
         */
        override fun newArray(size: Int): Array<MessengerQuoteRequest?> {
            return arrayOfNulls(size)
        }
    }
}
