package cartevent

/** Posted on EventBus when the food cart's lines changed, so the screens showing the cart reload it. */
class CartChangedEvent
