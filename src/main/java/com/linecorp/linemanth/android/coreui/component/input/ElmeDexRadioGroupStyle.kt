package com.linecorp.linemanth.android.coreui.component.input

import android.os.Parcel
import android.os.Parcelable

/**
 * Parcelable value pairing the clickable and enabled flags, written as two ints and rebuilt by
 * StyleCreator in the same order.
 */
data class ElmeDexRadioGroupStyle(val isClickable: Boolean, val isEnabled: Boolean) : Parcelable {
    override fun describeContents(): Int = 0

    /**
     * Prints with the prefix Style rather than the class name, for example Style(isClickable=true,
     * isEnabled=false).
     */
    override fun toString(): String = "Style(isClickable=$isClickable, isEnabled=$isEnabled)"

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeInt(if (isClickable) 1 else 0)
        parcel.writeInt(if (isEnabled) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ElmeDexRadioGroupStyle> = StyleCreator()
    }

    class StyleCreator : Parcelable.Creator<ElmeDexRadioGroupStyle> {
        override fun newArray(size: Int): Array<ElmeDexRadioGroupStyle?> = arrayOfNulls(size)
        /**
         * A written pair true, false is stored as 1, 0; any nonzero int reads back as true.
         */
        override fun createFromParcel(parcel: Parcel): ElmeDexRadioGroupStyle =
            ElmeDexRadioGroupStyle(parcel.readInt() != 0, parcel.readInt() != 0)
    }
}
