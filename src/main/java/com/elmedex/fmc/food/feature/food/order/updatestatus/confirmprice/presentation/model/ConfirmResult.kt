package com.elmedex.fmc.food.feature.food.order.updatestatus.confirmprice.presentation.model

/** The answer to the customer's price confirmation; message says why it failed. */
data class ConfirmResult(val success: Boolean, val message: String?)
