package com.elmedex.linemanshared.feature.addressbook.data

import android.content.Context

import com.chibatching.kotpref.KotprefModel

/**
 * The tooltip flag reads false until something writes it.
 */
class AddressBookDao(context: Context) : KotprefModel(context) {

    // Preference key is taken from the property name.
    var isEverShowSaveCheckTooltips: Boolean by booleanPref(false)
}
