/*
 * Holds one action panel entry (icon resource, label and action type) and makes it Parcelable by
 * hand. The parcel holds the icon int, then the text, then the enum's name. The creator reads them
 * back in that same order and rebuilds the enum from its name.
 */
package com.elmedex.linemanshared.common.view.bottomsheet.actionpanel

import android.os.Parcel
import android.os.Parcelable

data class ActionPanelUiModel(
  val icon: Int,
  val text: String,
  val action: ActionType
) : Parcelable {

  enum class ActionType {
    ATTACHMENT,
    SHARE_LOCATION
  }

  override fun describeContents() = 0

  override fun writeToParcel(writeTo: Parcel, flags: Int) = writeTo.run {
    writeInt(icon)
    writeString(text)
    // The enum is written as its name, such as "SHARE_LOCATION", so renaming a constant breaks
    // parcels written before.
    writeString(action.name)
  }

  companion object {
    @JvmField
        val CREATOR: Parcelable.Creator<ActionPanelUiModel> = ActionPanelUiModelCreator()
  }

  class ActionPanelUiModelCreator : Parcelable.Creator<ActionPanelUiModel> {

    /**
     * A null text or name throws at !!, and valueOf() throws IllegalArgumentException for a name
     * that matches no constant.
     */
    override fun createFromParcel(parcel: Parcel) = ActionPanelUiModel(
      parcel.readInt(),
      parcel.readString()!!,
      ActionType.valueOf(parcel.readString()!!)
    )

    override fun newArray(size: Int) = arrayOfNulls<ActionPanelUiModel>(size)

  }

}
