/*
 * Declares three ways to open the phone dialer: one nullable number, a list of numbers, or a
 * single delimited string.
 */
package com.elmedex.linemanshared.utils

import android.content.Context

interface PhoneDialFeature {
    fun startPhoneDialWithSinglePhoneNumber(
        context: Context,
        phoneNumber: String?,
    )

    fun startPhoneDialWithMultiplePhoneNumber(
        context: Context,
        phoneNumbers: List<String>,
    )

    /**
     * The separator defaults to a comma when callers leave it out.
     */
    fun startPhoneDialWithMultiplePhoneNumber(
        context: Context,
        phoneNumbers: String?,
        separator: String = ",",
    )
}
