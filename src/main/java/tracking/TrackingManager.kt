package tracking

import com.linecorp.linemanth.android.base.config.AppConfiguration

/** The TS tracking service's settings for this build: its flavor and where its events are collected. */
class TrackingManager(val appConfiguration: AppConfiguration) {

    /** The collector the TS events are posted to (under the app's base URL). */
    data class TrackingConfig(val endpoint: String)

    val trackingConfig: TrackingConfig
        get() = TrackingConfig(appConfiguration.baseUrl + "ts/events")
}
