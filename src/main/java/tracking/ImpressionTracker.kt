package tracking

/** Remembers the positions already reported as seen, so each is reported once per list shown. */
class ImpressionTracker {
    private val seen = mutableSetOf<Int>()

    /** Calls [report] the first time [position] is shown after the last [reset]. */
    fun track(position: Int, report: () -> Unit) {
        if (seen.add(position)) report()
    }

    fun reset() = seen.clear()
}
