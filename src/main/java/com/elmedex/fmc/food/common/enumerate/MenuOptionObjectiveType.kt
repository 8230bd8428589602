package com.elmedex.fmc.food.common.enumerate

import androidx.annotation.Keep

import serialization.SerializedValue

/**
 * Each constant's nameValue repeats its serialized value, so the two strings must change together.
 */
@Keep
enum class MenuOptionObjectiveType(val nameValue: String) {
    @SerializedValue("add_menu")
    ADD_MENU("add_menu"),

    @SerializedValue("add_menu_suggestion")
    ADD_MENU_SUGGESTION("add_menu_suggestion"),

    @SerializedValue("edit_menu")
    EDIT_MENU("edit_menu"),

    @SerializedValue("edit_menu_update_cart")
    EDIT_MENU_UPDATE_CART("edit_menu_update_cart")
}
