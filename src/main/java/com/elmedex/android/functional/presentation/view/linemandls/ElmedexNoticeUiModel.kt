/*
 * Carries one notice's image, title, description, action URL, deeplink and active flag for
 * display, all nullable. It is Parcelable through @Parcelize, so it can be put into a Bundle or
 * Intent.
 */
package com.elmedex.android.functional.presentation.view.linemandls

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

@Parcelize
data class ElmedexNoticeUiModel(
    val imageNoticeUrl: String?,
    val textTitle: String?,
    val textDesc: String?,
    val imageNoticeActionUrl: String?,
    val deeplink: String?,
    val isActive: Boolean?
) : Parcelable
