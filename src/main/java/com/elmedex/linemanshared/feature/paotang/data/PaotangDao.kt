/*
 * Stores three optional strings, a timestamp and an on/off flag in a Kotpref-backed preferences
 * file named paotang_info; unset values read null, -1 and false.
 */
package com.elmedex.linemanshared.feature.paotang.data

import android.content.Context
import com.chibatching.kotpref.KotprefModel

class PaotangDao(context: Context) : KotprefModel(context) {

    override val kotprefName: String = "paotang_info"
    var refId: String? by nullableStringPref()
    var merchantRefId: String? by nullableStringPref()
    var campaign: String? by nullableStringPref()
    var unixTimestamp: Long by longPref(-1L)
    var enabled: Boolean by booleanPref(false)

}
