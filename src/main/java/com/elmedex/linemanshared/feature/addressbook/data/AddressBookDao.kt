package com.elmedex.linemanshared.feature.addressbook.data

import android.content.Context

import r7.c_2

/**
 * The tooltip flag reads false until something writes it.
 */
class AddressBookDao(context: Context) : c_2(context, r7.b_2.a) {

    // Preference key is taken from the property name.
    var isEverShowSaveCheckTooltips: Boolean by b(false)
}
