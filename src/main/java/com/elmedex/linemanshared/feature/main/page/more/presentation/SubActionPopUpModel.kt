package com.elmedex.linemanshared.feature.main.page.more.presentation

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** What the More tab's sub-action pop-up shows: its title and the link its button opens. */
@Parcelize
data class SubActionPopUpModel(
    val title: String,
    val deeplink: String?,
) : Parcelable
