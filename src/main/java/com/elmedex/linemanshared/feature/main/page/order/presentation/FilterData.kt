package com.elmedex.linemanshared.feature.main.page.order.presentation

/** The order history's filter chips. */
class FilterData private constructor() {

    /** One service chip, named as the user sees it, and whether it is selected. */
    data class OrderFilter(val name: String, val isSelected: Boolean)
}
