/*
 * Menu option kinds whose toString returns the wire string rather than the constant name.
 */
package com.elmedex.linemanshared.data.model.api.enumerable

import android.text.TextUtils

enum class MenuOptionType(private val value: String) {

    RADIO("RADIO"),

    CHECKBOX("CHECKBOX"),

    NONE("NONE");

    override fun toString(): String {
        return value
    }

    companion object {
        /**
         * Compares name with each value through TextUtils.equals, so null or unmatched text
         * returns default.
         */
        fun getEnumOrDefault(name: String?, default: MenuOptionType): MenuOptionType {
            for (`val` in values()) if (TextUtils.equals(`val`.value, name)) return `val`
            return default
        }
    }
}
