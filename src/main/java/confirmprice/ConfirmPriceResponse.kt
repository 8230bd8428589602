package confirmprice

/** Answer of BffRemoteDataSource.confirmPrice; nothing in the app reads its fields yet. */
class ConfirmPriceResponse
