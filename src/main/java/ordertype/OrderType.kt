package ordertype

/** Which screen an order's page was opened from. */
enum class OrderType { UNKNOWN, FOOD_ORDER_TRACKING, FOOD_ORDER_DETAIL, MART_ORDER_TRACKING, MART_ORDER_DETAIL }
