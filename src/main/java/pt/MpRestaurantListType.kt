package pt

/** The kinds of entries of a multiple-pickup restaurant list. */
enum class MpRestaurantListType { RESTAURANT, MORE_RESTAURANT }
