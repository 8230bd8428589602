package com.elmedex.linemanshared.bff.uicomponent.data.model

import com.google.gson.annotations.SerializedName
import com.linecorp.linemanth.android.base.data.model.bff.ComponentAction

/** A menu entry of a server-driven screen (e.g. the toolbar's text menu): its title and what it does. */
data class MenuItemModel(@SerializedName("title") val title: String? = null, @SerializedName("action") val action: ComponentAction? = null)
