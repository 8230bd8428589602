/*
 * Holds a toast's texts, icon, styling and optional action, and copies it into a Parcel one field
 * at a time. The creator reads the fields back in the same order. A nullable int or the nested
 * action is written as a 0/1 presence flag followed by the value. Enums are written as their
 * names, and the action's listener is written as a Serializable. The reader and the writer must
 * stay in step, so any field added or moved in writeToParcel must be matched in createFromParcel.
 */
package com.linecorp.linemanth.android.coreui.v3.component.toast

import android.os.Parcel
import android.os.Parcelable
import com.google.android.material.snackbar.BaseTransientBottomBar
import toaststyle.AnimationMode
import toaststyle.BackgroundColor
import toaststyle.Trailer
import java.io.Serializable

data class ElmeDexToastUiModel(
    val title: String? = null,
    val titleId: Int? = null,
    val description: String? = null,
    val descriptionId: Int? = null,
    val icon: Int? = null,
    val backgroundColor: BackgroundColor = BackgroundColor.WHITE,
    val trailer: Trailer = Trailer.NONE,
    val animationMode: AnimationMode = AnimationMode.FADE,
    val action: Action? = null,
    val tintIcon: Boolean = true
) : Parcelable {

    data class Action(
        val actionText: String? = null,
        val actionTextId: Int? = null,
        private val listener: ((BaseTransientBottomBar<ToastBar>) -> Unit)? = null
    ) : Parcelable {

        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<Action> = ActionCreator()
        }

        /**
         * Returns the private listener so other code can get it. The listener is typed to receive
         * the bar it belongs to.
         */
        fun getListener(): ((BaseTransientBottomBar<ToastBar>) -> Unit)? = listener

        override fun describeContents(): Int = 0

        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(actionText)
            // Nullable ints are written as a 0/1 presence flag followed by the value
            if (actionTextId == null) {
                out.writeInt(0)
            } else {
                out.writeInt(1)
                out.writeInt(actionTextId)
            }
            // The listener is cast to Serializable and written last, after the id. ActionCreator
            // reads it back at that same position.
            out.writeSerializable(listener as Serializable?)
        }

        private class ActionCreator : Parcelable.Creator<Action> {
            override fun createFromParcel(parcel: Parcel) = Action(
                parcel.readString(),
                if (parcel.readInt() == 0) null else parcel.readInt(),
                parcel.readSerializable() as ((BaseTransientBottomBar<ToastBar>) -> Unit)?
            )

            override fun newArray(size: Int) = arrayOfNulls<Action>(size)

        }
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<ElmeDexToastUiModel> = ElmeDexToastUiModelCreator()
    }

    override fun describeContents() = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        out.writeString(title)
        if (titleId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(titleId)
        }
        out.writeString(description)
        if (descriptionId == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(descriptionId)
        }
        if (icon == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            out.writeInt(icon)
        }
        // Enums are stored by name. valueOf in the creator throws if a name no longer matches a
        // constant.
        out.writeString(backgroundColor.name)
        out.writeString(trailer.name)
        out.writeString(animationMode.name)
        if (action == null) {
            out.writeInt(0)
        } else {
            out.writeInt(1)
            // The action's fields follow its flag directly. Action.CREATOR must read exactly what
            // Action.writeToParcel wrote before tintIcon is read.
            action.writeToParcel(out, flags)
        }
        // The boolean is stored as 1 or 0, and the reader treats any nonzero value as true.
        out.writeInt(if (tintIcon) 1 else 0)
    }

    private class ElmeDexToastUiModelCreator : Parcelable.Creator<ElmeDexToastUiModel> {
        override fun createFromParcel(parcel: Parcel) = ElmeDexToastUiModel(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            BackgroundColor.valueOf(parcel.readString()!!),
            Trailer.valueOf(parcel.readString()!!),
            AnimationMode.valueOf(parcel.readString()!!),
            if (parcel.readInt() != 0) Action.CREATOR.createFromParcel(parcel) else null,
            parcel.readInt() != 0
        )

        override fun newArray(size: Int) = arrayOfNulls<ElmeDexToastUiModel>(size)
    }
}
