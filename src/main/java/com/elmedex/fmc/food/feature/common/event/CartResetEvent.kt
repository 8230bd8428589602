package com.elmedex.fmc.food.feature.common.event

/** Posted on EventBus when the cart was emptied; screens that show it close. */
class CartResetEvent
