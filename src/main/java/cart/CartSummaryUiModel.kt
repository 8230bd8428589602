package cart

/** The cart button of the restaurant screen: shown while the cart holds items of this restaurant. */
class CartSummaryUiModel(val isVisible: Boolean, val itemCount: Int, val totalPrice: Double?, val originalPrice: Double?)
