package rating

/** Reply of the courier rating-form call. */
class OrderRatingResponse
