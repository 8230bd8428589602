package com.elmedex.fmc.groceries.model

/** The delivery point handed to the grocery site. */
data class GroceryLocation(val lat: Double, val lng: Double, val address: String, val region: String?)
