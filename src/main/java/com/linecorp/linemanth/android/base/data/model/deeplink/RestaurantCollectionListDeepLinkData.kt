package com.linecorp.linemanth.android.base.data.model.deeplink

import android.net.Uri
import com.elmedex.linemanshared.data.deeplink.DeepLinkData
import kotlinx.parcelize.Parcelize

/** A restaurant collection a link asks for: its title, the list it is drawn from and the filters on it. */
@Parcelize
data class RestaurantCollectionListDeepLinkData(
    override val uri: Uri? = null,
    val title: String? = null,
    val sqlInfoId: String? = null,
    val isFirst40SqlInfoId: Boolean = false,
    val filters: Map<String, String>? = null,
    val clickSourceDeeplinkData: ClickSourceDeeplinkData? = null
) : DeepLinkData(uri)
