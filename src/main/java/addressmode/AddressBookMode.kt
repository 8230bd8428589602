package addressmode

/** What the address book is opened for: to look at and edit addresses, or to pick one. */
enum class AddressBookMode(val value: String) {
    VIEW("view"),
    SELECT("select"),
}
