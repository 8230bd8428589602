package com.linecorp.linemanth.android.analytics.tracking.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.linecorp.linemanth.android.analytics.tracking.TrackingService

/**
 * Service value class.
 * This is a helper class that helps to work with different values
 * for different tracking providers.
 */
@Keep
sealed interface TrackingValue : Parcelable {
    /**
     * getValueByService never returns this. It only supplies the fallback for each per-service
     * value in the implementing classes.
     */
    val default: Any
    val ts: Any
    val leanplum: Any
    val firebase: Any
    val facebook: Any
    val jitsu: Any
    val wongnai: Any
    val elmeDexPop: Any

    /**
     * Resolves the specific service value based on the passed [TrackingService].
     *
     * @param trackingService service which identifies value that has to be returned.
     * @return specific service value identified by [trackingService].
     */
    fun getValueByService(trackingService: TrackingService): Any =
        when (trackingService) {
            is TrackingService.TS -> ts
            is TrackingService.Jitsu -> jitsu
            is TrackingService.Wongnai -> wongnai
            is TrackingService.Firebase -> firebase
            is TrackingService.Facebook -> facebook
            is TrackingService.Leanplum -> leanplum
            is TrackingService.ElmeDexPop -> elmeDexPop
        }

    /**
     * Each service value falls back to default, so a constructor call names only the services
     * whose value differs.
     */
    @Keep
    data class ElmeDexService(
        override val default: String,
        override val ts: String = default,
        override val leanplum: String = default,
        override val firebase: String = default,
        override val facebook: String = default,
        override val jitsu: String = default,
        override val wongnai: String = default,
        override val elmeDexPop: String = default
    ) : Parcelable, TrackingValue {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<ElmeDexService> = object :
                Parcelable.Creator<ElmeDexService> {
                // All fields are non-null and always written, so readString() returns null only
                // for a parcel not produced by writeToParcel, and the !! then throws
                // NullPointerException.
                override fun createFromParcel(parcel: Parcel): ElmeDexService = ElmeDexService(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun newArray(size: Int): Array<ElmeDexService?> = arrayOfNulls(size)
            }

            @JvmField
            val ALL = ElmeDexService("all")

            /**
             * Only Firebase gets "fd". Every other service, and default, carries "food".
             */
            @JvmField
            val FOOD = ElmeDexService("food", firebase = "fd")

            @JvmField
            val TAXI = ElmeDexService("taxi", firebase = "tx")

            @JvmField
            val MESSENGER = ElmeDexService("messenger", firebase = "ms")

            @JvmField
            val MART = ElmeDexService("mart", firebase = "mrt")

            @JvmField
            val TRANSPORTATION = ElmeDexService("transportation")

            @JvmField
            val DEBUG = ElmeDexService("debug", firebase = "dbg")

            @JvmField
            val UNDEFINED = ElmeDexService("undefined")
        }

        /**
         * Returns 0 because no file descriptors are written to the parcel.
         */
        override fun describeContents(): Int = 0
        /**
         * Fields are written in constructor parameter order, and createFromParcel reads them back
         * by position. Reordering, adding or removing a field here needs the same change there, or
         * values shift to the wrong service.
         */
        override fun writeToParcel(out: Parcel, i: Int) {
            with(out) {
                writeString(default)
                writeString(ts)
                writeString(leanplum)
                writeString(firebase)
                writeString(facebook)
                writeString(jitsu)
                writeString(wongnai)
                writeString(elmeDexPop)
            }
        }
    }

    @Keep
    data class OrderType(
        override val default: String,
        override val ts: String = default,
        override val leanplum: String = default,
        override val firebase: String = default,
        override val facebook: String = default,
        override val jitsu: String = default,
        override val wongnai: String = default,
        override val elmeDexPop: String = default
    ) : Parcelable, TrackingValue {
        companion object {
            @JvmField
            val CREATOR: Parcelable.Creator<OrderType> = object :
                Parcelable.Creator<OrderType> {
                override fun createFromParcel(parcel: Parcel): OrderType = OrderType(
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!,
                    parcel.readString()!!
                )

                override fun newArray(size: Int): Array<OrderType?> = arrayOfNulls(size)
            }

            @JvmField
            val GROUP = OrderType("group")

            @JvmField
            val SINGLE = OrderType("single")
        }

        override fun describeContents(): Int = 0
        /**
         * This write order must match the positional reads in createFromParcel above, as in
         * ElmeDexService.
         */
        override fun writeToParcel(out: Parcel, i: Int) {
            with(out) {
                writeString(default)
                writeString(ts)
                writeString(leanplum)
                writeString(firebase)
                writeString(facebook)
                writeString(jitsu)
                writeString(wongnai)
                writeString(elmeDexPop)
            }
        }
    }
}
