package viewstate

/** State of the address picker list shared by its rows. */
class AddressBookSelectViewState
