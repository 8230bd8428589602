package com.elmedex.fmc.food.feature.common.event

/** Posted on EventBus when the cart flow is left; its screens close. */
class CartDismissEvent
