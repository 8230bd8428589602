package com.linecorp.linemanth.android.analytics.tracking.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.linecorp.linemanth.android.analytics.tracking.TrackingService

@Keep
sealed interface TrackingValue : Parcelable {
    val ts: Any
    val leanplum: Any
    val firebase: Any
    val facebook: Any
    val jitsu: Any
    val wongnai: Any
    val elmeDexPop: Any
    val default: Any

    /**
     * The when has no else branch, so a new TrackingService subtype will not compile until it is
     * mapped here. default is never returned; it only seeds the per-service values.
     */
    fun getValueByService(service: TrackingService): Any {
        return when (service) {
            is TrackingService.TS -> ts
            is TrackingService.Jitsu -> jitsu
            is TrackingService.Wongnai -> wongnai
            is TrackingService.Firebase -> firebase
            is TrackingService.Facebook -> facebook
            is TrackingService.Leanplum -> leanplum
            is TrackingService.ElmeDexPop -> elmeDexPop
        }
    }

    /**
     * Each service value falls back to default, so QRStatus("FAIL") sends "FAIL" to all seven
     * services. Use a named argument to override one service only.
     */
    @Keep
    data class QRStatus(
        override val default: String,
        override val ts: String = default,
        override val leanplum: String = default,
        override val firebase: String = default,
        override val facebook: String = default,
        override val jitsu: String = default,
        override val wongnai: String = default,
        override val elmeDexPop: String = default,
    ) : TrackingValue, Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<QRStatus> {
                override fun createFromParcel(parcel: Parcel): QRStatus {
                    return QRStatus(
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

                override fun newArray(size: Int): Array<QRStatus?> {
                    return arrayOfNulls(size)
                }
            }

            /**
             * Data class equality compares all eight fields, so a copy with one service overridden
             * is not equal to SUCCESS.
             */
            @JvmField
            val SUCCESS = QRStatus("SUCCESS")
            @JvmField
            val FAIL = QRStatus("FAIL")
            @JvmField
            val EXPIRED = QRStatus("EXPIRED")
        }

        /**
         * Fields are written in exactly the order CREATOR reads them back. Reordering either side
         * would hand each service another service's value without any error. Every field is
         * non-null, so readString()!! never meets null from this writer.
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

        override fun describeContents(): Int = 0
    }

    /**
     * Same per-service fallback to default as QRStatus.
     */
    @Keep
    data class QRPromptPayPaymentStatus(
        override val default: String,
        override val ts: String = default,
        override val leanplum: String = default,
        override val firebase: String = default,
        override val facebook: String = default,
        override val jitsu: String = default,
        override val wongnai: String = default,
        override val elmeDexPop: String = default,
    ) : TrackingValue, Parcelable {

        companion object {
            @JvmField
            val CREATOR = object : Parcelable.Creator<QRPromptPayPaymentStatus> {
                override fun createFromParcel(parcel: Parcel): QRPromptPayPaymentStatus {
                    return QRPromptPayPaymentStatus(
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

                override fun newArray(size: Int): Array<QRPromptPayPaymentStatus?> {
                    return arrayOfNulls(size)
                }
            }

            @JvmField
            val SUCCESS = QRPromptPayPaymentStatus("SUCCESS")
            @JvmField
            val UNPAID = QRPromptPayPaymentStatus("UNPAID")
            @JvmField
            val ERROR = QRPromptPayPaymentStatus("ERROR")
        }

        /**
         * Must follow the same write order as the CREATOR reads below.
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

        override fun describeContents(): Int = 0
    }
}
