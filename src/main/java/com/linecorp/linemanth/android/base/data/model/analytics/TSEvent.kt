/*
 * Holds one analytics event type as seven string labels. ts, leanplum, firebase, wongnai and
 * facebook copy default unless passed, while jitsu has no default and every constructor call must
 * name it. The companion holds the shared constants. A Parcel carries an instance as seven
 * strings, written and read back in the same field order.
 */
package com.linecorp.linemanth.android.base.data.model.analytics

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

@Keep
data class TSEvent(
    val default: String,
    val ts: String = default,
    val leanplum: String = default,
    val firebase: String = default,
    val wongnai: String = default,
    val facebook: String = default,
    val jitsu: String
) : Parcelable {
    companion object {
        /**
         * The second positional argument is ts, so here ts is "elmedex.impl" and leanplum, wongnai
         * and facebook fall back to "impl".
         */
        @JvmField
        val IMPL = TSEvent("impl", "elmedex.impl", firebase = "impl", jitsu = "custom")
        @JvmField
        val VIEW = TSEvent("view", "elmedex.view", firebase = "", jitsu = "pageview")
        @JvmField
        val CLICK = TSEvent("click", "elmedex.click", firebase = "clk", jitsu = "click")
        @JvmField
        val CUSTOM = TSEvent("custom", "elmedex.custom", firebase = "custom", jitsu = "temporary")
        /**
         * Here ts is "elmedex.impression" and wongnai is "impress". Leanplum, firebase and
         * facebook all stay "impression".
         */
        @JvmField
        val IMPRESSION = TSEvent(
            "impression", "elmedex.impression", wongnai = "impress",
            jitsu = "impression"
        )

        @JvmField
        val CREATOR =
            object : Parcelable.Creator<TSEvent> {

                override fun createFromParcel(parcel: Parcel) = TSEvent(parcel)

                override fun newArray(size: Int) = arrayOfNulls<TSEvent?>(size)
            }
    }

    /**
     * Reads the seven strings in the order writeToParcel writes them, and !! throws on any null.
     */
    private constructor(
        parcel: Parcel
    ) : this(
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!,
        parcel.readString()!!
    )

    override fun describeContents() = 0

    override fun writeToParcel(parcel: Parcel, flags: Int) {
        parcel.writeString(default)
        parcel.writeString(ts)
        parcel.writeString(leanplum)
        parcel.writeString(firebase)
        parcel.writeString(wongnai)
        parcel.writeString(facebook)
        parcel.writeString(jitsu)
    }
}
