/*
 * Maps each tracking service to the key string that service uses, and parcels all eight strings by
 * position. TrackEventUseCase calls getKeyByService once per target service to rename each event
 * parameter before sending it.
 */
package com.linecorp.linemanth.android.analytics.tracking.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.linecorp.linemanth.android.analytics.tracking.TrackingService

/**
 * The name of one event parameter per tracking service; each falls back to [default]. Written to
 * and read from a parcel without a class name (see [TrackEvent]).
 */
@Keep
data class TrackingKey(
    val default: String,
    val ts: String = default,
    val leanplum: String = default,
    val firebase: String = default,
    val facebook: String = default,
    val jitsu: String = default,
    val wongnai: String = default,
    val elmeDexPop: String = default,
) : Parcelable {

    /**
     * With no else branch, this when compiles only while every TrackingService subtype has a case,
     * so a new service needs a branch here.
     */
    fun getKeyByService(trackingService: TrackingService): String = when (trackingService) {
        is TrackingService.TS -> ts
        is TrackingService.Jitsu -> jitsu
        is TrackingService.Wongnai -> wongnai
        is TrackingService.Firebase -> firebase
        is TrackingService.Facebook -> facebook
        is TrackingService.Leanplum -> leanplum
        is TrackingService.ElmeDexPop -> elmeDexPop
    }

    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Order matters: createFromParcel reads the strings back by position, so adding or moving
        // a field needs the same change there.
        listOf(default, ts, leanplum, firebase, facebook, jitsu, wongnai, elmeDexPop).forEach(out::writeString)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackingKey> = object : Parcelable.Creator<TrackingKey> {
            // The !! never fails on data from writeToParcel, since every field written is a
            // non-null String.
            override fun createFromParcel(parcel: Parcel): TrackingKey = TrackingKey(
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
                parcel.readString()!!, parcel.readString()!!, parcel.readString()!!, parcel.readString()!!,
            )

            override fun newArray(size: Int): Array<TrackingKey?> = arrayOfNulls(size)
        }
    }
}
