package com.elmedex.linemanshared.common.view.linemandls

import android.os.Parcelable

import kotlinx.parcelize.Parcelize

/**
 * Every field is nullable. ElmedexNoticeLayout renders a null isActive as inactive.
 */
@Parcelize
data class ElmedexNoticeUiModel(
    val imageNoticeUrl: String?,
    val textTitle: String?,
    val textDesc: String?,
    val imageNoticeActionUrl: String?,
    val deeplink: String?,
    val isActive: Boolean?,
) : Parcelable
