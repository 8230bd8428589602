/*
 * Round-trips a MessengerQuoteRequest through an Android Parcel and expects an equal object back.
 * Every field is set, including the QuoteStatus and PayBy enums and a nested Contact.
 */
package com.elmedex.linemanshared.feature.messenger

import android.os.Parcel
import com.elmedex.linemanshared.feature.messenger.summary.data.MessengerQuoteRequest
import org.junit.Assert.assertEquals
import org.junit.Test
import org.junit.runner.RunWith
import org.robolectric.RobolectricTestRunner
import quote.PayBy
import quote.QuoteStatus

/** A courier quote request survives being parcelled between screens, enums by name. */
@RunWith(RobolectricTestRunner::class)
class MessengerQuoteRequestTest {
    @Test
    fun quoteRequestComesBackFromItsParcel() {
        val request = MessengerQuoteRequest(
            recentAddresses = emptyList(),
            quoteId = "q-42",
            sender = MessengerQuoteRequest.Contact(name = "Ann", phone = "0812345678"),
            memo = "fragile",
            roundTrip = false,
            status = QuoteStatus.ACTIVE,
            payBy = PayBy.RECIPIENT,
            couponCode = "SAVE20"
        )
        val parcel = Parcel.obtain()
        request.writeToParcel(parcel, 0)
        // Writing leaves the position at the end, so it is rewound to 0 for createFromParcel to
        // read from the first written byte.
        parcel.setDataPosition(0)
        assertEquals(request, MessengerQuoteRequest.CREATOR.createFromParcel(parcel))
        // Returns the Parcel to the platform's pool.
        parcel.recycle()
    }
}
