package clock

/** The current time, for stamping events (epoch milliseconds). */
object TimeSource {
    class Time(val timestamp: Long)

    fun now(): Time = Time(System.currentTimeMillis())
}
