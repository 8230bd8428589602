package com.elmedex.linemanshared.bff.uicomponent.data.model

import com.google.gson.annotations.SerializedName

/** A menu entry of a server-driven screen (e.g. the toolbar's text menu): its title. */
data class MenuItemModel(@SerializedName("title") val title: String? = null)
