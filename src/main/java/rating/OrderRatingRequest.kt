package rating

/** Body of the courier order rating call. */
class OrderRatingRequest
