package com.elmedex.linemanshared.common.view.bottomsheet.complete

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** A "done" sheet: its picture, title, text, whether it tells of success, and an optional button with the link it opens. */
@Parcelize
data class BottomSheetDialogCompleteUiModel(
    val imageResId: Int,
    val title: String,
    val description: String?,
    val status: Status,
    val buttonText: String?,
    val deeplink: String?,
    val trackingName: String?,
) : Parcelable {
    enum class Status { SUCCESS, FAILED }
}
