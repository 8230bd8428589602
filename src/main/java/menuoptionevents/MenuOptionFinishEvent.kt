package menuoptionevents

/** Posted on EventBus when the menu option flow is done; the restaurant screen closes. */
class MenuOptionFinishEvent
