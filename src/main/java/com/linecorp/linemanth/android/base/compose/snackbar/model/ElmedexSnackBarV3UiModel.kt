package com.linecorp.linemanth.android.base.compose.snackbar.model

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.DrawableRes
import androidx.annotation.StringRes

import java.io.Serializable

import p0.d1_2
import p0.v1_2

import snackbaralignment.SnackBarAlignment
import snackbartype.SnackBarType

/**
 * ElmedexSnackBarV3UiModel is a data class used to define the properties of a snack bar.
 *
 * Properties:
 * - message: The main text message to be displayed in the snack bar.
 * - description: An optional additional description for the snack bar.
 * - iconUrl: An optional URL for an icon to be displayed in the snack bar.
 * - icon: An optional resource ID for a drawable icon to be used in the snack bar.
 * - alignment: The alignment of the snack bar.
 * - type: The type of the snack bar.
 * - action: An optional action of the snack bar.
 * - duration: How long the snack bar is shown.
 * - actionLabel: An optional label of the snack bar action.
 * - withDismissAction: Whether the snack bar has a dismiss action.
 */
data class ElmedexSnackBarV3UiModel(
  override val message: String,
  val description: String? = null,
  val iconUrl: String? = null,
  @DrawableRes val icon: Int? = null,
  val alignment: SnackBarAlignment = SnackBarAlignment.LEFT,
  val type: SnackBarType = SnackBarType.IMMEDIATELY,
  val action: Action? = null,
  override val duration: d1_2 = d1_2.Short,
  override val actionLabel: String? = null,
  override val withDismissAction: Boolean = false
) : Parcelable, v1_2 {

  /**
   * The listener is carried through the parcel as a Serializable, so it survives parcelling only
   * if the lambda is Serializable.
   */
  data class Action(
    val actionText: String?,
    @StringRes val actionTextId: Int?,
    val listener: (() -> Unit)?,
  ) : Parcelable {
    constructor() : this(null, null, null)

    companion object {
      @JvmField
      val CREATOR: Parcelable.Creator<Action> = object : Parcelable.Creator<Action> {
        override fun createFromParcel(parcel: Parcel): Action {
          return Action(
            parcel.readString(),
            if (parcel.readInt() == 0) null else parcel.readInt(),
            parcel.readSerializable() as (() -> Unit)?,
          )
        }

        override fun newArray(size: Int): Array<Action?> {
          return arrayOfNulls(size)
        }
      }
    }

    override fun describeContents(): Int {
      return 0
    }

    override fun writeToParcel(parcel: Parcel, flags: Int) {
      parcel.writeString(actionText)
      actionTextId?.let {
        parcel.writeInt(1)
        parcel.writeInt(it)
      } ?: parcel.writeInt(0)
      // The listener must be null or Serializable; otherwise this cast throws ClassCastException.
      parcel.writeSerializable(listener as Serializable?)
    }
  }

  /**
   * Reads must follow writeToParcel's order exactly. The non-null fields (message, alignment,
   * type, duration) use !!, so a null there throws.
   */
  constructor(parcel: Parcel) : this(
    parcel.readString()!!,
    parcel.readString(),
    parcel.readString(),
    if (parcel.readInt() == 0) null else parcel.readInt(),
    SnackBarAlignment.valueOf(parcel.readString()!!),
    SnackBarType.valueOf(parcel.readString()!!),
    if (parcel.readInt() != 0) Action.CREATOR.createFromParcel(parcel) else null,
    d1_2.valueOf(parcel.readString()!!),
    parcel.readString(),
    parcel.readInt() != 0,
  )

  companion object {

    @JvmField
    val CREATOR: Parcelable.Creator<ElmedexSnackBarV3UiModel> = object : Parcelable.Creator<ElmedexSnackBarV3UiModel> {
      override fun createFromParcel(parcel: Parcel): ElmedexSnackBarV3UiModel {
        return ElmedexSnackBarV3UiModel(parcel)
      }

      override fun newArray(size: Int): Array<ElmedexSnackBarV3UiModel?> {
        return arrayOfNulls(size)
      }
    }
  }

  override fun describeContents() = 0

  override fun writeToParcel(parcel: Parcel, flags: Int) {
    parcel.writeString(message)
    parcel.writeString(description)
    parcel.writeString(iconUrl)
    // A presence flag comes before the value so that null round-trips, e.g. null writes 0, and 5
    // writes 1 then 5.
    icon?.let {
      parcel.writeInt(1)
      parcel.writeInt(it)
    } ?: parcel.writeInt(0)
    parcel.writeString(alignment.name)
    parcel.writeString(type.name)
    // Action's fields go inline after the flag, and the parcel constructor reads them back at the
    // same position through Action.CREATOR.
    action?.let {
      parcel.writeInt(1)
      it.writeToParcel(parcel, flags)
    } ?: parcel.writeInt(0)
    // Enums are stored by name, so renaming a constant makes valueOf throw when reading older
    // parcels.
    parcel.writeString(duration.name)
    parcel.writeString(actionLabel)
    parcel.writeInt(if (withDismissAction) 1 else 0)
  }
}
