package events

/** Posted on the event bus when the state of the watched taxi trip changes. */
class TripMonitoringStateEvent(val tripId: String?)
