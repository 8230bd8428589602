/*
 * Declares an empty class marked @Keep so that code shrinking does not remove it.
 */
package com.linecorp.linemanth.android.base.data.model.analytics

import androidx.annotation.Keep

@Keep
class SharedWNParams
