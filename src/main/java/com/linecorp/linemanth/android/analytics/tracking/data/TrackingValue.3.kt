package com.linecorp.linemanth.android.analytics.tracking.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.linecorp.linemanth.android.analytics.tracking.TrackingService

// This file is one section of the TrackingValue interface. It holds the service value
// resolver and the ControlType and CreateAction variants. The members used or overridden
// here, declared in other sections, are:
//   val default: String
//   val facebook: Any?
//   val firebase: Any?
//   val jitsu: Any?
//   val leanplum: Any?
//   val elmeDexPop: Any?
//   val ts: Any?
//   val wongnai: Any?
//   fun getValueByService(service: TrackingService): Any?
@Keep
interface TrackingValue : Parcelable {

    object ServiceValueResolver {
        @JvmStatic
        fun resolveValue(
            value: TrackingValue,
            trackingService: TrackingService,
        ): Any? {
            // With no else branch this when must cover every TrackingService subtype, so a new
            // service won't compile until it gets a branch and a matching property.
            return when (trackingService) {
                is TrackingService.TS -> value.ts
                is TrackingService.Jitsu -> value.jitsu
                is TrackingService.Wongnai -> value.wongnai
                is TrackingService.Firebase -> value.firebase
                is TrackingService.Facebook -> value.facebook
                is TrackingService.Leanplum -> value.leanplum
                is TrackingService.ElmeDexPop -> value.elmeDexPop
            }
        }
    }

    /**
     * Each service field falls back to default, so CreateAction("user") reports "user" to every
     * service. A named argument overrides one service only.
     */
    @Keep
    data class CreateAction(
        override val default: String,
        override val ts: String = default,
        override val leanplum: String = default,
        override val firebase: String = default,
        override val facebook: String = default,
        override val jitsu: String = default,
        override val wongnai: String = default,
        override val elmeDexPop: String = default,
    ) : TrackingValue {
        /**
         * Delegates so every variant maps services to properties through one shared resolver.
         */
        override fun getValueByService(service: TrackingService): Any? {
            return ServiceValueResolver.resolveValue(this, service)
        }

        /**
         * 0 because no field holds a file descriptor.
         */
        override fun describeContents(): Int {
            return 0
        }

        /**
         * Fields are written in the same order createFromParcel reads them. Reordering either side
         * shifts values between services instead of failing.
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
            @JvmField
            val USER = CreateAction("user")

            @JvmField
            val SYSTEMS = CreateAction("systems")

            @JvmField
            val CREATOR: Parcelable.Creator<CreateAction> = object : Parcelable.Creator<CreateAction> {
                override fun createFromParcel(parcel: Parcel): CreateAction {
                    // The !! assertions hold because writeToParcel writes only non-null Strings. A
                    // parcel built any other way throws NullPointerException here.
                    return CreateAction(
                        default = parcel.readString()!!,
                        ts = parcel.readString()!!,
                        leanplum = parcel.readString()!!,
                        firebase = parcel.readString()!!,
                        facebook = parcel.readString()!!,
                        jitsu = parcel.readString()!!,
                        wongnai = parcel.readString()!!,
                        elmeDexPop = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<CreateAction?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }

    /**
     * Defaults work as in CreateAction, so GRID sends "grid" to every service.
     */
    @Keep
    data class ControlType(
        override val default: String,
        override val ts: String = default,
        override val leanplum: String = default,
        override val firebase: String = default,
        override val facebook: String = default,
        override val jitsu: String = default,
        override val wongnai: String = default,
        override val elmeDexPop: String = default,
    ) : TrackingValue {
        override fun getValueByService(service: TrackingService): Any? {
            return ServiceValueResolver.resolveValue(this, service)
        }

        override fun describeContents(): Int {
            return 0
        }

        /**
         * Must stay in the same order as the reads in ControlType's CREATOR.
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
            @JvmField
            val LIST = ControlType("list")

            @JvmField
            val CAROUSEL = ControlType("carousel")

            @JvmField
            val GRID = ControlType("grid")

            @JvmField
            val CREATOR: Parcelable.Creator<ControlType> = object : Parcelable.Creator<ControlType> {
                override fun createFromParcel(parcel: Parcel): ControlType {
                    return ControlType(
                        default = parcel.readString()!!,
                        ts = parcel.readString()!!,
                        leanplum = parcel.readString()!!,
                        firebase = parcel.readString()!!,
                        facebook = parcel.readString()!!,
                        jitsu = parcel.readString()!!,
                        wongnai = parcel.readString()!!,
                        elmeDexPop = parcel.readString()!!,
                    )
                }

                override fun newArray(size: Int): Array<ControlType?> {
                    return arrayOfNulls(size)
                }
            }
        }
    }
}
