package com.elmedex.linemanshared.common.view.linemandls.alert.model

import android.os.Parcelable
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexButton
import kotlinx.parcelize.Parcelize

/**
 * BottomAlertDialogDS3 UI Model
 *
 * Immutable UI model for configuring the Bottom Alert Dialog (DS3 Style),
 * including the style of its primary button.
 */
@Parcelize
data class BottomAlertDialogDS3UiModel(
    val title: String,
    val subtitle: String,
    val primaryText: String,
    val secondaryText: String? = null,
    val primaryStyle: ElmeDexButton.ButtonStyle = ElmeDexButton.ButtonStyle.Primary,
) : Parcelable
