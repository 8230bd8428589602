package eventlog

import scribeclient.ScribeClient

/** The Wongnai event log: the client its events are sent through, set once the app has started it. */
object EventLog {
    var client: ScribeClient? = null
}
