/*
 * Carries one error message as a BaseErrorModel that can cross a Parcel, and bases equality,
 * hashing and its text form on that message alone.
 */
package com.elmedex.linemanshared.data.error

import android.os.Parcel
import android.os.Parcelable

class UnexpectedErrorModel(val message: String) : BaseErrorModel()  {

    override fun equals(other: Any?): Boolean {
        if (this === other) return true
        if (other !is UnexpectedErrorModel) return false

        if (message != other.message) return false

        return true
    }
    override fun hashCode(): Int {
        return message.hashCode()
    }
    override fun toString(): String {
        return "UnexpectedErrorModel(message=$message)"
    }

    /**
     * Only the message goes into the parcel, so createFromParcel reads back exactly one string.
     */
    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(message)
    }

    companion object CREATOR : Parcelable.Creator<UnexpectedErrorModel> {
        override fun createFromParcel(parcel: Parcel): UnexpectedErrorModel =
                UnexpectedErrorModel(parcel.readString() ?: "")

        override fun newArray(size: Int): Array<UnexpectedErrorModel?> = arrayOfNulls(size)

    }
}
