/*
 * One-method contract that takes a Context and a possibly null push token.
 */
package com.elmedex.taxi.common.loader

import android.content.Context

interface TxFcmTokenLoader {
  fun request(context: Context, fcmToken: String?)
}
