package com.linecorp.linemanth.android.analytics.tracking.data

import android.os.Parcel
import android.os.Parcelable
import androidx.annotation.Keep
import com.linecorp.linemanth.android.analytics.tracking.TrackingService
import kotlinx.parcelize.Parcelize

// Members used here and declared elsewhere in this interface:
//   val default: Any?
//   val facebook: Any?
//   val firebase: Any?
//   val jitsu: Any?
//   val leanplum: Any?
//   val elmeDexPop: Any?
//   val ts: Any?
//   val wongnai: Any?
@Keep
interface TrackingValue : Parcelable {

    // Picks the value that belongs to the given tracking service.
    fun getValueByService(trackingService: TrackingService): Any? = when (trackingService) {
        is TrackingService.TS -> ts
        is TrackingService.Jitsu -> jitsu
        is TrackingService.Wongnai -> wongnai
        is TrackingService.Firebase -> firebase
        is TrackingService.Facebook -> facebook
        is TrackingService.Leanplum -> leanplum
        is TrackingService.ElmeDexPop -> elmeDexPop
    }

    /**
     * Every per-service value defaults to `default`, so FilterActionType("select") reports
     * "select" to all services. Use a named argument such as ts = "..." to change one service
     * without affecting the others.
     */
    @Keep
    @Parcelize
    data class FilterActionType(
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
            @JvmField
            val SELECT: FilterActionType = FilterActionType("select")
            @JvmField
            val UNSELECT: FilterActionType = FilterActionType("unselect")
            @JvmField
            val OPEN_GROUP: FilterActionType = FilterActionType("openGroup")
        }
    }
}
