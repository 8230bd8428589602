package com.elmedex.linemanshared.feature.login.data.source

import android.content.Context

import com.chibatching.kotpref.KotprefModel

/**
 * The Context is handed unchanged to the base class.
 */
class LoginBehaviorDao constructor(context: Context) : KotprefModel(context) {

    // Stored preference, defaults to true until the first login is recorded
    var isFirstLogin: Boolean by booleanPref(true)
}
