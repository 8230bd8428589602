package filter

/** One filter of the restaurant list's filter bar, as the filter call gives it (no built screen reads its fields). */
class RestaurantFilter
