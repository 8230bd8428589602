package com.elmedex.android.functional.presentation.feature.food.cart.data.dao

import foodcart.GroupOrdering

import ui.a_2

/**
 * Subclass keeps the GroupOrdering type argument for the stored preference.
 */
class GroupOrderingTypeToken : a_2<GroupOrdering>()
