/*
 * Presentation model for one inbox message, Parcelable so it can be put into Intents or Bundles.
 * The nullable detail payload is stored after a leading int flag: 0 means null, and 1 means the
 * AppInboxDetailResponse follows inline.
 */
package com.elmedex.linemanshared.feature.main.page.app_inbox.presentation

import android.os.Parcel
import android.os.Parcelable

import com.elmedex.linemanshared.feature.main.page.app_inbox.data.model.AppInboxDetailResponse

data class AppInboxUiModel(
    val messageId: String?,
    val title: String?,
    val subtitle: String?,
    val image: String?,
    val data: AppInboxDetailResponse?,
    val isRead: Boolean
) : Parcelable {

    companion object CREATOR : Parcelable.Creator<AppInboxUiModel> {
        override fun createFromParcel(parcel: Parcel): AppInboxUiModel {
            // Arguments are read in the order writeToParcel writes them, and the nested detail
            // uses up its seven strings before the isRead int is read.
            return AppInboxUiModel(
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                parcel.readString(),
                if (parcel.readInt() == 0) null else AppInboxDetailResponse.createFromParcel(parcel),
                parcel.readInt() != 0
            )
        }

        override fun newArray(size: Int): Array<AppInboxUiModel?> = arrayOfNulls(size)
    }

    override fun describeContents(): Int {
        return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) = with(parcel) {
        writeString(messageId)
        writeString(title)
        writeString(subtitle)
        writeString(image)
        // The flag lets the reader skip the nested read when detail is null.
        if (data == null) writeInt(0) else {
            writeInt(1)
            data.writeToParcel(parcel, flags)
        }
        // The Boolean is stored as an int, and any nonzero value reads back as true.
        writeInt(if (isRead) 1 else 0)
    }
}
