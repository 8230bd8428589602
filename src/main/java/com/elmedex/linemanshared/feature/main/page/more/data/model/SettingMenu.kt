package com.elmedex.linemanshared.feature.main.page.more.data.model

import com.google.gson.annotations.SerializedName

/** The help and legal entries of the More tab, as the CSC backend lists them for the user's language. */
data class SettingMenu(
    @SerializedName("menus")
    val menus: List<Menu>? = null,
) {
    data class Menu(
        @SerializedName("id")
        val id: String? = null,
        @SerializedName("title")
        val title: String? = null,
        @SerializedName("subtitle")
        val subtitle: String? = null,
        @SerializedName("url")
        val url: String? = null,
    )
}
