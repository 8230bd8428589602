package com.elmedex.linemanshared.common.utils

/** Checks of what the user types. */
object ValidationUtils {
    /** A Thai phone number: 9 or 10 digits starting with 0 (spaces and dashes allowed). */
    @JvmStatic
    fun isValidPhoneNumber(phone: String?): Boolean =
        phone?.replace(" ", "")?.replace("-", "")?.matches(Regex("0\\d{8,9}")) == true
}
