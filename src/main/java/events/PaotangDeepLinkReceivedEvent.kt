package events

/** Posted on the event bus when a Paotang food link arrives. */
object PaotangDeepLinkReceivedEvent
