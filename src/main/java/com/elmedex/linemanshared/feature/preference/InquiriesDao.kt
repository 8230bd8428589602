package com.elmedex.linemanshared.feature.preference

import android.content.Context
import com.chibatching.kotpref.KotprefModel

/** The contact the user last left on a customer-support inquiry, offered again on the next one. */
class InquiriesDao(context: Context) : KotprefModel(context) {
    var contactEmail by stringPref(default = "")

    var contactPhone by stringPref(default = "")
}
