package com.elmedex.linemanshared.feature.messenger.data

import com.elmedex.linemanshared.feature.messenger.model.MessengerQuote

/** The courier quote being booked: the booking form puts it here and the summary places its order. */
class MessengerQuoteRepository {
    var quote: MessengerQuote? = null
}
