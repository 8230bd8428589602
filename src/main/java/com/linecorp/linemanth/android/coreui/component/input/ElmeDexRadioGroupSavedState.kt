/*
 * Holds a radio group's saved state: the parent view state, an array of child view states and an
 * ElmeDexRadioGroupStyle. The Parcel constructor lets AbsSavedState read the parent state first,
 * then reads the array and the style. writeToParcel writes the three in that same order, and both
 * sides must stay aligned for a round trip to work.
 */
package com.linecorp.linemanth.android.coreui.component.input

import android.os.Parcel
import android.os.Parcelable
import android.util.SparseArray
import androidx.customview.view.AbsSavedState

/**
 * Can only be built from a Parcel. It restores the parent state, a hierarchyState array and a
 * ElmeDexRadioGroupStyle.
 */
class ElmeDexRadioGroupSavedState : AbsSavedState {
    val hierarchyState: SparseArray<Any>?
    val style: ElmeDexRadioGroupStyle?

    constructor(source: Parcel, loader: ClassLoader?) : super(source, loader) {
        // Uses the loader passed in by CREATOR, which is null when the single-argument
        // createFromParcel is called.
        this.hierarchyState = source.readSparseArray(loader)
        this.style = source.readParcelable(ElmeDexRadioGroupStyle::class.java.classLoader)
    }

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeParcelable(superState, flags)
        out.writeSparseArray(hierarchyState)
        out.writeParcelable(style, flags)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.ClassLoaderCreator<ElmeDexRadioGroupSavedState> = object : Parcelable.ClassLoaderCreator<ElmeDexRadioGroupSavedState> {
            override fun createFromParcel(source: Parcel): ElmeDexRadioGroupSavedState = ElmeDexRadioGroupSavedState(source, null)
            override fun newArray(size: Int): Array<ElmeDexRadioGroupSavedState?> = arrayOfNulls(size)
            override fun createFromParcel(source: Parcel, loader: ClassLoader?): ElmeDexRadioGroupSavedState = ElmeDexRadioGroupSavedState(source, loader)
        }
    }
}
