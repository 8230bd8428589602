/*
 * Holds a user's registration state for a payment method, plus name, brand and message. Gson reads
 * it from JSON through the @SerializedName keys, and Android components pass it around as a
 * Parcelable. The secondary constructor and writeToParcel must handle the same five fields in the
 * same order. CREATOR routes unparcelling through that constructor.
 */
package com.elmedex.linemanshared.data.model.api.rlp

import android.os.Parcel
import android.os.Parcelable
import com.google.gson.annotations.SerializedName
import com.elmedex.linemanshared.data.model.api.enumerable.BrandType
import com.elmedex.linemanshared.data.model.api.enumerable.PayMethodType

data class RLPInfo(@SerializedName("registered")
                   var registered: Boolean = false,
                   @SerializedName("method")
                   var method: PayMethodType? = null,
                   @SerializedName("name")
                   var name: String = "",
                   @SerializedName("brand")
                   var brand: BrandType? = null,
                   @SerializedName("message")
                   var message: String = "") : Parcelable {

    // Enums are parcelled by ordinal
    constructor(source: Parcel) : this(
            1 == source.readInt(),
            source.readValue(Int::class.java.classLoader)?.let { PayMethodType.values()[it as Int] },
            source.readString(),
            source.readValue(Int::class.java.classLoader)?.let { BrandType.values()[it as Int] },
            source.readString()
    )

    override fun describeContents() = 0

    /**
     * Nullable enums go through writeValue so that a missing value is recorded and read back as
     * null. Reordering the constants of PayMethodType or BrandType changes which constant a stored
     * ordinal maps to.
     */
    override fun writeToParcel(dest: Parcel, flags: Int) {
        // Written as 1 or 0 because the reader decodes it with 1 == readInt().
        dest.writeInt((if (registered) 1 else 0))
        dest.writeValue(method?.ordinal)
        dest.writeString(name)
        dest.writeValue(brand?.ordinal)
        dest.writeString(message)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<RLPInfo> = object : Parcelable.Creator<RLPInfo> {
            override fun createFromParcel(source: Parcel): RLPInfo = RLPInfo(source)
            override fun newArray(size: Int): Array<RLPInfo?> = arrayOfNulls(size)
        }
    }
}
