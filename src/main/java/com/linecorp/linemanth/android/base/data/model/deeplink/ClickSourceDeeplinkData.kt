package com.linecorp.linemanth.android.base.data.model.deeplink

import android.os.Parcelable
import kotlinx.parcelize.Parcelize

/** Where a deep link was tapped (screen, action, section ...), carried to the screen it opens for tracking. */
@Parcelize
data class ClickSourceDeeplinkData(
    val screen: String? = null,
    val action: String? = null,
    val id: String? = null,
    val section: String? = null,
    val sectionLink: String? = null,
    val sectionName: String? = null,
    val designType: String? = null,
    val deeplinkUrl: String? = null,
    val parentScreen: String? = null,
    val parentId: String? = null
) : Parcelable
