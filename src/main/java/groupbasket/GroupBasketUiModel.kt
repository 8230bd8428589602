package groupbasket

/** The group order bar of the restaurant screen. */
class GroupBasketUiModel(val showGroupBasket: Boolean, val showGroupCart: Boolean, val notice: String?, val title: String?)
