package com.elmedex.linemanshared.common.common.library.analytics.tracking

/** Times the stages of a taxi trip: the time since the current stage started. */
object DurationTracker {
    var startTime: Long = System.currentTimeMillis()

    val elapsed: Long get() = System.currentTimeMillis() - startTime
}
