package com.elmedex.linemanshared.common.common.library.analytics.ts.data

import android.os.Parcelable
import kotlinx.android.parcel.Parcelize

/**
 * TS Event action values mapped to each track service provider
 */
@Parcelize
data class TSEvent(val default: String,
                   val ts: String = default,
                   val leanplum: String = default,
                   val firebase: String = default,
                   val wongnai: String = default,
                   val facebook: String = default
) : Parcelable {
    /**
     * The second positional argument is `ts`. For example, CLICK sends "elmedex.click" to ts,
     * "clk" to Firebase and "click" to leanplum, wongnai and facebook.
     */
    companion object {
        @JvmField val IMPL = TSEvent("impl", "elmedex.impl", firebase = "impl")
        @JvmField val VIEW = TSEvent("view", "elmedex.view", firebase = "")
        @JvmField val CLICK = TSEvent("click", "elmedex.click", firebase = "clk")
        @JvmField val CUSTOM = TSEvent("custom", "elmedex.custom", firebase = "custom")
        /**
         * Only wongnai gets a different value here ("impress"). Firebase keeps "impression".
         */
        @JvmField val IMPRESSION = TSEvent("impression", "elmedex.impression", wongnai = "impress")
    }
}
