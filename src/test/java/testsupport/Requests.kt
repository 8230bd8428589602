package testsupport

import backend.BackendStandIn
import backend.Request
import org.junit.runner.Description
import org.junit.runner.notification.RunListener

private const val TEST_STARTED_AT = "test.startedAt"

/** Surefire's run listener (pom.xml): notes when each test starts, so that [requests] leaves out what earlier tests sent late. */
class TestStartListener : RunListener() {
    override fun testStarted(description: Description) {
        System.setProperty(TEST_STARTED_AT, System.nanoTime().toString())
    }
}

/** The requests the running test caused: those that reached the backend stand-in since it started, oldest first. */
fun requests(): List<Request> {
    val startedAt = System.getProperty(TEST_STARTED_AT)?.toLong() ?: return BackendStandIn.received.toList()
    return BackendStandIn.received.filter { it.at - startedAt >= 0 }
}

/** The newest [method] [path] request the running test caused; fails, naming what it did send, when there is none. */
fun sent(method: String, path: String): Request =
    requests().lastOrNull { it.method == method && it.path == path }
        ?: throw AssertionError("no $method $path since the test started; it sent ${requests().map { "${it.method} ${it.path}" }}")
