package couponevent

/** Posted on the EventBus for the coupon book screen to show [message] in a snackbar. */
class SnackbarMessageEvent(val message: String?)
