package com.linecorp.linemanth.android.analytics.tracking.data

import android.os.Parcelable
import androidx.annotation.Keep
import com.linecorp.linemanth.android.analytics.tracking.TrackingService
import kotlinx.parcelize.Parcelize

@Keep
sealed interface TrackingValue : Parcelable {
    /**
     * The resolver never returns default to a service; it only seeds each per-service value
     * through the constructor defaults.
     */
    val default: Any?

    val ts: Any?

    val leanplum: Any?

    val firebase: Any?

    val facebook: Any?

    val wongnai: Any?

    val jitsu: Any?

    val elmeDexPop: Any?

    fun getValueByService(service: TrackingService): Any?

    // Picks the value that is sent to the given tracking service.
    object ServiceValueResolver {
        // A when with no else must cover every TrackingService subtype, so adding a service fails
        // to compile until it gets a branch here.
        fun resolveValue(trackingValue: TrackingValue, trackingService: TrackingService): Any? {
            return when (trackingService) {
                is TrackingService.TS -> trackingValue.ts
                is TrackingService.Jitsu -> trackingValue.jitsu
                is TrackingService.Wongnai -> trackingValue.wongnai
                is TrackingService.Firebase -> trackingValue.firebase
                is TrackingService.Facebook -> trackingValue.facebook
                is TrackingService.Leanplum -> trackingValue.leanplum
                is TrackingService.ElmeDexPop -> trackingValue.elmeDexPop
            }
        }
    }

    /**
     * Each per-service value falls back to default. For example, ComponentProviderType("wongnai")
     * sends "wongnai" to all seven services, while ComponentProviderType("elmedex", firebase =
     * "lm") changes only Firebase.
     */
    @Parcelize
    @Keep
    data class ComponentProviderType(
        override val default: String,
        override val ts: String = default,
        override val leanplum: String = default,
        override val firebase: String = default,
        override val facebook: String = default,
        override val jitsu: String = default,
        override val wongnai: String = default,
        override val elmeDexPop: String = default
    ) : TrackingValue {
        override fun getValueByService(service: TrackingService): Any? {
            return TrackingValue.ServiceValueResolver.resolveValue(this, service)
        }

        companion object {
            @JvmField
            val WONGNAI = ComponentProviderType("wongnai")

            @JvmField
            val ELMEDEX = ComponentProviderType("elmedex")
        }
    }

    @Parcelize
    @Keep
    data class ComponentType(
        override val default: String,
        override val ts: String = default,
        override val leanplum: String = default,
        override val firebase: String = default,
        override val facebook: String = default,
        override val jitsu: String = default,
        override val wongnai: String = default,
        override val elmeDexPop: String = default
    ) : TrackingValue {
        override fun getValueByService(service: TrackingService): Any? {
            return TrackingValue.ServiceValueResolver.resolveValue(this, service)
        }

        companion object {
            @JvmField
            val ADS = ComponentType("ads")

            @JvmField
            val GENERIC = ComponentType("generic")
        }
    }
}
