package analytics

import android.content.Context
import tracking.TrackingManager

/**
 * The TS analytics client, set up once at start: the log level from which it logs what it tracks
 * (android.util.Log levels) and the collector settings it sends to.
 */
object Analytics {
    var logLevel: Int = android.util.Log.WARN
        private set
    var config: TrackingManager.TrackingConfig? = null
        private set

    @JvmStatic
    fun initialize(context: Context, logLevel: Int, config: TrackingManager.TrackingConfig) {
        this.logLevel = logLevel
        this.config = config
    }
}
