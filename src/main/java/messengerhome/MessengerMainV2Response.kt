package messengerhome

/** Reply of the courier v2 home call. */
class MessengerMainV2Response
