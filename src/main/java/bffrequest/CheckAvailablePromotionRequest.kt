package bffrequest

/** Body of a BFF call (BffRemoteDataSource); nothing in the app builds one yet. */
class CheckAvailablePromotionRequest
