package events

/** Posted when a Paotang link's campaign collection is not opened over the restaurant or the order summary. */
object PaotangCollectionSkippedEvent
