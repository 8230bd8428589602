/*
 * Exposes a hash and an expiry time as c_2 delegated properties; the expiry defaults to
 * Long.MAX_VALUE.
 */
package com.linecorp.linemanth.android.lmextension.data

import android.content.Context

import r7.b_2
import r7.c_2

internal class ElmeDexExtensionLoadableStatPref(context: Context) :
    c_2(context, b_2.a) {
    var hash by c_2.j(this, null, null, 7)
    var expiredAtEpochMillis by c_2.h(this, Long.MAX_VALUE, 6)
}
