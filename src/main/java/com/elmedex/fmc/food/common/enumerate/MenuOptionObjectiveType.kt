/*
 * Enumerates four menu-option objectives. Each carries the same snake_case string as its nameValue
 * and as its Gson SerializedName, and Keep preserves the names.
 */
package com.elmedex.fmc.food.common.enumerate

import androidx.annotation.Keep

import com.google.gson.annotations.SerializedName
@Keep
enum class MenuOptionObjectiveType(val nameValue: String) {
    @SerializedName("add_menu")
    ADD_MENU("add_menu"),

    @SerializedName("add_menu_suggestion")
    ADD_MENU_SUGGESTION("add_menu_suggestion"),

    @SerializedName("edit_menu")
    EDIT_MENU("edit_menu"),

    @SerializedName("edit_menu_update_cart")
    EDIT_MENU_UPDATE_CART("edit_menu_update_cart")
}
