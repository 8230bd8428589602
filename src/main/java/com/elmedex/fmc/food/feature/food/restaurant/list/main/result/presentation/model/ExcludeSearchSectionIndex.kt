/*
 * Declares an empty interface that implementing types carry purely as a type tag.
 */
package com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.model

interface ExcludeSearchSectionIndex {
}
