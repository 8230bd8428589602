package messengerconfig

/** Reply of the courier config call. */
class MessengerConfig
