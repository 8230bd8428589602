package bffresponse

/** Answer of a BFF call (BffRemoteDataSource); nothing in the app reads its fields yet. */
class FoodFloatingIconData
