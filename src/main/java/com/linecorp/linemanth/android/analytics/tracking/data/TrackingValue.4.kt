package com.linecorp.linemanth.android.analytics.tracking.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.linecorp.linemanth.android.analytics.tracking.TrackingService

/**
 * Keeps the type and its CREATOR members from being removed or renamed by code shrinking, since
 * Parcelable lookup finds CREATOR by name.
 */
@Keep
interface TrackingValue : Parcelable {
    /**
     * Resolves value of [TrackingValue] by [TrackingService]
     */
    fun getValueByService(trackingService: TrackingService): Any? {
        // No else branch, so adding a TrackingService subtype stops this from compiling until it
        // is mapped here.
        return when (trackingService) {
            is TrackingService.TS -> ts
            is TrackingService.Jitsu -> jitsu
            is TrackingService.Wongnai -> wongnai
            is TrackingService.Firebase -> firebase
            is TrackingService.Facebook -> facebook
            is TrackingService.Leanplum -> leanplum
            is TrackingService.ElmeDexPop -> elmeDexPop
        }
    }

    @Keep
    data class Custom(
        override val default: Any,
        override val ts: Any = default,
        override val leanplum: Any = default,
        override val firebase: Any = default,
        override val facebook: Any = default,
        override val jitsu: Any = default,
        override val wongnai: Any = default,
        override val elmeDexPop: Any = default
    ) : TrackingValue {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The write order must match the read order in createFromParcel exactly. Parcel fields
         * have no names, so any reordering shifts every later value.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeValue(default)
            out.writeValue(ts)
            out.writeValue(leanplum)
            out.writeValue(firebase)
            out.writeValue(facebook)
            out.writeValue(jitsu)
            out.writeValue(wongnai)
            out.writeValue(elmeDexPop)
        }

        /**
         * Naming the companion CREATOR exposes the static CREATOR field that Parcelable requires.
         */
        companion object CREATOR : Parcelable.Creator<Custom> {
            override fun createFromParcel(parcel: Parcel): Custom {
                // The values come back non-null because every field was non-null when written. The
                // class's loader lets Parcelable or Serializable values be rebuilt.
                return Custom(
                    default = parcel.readValue(Custom::class.java.classLoader)!!,
                    ts = parcel.readValue(Custom::class.java.classLoader)!!,
                    leanplum = parcel.readValue(Custom::class.java.classLoader)!!,
                    firebase = parcel.readValue(Custom::class.java.classLoader)!!,
                    facebook = parcel.readValue(Custom::class.java.classLoader)!!,
                    jitsu = parcel.readValue(Custom::class.java.classLoader)!!,
                    wongnai = parcel.readValue(Custom::class.java.classLoader)!!,
                    elmeDexPop = parcel.readValue(Custom::class.java.classLoader)!!
                )
            }

            override fun newArray(size: Int): Array<Custom?> {
                return arrayOfNulls(size)
            }
        }
    }

    @Keep
    data class DeleteActionType(
        override val default: String,
        override val ts: String = default,
        override val leanplum: String = default,
        override val firebase: String = default,
        override val facebook: String = default,
        override val jitsu: String = default,
        override val wongnai: String = default,
        override val elmeDexPop: String = default,
    ) : TrackingValue {
        override fun describeContents(): Int {
            return 0
        }

        /**
         * The field order here must match createFromParcel below.
         */
        override fun writeToParcel(out: Parcel, flags: Int) {
            out.writeString(default)
            out.writeString(ts)
            out.writeString(leanplum)
            out.writeString(firebase)
            out.writeString(facebook)
            out.writeString(jitsu)
            out.writeString(wongnai)
            out.writeString(elmeDexPop)
        }

        companion object {
            /**
             * Only default is given, so all seven service fields equal it; TAP writes "tap" eight
             * times.
             */
            @JvmField
            val TAP = DeleteActionType("tap")

            @JvmField
            val SWIPE_RIGHT = DeleteActionType("swipe_right")

            @JvmField
            val SWIPE_LEFT = DeleteActionType("swipe_left")

            /**
             * An explicit JvmField makes this a static field, which is where Parcelable looks for
             * CREATOR.
             */
            @JvmField
            val CREATOR: Parcelable.Creator<DeleteActionType> = object : Parcelable.Creator<DeleteActionType> {
                override fun createFromParcel(parcel: Parcel): DeleteActionType {
                    return DeleteActionType(
                        default = parcel.readString()!!,
                        ts = parcel.readString()!!,
                        leanplum = parcel.readString()!!,
                        firebase = parcel.readString()!!,
                        facebook = parcel.readString()!!,
                        jitsu = parcel.readString()!!,
                        wongnai = parcel.readString()!!,
                        elmeDexPop = parcel.readString()!!
                    )
                }

                override fun newArray(size: Int): Array<DeleteActionType?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
