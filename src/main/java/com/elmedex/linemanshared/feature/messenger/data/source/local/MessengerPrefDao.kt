/*
 * Stores messenger display flags and two nullable account strings in a named Kotpref preferences
 * file, where each property reads or writes its stored value on access.
 */
package com.elmedex.linemanshared.feature.messenger.data.source.local

import android.content.Context

import com.chibatching.kotpref.KotprefModel

class MessengerPrefDao(context: Context) : KotprefModel(context) {
    
    // Name of the backing preferences file
    override val kotprefName: String = "messengerPrefDao"
    
    /**
     * Each boolean flag reads true until false is stored.
     */
    var isShowPinByOtherTooltips: Boolean by booleanPref(true)

    var isShowShareLinkTutorial : Boolean by booleanPref(true)

    var isShowAdditionalServicesTooltips : Boolean by booleanPref(true)

    var codPromptPayAccount : String? by nullableStringPref(null)

    var codAccountName : String? by nullableStringPref(null)
}
