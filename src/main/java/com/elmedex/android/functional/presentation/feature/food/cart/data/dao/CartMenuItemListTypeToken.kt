/*
 * Fixes List<CartMenuItem> as the type argument of a_2; FoodCartDataDao passes its type to the
 * menu item list field.
 */
package com.elmedex.android.functional.presentation.feature.food.cart.data.dao

import foodcart.CartMenuItem

import ui.a_2

class CartMenuItemListTypeToken : a_2<List<CartMenuItem>>()
