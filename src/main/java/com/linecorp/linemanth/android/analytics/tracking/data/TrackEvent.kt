/*
 * Holds one analytics event: its type, the services that should receive it, keyed parameters,
 * per-service event-name overrides and a boolean flag. The class parcels itself by hand in a fixed
 * order: event type, service count and services, parameter count and pairs, override count and
 * pairs, then the flag as an int. createFromParcel reads back in exactly that order, so any change
 * on one side must be mirrored on the other.
 */
package com.linecorp.linemanth.android.analytics.tracking.data

import android.os.Parcel
import android.os.Parcelable

import androidx.annotation.Keep

import com.linecorp.linemanth.android.analytics.tracking.TrackingService

@Keep
data class TrackEvent(
    val trackingEventType: TrackingValue.EventType,
    val targetTrackingServices: List<TrackingService>,
    val params: Map<TrackingKey, TrackingValue>,
    val overrideEventName: Map<TrackingService, String>,
    val isMapVisitSource: Boolean,
) : Parcelable {
    override fun describeContents(): Int = 0

    override fun writeToParcel(out: Parcel, flags: Int) {
        // Written inline without a class name, which is why the reader calls EventType.CREATOR
        // directly instead of readParcelable.
        trackingEventType.writeToParcel(out, flags)
        out.writeInt(targetTrackingServices.size)
        // writeParcelable records each object's class name, which lets the reader rebuild the
        // right TrackingService singleton.
        targetTrackingServices.forEach { out.writeParcelable(it, flags) }
        out.writeInt(params.size)
        for (param in params) {
            // The key is written inline and the value with its class name, matching
            // TrackingKey.CREATOR followed by readParcelable on the reading side.
            param.key.writeToParcel(out, flags)
            out.writeParcelable(param.value, flags)
        }
        out.writeInt(overrideEventName.size)
        for (eventNameInMap in overrideEventName) {
            out.writeParcelable(eventNameInMap.key, flags)
            out.writeString(eventNameInMap.value)
        }
        // Stored as an int: true becomes 1 and false becomes 0.
        out.writeInt(if (isMapVisitSource) 1 else 0)
    }

    companion object {
        @JvmField
        val CREATOR: Parcelable.Creator<TrackEvent> = object : Parcelable.Creator<TrackEvent> {
            @Suppress("UNCHECKED_CAST")
            override fun createFromParcel(parcel: Parcel): TrackEvent {
                val eventType =
                    TrackingValue.EventType.CREATOR.createFromParcel(parcel)

                // A count of zero leaves the list empty and skips the loop.
                val listSize = parcel.readInt()
                val trackingServices = mutableListOf<TrackingService?>()
                for (i in 0 until listSize) {
                    // The class loader resolves the class name that writeParcelable recorded, and
                    // a null result is still added.
                    trackingServices.add(parcel.readParcelable(TrackEvent::class.java.classLoader))
                }

                val paramsSize = parcel.readInt()
                val params = mutableMapOf<TrackingKey, TrackingValue?>()
                for (i in 0 until paramsSize) {
                    // The key must be read before its value because the writer put the key first.
                    val trackingKey = TrackingKey.CREATOR.createFromParcel(parcel)
                    params.put(
                        trackingKey,
                        parcel.readParcelable(TrackEvent::class.java.classLoader)
                    )

                }

                val overrideEventNameSize = parcel.readInt()
                val overrideEventNameMap = mutableMapOf<TrackingService?, String?>()

                for (i in 0 until overrideEventNameSize) {
                    // Kotlin evaluates arguments left to right, so the service is read before the
                    // string, the same order they were written in.
                    overrideEventNameMap.put(
                        parcel.readParcelable(TrackEvent::class.java.classLoader),
                        parcel.readString()
                    )

                }

                // Any non-zero int reads as true, not only 1.
                val isMapVisitSource = parcel.readInt() != 0
                // Entries are stored as read, nulls included
                return TrackEvent(
                    eventType,
                    trackingServices as List<TrackingService>,
                    params as Map<TrackingKey, TrackingValue>,
                    overrideEventNameMap as Map<TrackingService, String>,
                    isMapVisitSource
                )
            }

            // Arrays start filled with nulls for the framework to populate.
            override fun newArray(size: Int): Array<TrackEvent?> {
                return arrayOfNulls(size)
            }
        }
    }
}
