package com.elmedex.mart.feature.category.presentation.category.model

/** One mart category tile: its name and the link a tap opens (null: the tile opens nothing). */
data class CategoryItem(val id: String, val name: String, val deepLink: String?)
