package tracking

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Job
import kotlinx.coroutines.delay
import kotlinx.coroutines.isActive
import kotlinx.coroutines.launch

/** Runs [poll] every [intervalMs] until stopped; starting it again while it runs does nothing. */
class OrderPoller(private val scope: CoroutineScope, private val intervalMs: Long, private val poll: suspend () -> Unit) {
    private var job: Job? = null

    fun start() {
        if (job?.isActive == true) return
        job = scope.launch {
            while (isActive) {
                delay(intervalMs)
                poll()
            }
        }
    }

    fun stop() {
        job?.cancel()
        job = null
    }
}
