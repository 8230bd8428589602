package com.elmedex.linemanshared.feature.addressbook.event

/** Posted on the event bus when the delivery address in use has been changed. */
class AddressBookUpdatedEvent
