/*
 * Fixes CartInfo as the type argument of a_2; FoodCartDataDao passes its type to the stored cart
 * info field.
 */
package com.elmedex.android.functional.presentation.feature.food.cart.data.dao

import foodcart.CartInfo

import ui.a_2

class CartInfoTypeToken : a_2<CartInfo>()
