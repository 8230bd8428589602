package filter

/** One filter of the restaurant list's filter bar, as the filter call gives it (nothing reads its fields). */
class RestaurantFilter
