package viewstate

/** State of the address book list shared by its rows. */
class AddressBookViewState
