package restaurant

/*
 * Answers of the restaurant proxy's calls that no built screen makes yet (detail, opening hours,
 * reviews, share): nothing reads their fields, so they hold none.
 */

class RestaurantDetailResponse

class OpeningHoursResponse

class ReviewItemResponse

class ReviewStat

class ShareRestaurantResponse
