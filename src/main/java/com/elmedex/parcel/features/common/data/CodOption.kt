package com.elmedex.parcel.features.common.data

import com.google.gson.annotations.SerializedName

/** Cash on delivery for a parcel order: none, collected for the sender, or both ways. */
enum class CodOption(val codString: String) {
    @SerializedName("NON_COD") NON_COD("non_cod"),
    @SerializedName("COD") COD("cod"),
    @SerializedName("BOTH") BOTH("both");

    companion object {
        /** The option of that name, or null for a null or unknown name. */
        @JvmStatic
        fun fromValue(value: String?): CodOption? = values().firstOrNull { it.name == value }

        fun fromString(value: String?): CodOption? = fromValue(value)
    }
}
