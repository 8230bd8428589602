/*
 * Declares an interface with no members, so implementing it only tags a type.
 */
package com.elmedex.fmc.food.feature.food.restaurant.list.main.result.presentation.model

interface ExcludeItemIndex {
    // marker
}
