package v90

/** What the address map's screen tells its view model; Init: the screen was (re)built. */
sealed class AddressMapEvent {
    object Init : AddressMapEvent()
}
