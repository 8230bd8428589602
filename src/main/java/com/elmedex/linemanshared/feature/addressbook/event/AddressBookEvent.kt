package com.elmedex.linemanshared.feature.addressbook.event

/** Posted on the event bus when the user's address book changes (an address added, edited or removed). */
class AddressBookEvent
