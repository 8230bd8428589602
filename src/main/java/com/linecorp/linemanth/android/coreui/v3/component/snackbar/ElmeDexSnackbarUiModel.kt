/*
 * Holds the settings for one snackbar as a Parcelable value. Each piece of text can be given as a
 * string or as a string resource id, and the action pairs its label with a click listener.
 */
package com.linecorp.linemanth.android.coreui.v3.component.snackbar

import alignment.Alignment
import android.os.Parcelable
import androidx.annotation.DrawableRes
import androidx.annotation.StringRes
import kotlinx.parcelize.Parcelize

@Parcelize
data class ElmeDexSnackbarUiModel(
  val title: String? = null,
  @StringRes val titleId: Int? = null,
  val description: String? = null,
  @StringRes val descriptionId: Int? = null,
  @DrawableRes val icon: Int? = null,
  val alignment: Alignment = Alignment.LEFT,
  val duration: Int = 4000,
  val action: Action? = null
) : Parcelable {

  @Parcelize
  data class Action(
    val actionText: String? = null,
    @StringRes val actionTextId: Int? = null,
    val listener: (() -> Unit)? = null
  ) : Parcelable
}
