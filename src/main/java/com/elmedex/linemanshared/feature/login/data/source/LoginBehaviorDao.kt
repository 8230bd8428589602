package com.elmedex.linemanshared.feature.login.data.source

import android.content.Context

import com.a.a.d_2

/**
 * The Context is handed unchanged to the base class.
 */
class LoginBehaviorDao constructor(context: Context) : d_2(context) {

    // Stored preference, defaults to true until the first login is recorded
    var isFirstLogin: Boolean by a(true)
}
