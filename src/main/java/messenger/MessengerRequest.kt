package messenger

/** Body of the courier v2-v4 quote and order calls (nothing in the app sends one yet). */
class MessengerRequest
