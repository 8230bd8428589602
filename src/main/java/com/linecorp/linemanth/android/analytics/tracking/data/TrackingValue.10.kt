package com.linecorp.linemanth.android.analytics.tracking.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.linecorp.linemanth.android.analytics.tracking.TrackingService

@Keep
interface TrackingValue : Parcelable {

    // Picks the value meant for the given tracking service.
    object ServiceValueResolver {
        /**
         * This when has no else, so it must cover every TrackingService subtype. Adding a service
         * fails to compile until a branch and a matching property are added.
         */
        fun resolveValue(value: TrackingValue, trackingService: TrackingService): Any? = when (trackingService) {
            is TrackingService.TS -> value.ts
            is TrackingService.Jitsu -> value.jitsu
            is TrackingService.Wongnai -> value.wongnai
            is TrackingService.Firebase -> value.firebase
            is TrackingService.Facebook -> value.facebook
            is TrackingService.Leanplum -> value.leanplum
            is TrackingService.ElmeDexPop -> value.elmeDexPop
        }
    }

    // Every per-service value falls back to [default] when not given.
    @Keep
    data class ResultStatus(
        override val default: String,
        override val ts: String = default,
        override val leanplum: String = default,
        override val firebase: String = default,
        override val facebook: String = default,
        override val jitsu: String = default,
        override val wongnai: String = default,
        override val elmeDexPop: String = default
    ) : TrackingValue {
        override fun getValueByService(trackingService: TrackingService): Any? =
            TrackingValue.ServiceValueResolver.resolveValue(this, trackingService)

        companion object {
            val SUCCESS = ResultStatus("SUCCESS")
            val FAILURE = ResultStatus("FAILURE")
            val NO_CONTENT = ResultStatus("NO_CONTENT")

            // @JvmField exposes CREATOR as a static field, which is where Android looks for it
            // when unparcelling.
            @JvmField
            val CREATOR: Parcelable.Creator<ResultStatus> = object : Parcelable.Creator<ResultStatus> {
                // Reads all eight values positionally, so the fallback defaults are not reapplied
                // and each service's value comes back exactly as written. The !! holds because
                // writeToParcel never writes null.
                override fun createFromParcel(parcel: Parcel) = ResultStatus(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun newArray(size: Int): Array<ResultStatus?> = arrayOfNulls(size)
            }
        }

        /**
         * Returns 0 because the parcel carries only strings and no file descriptors.
         */
        override fun describeContents() = 0

        /**
         * Writes all eight strings in constructor order. The CREATOR reads them back by position,
         * so any reordering here must be mirrored there.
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
    }

    // Every per-service value falls back to [default] when not given.
    @Keep
    data class Screen(
        override val default: String,
        override val ts: String = default,
        override val leanplum: String = default,
        override val firebase: String = default,
        override val facebook: String = default,
        override val jitsu: String = default,
        override val wongnai: String = default,
        override val elmeDexPop: String = default
    ) : TrackingValue {
        companion object {
            /**
             * Firebase receives "home", and every other service receives "home_serviceSelection".
             */
            val HOME_SERVICE_SELECTION = Screen(default = "home_serviceSelection", firebase = "home")
            val FOOD_DELIVERY_INFORMATION = Screen(default = "food_delivery_information", firebase = "orderSum")
            val RESTAURANT_DETAILS = Screen(default = "restaurant_details", firebase = "resDetail")

            @JvmField
            val CREATOR: Parcelable.Creator<Screen> = object : Parcelable.Creator<Screen> {
                override fun createFromParcel(parcel: Parcel) = Screen(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun newArray(size: Int): Array<Screen?> = arrayOfNulls(size)
            }
        }

        override fun getValueByService(trackingService: TrackingService): Any? =
            TrackingValue.ServiceValueResolver.resolveValue(this, trackingService)

        override fun describeContents() = 0

        /**
         * Uses the same field order as ResultStatus and this class's CREATOR. Keep all three in
         * step.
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
    }
}
