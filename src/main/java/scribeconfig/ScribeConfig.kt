/*
 * Mutable settings for building a ScribeClient; userAgent can be changed only through
 * userAgent(value).
 */
package scribeconfig

import android.content.Context
import eventtracking.EventDebugLogger

/** The settings a ScribeClient is made from. */
class ScribeConfig {
    var context: Context? = null
    var baseUrl: String? = null
    var userAgent: String? = null
        private set
    var namespace: String? = null
    var logger: EventDebugLogger? = null

    fun userAgent(value: String?) {
        userAgent = value
    }
}
