package com.elmedex.fmc.groceries.model

/** What the grocery site's error callback receives. */
data class GroceriesError(val message: String)
