/*
 * Describes one filter section: its type, optional long and short section names, optional icons,
 * and the items shown in it, each with a key, an optional value and a selection flag.
 */
package com.elmedex.linemanshared.common.view.linemandls.filter.domain

import icon.FilterIcon
import io.realm.internal.Keep
import types.FilterType

data class FilterItemDomainModel(
    val type: FilterType,
    val sectionLongDisplayName: String?,
    val sectionShortDisplayName: String?,
    val filterItems: List<FilterItem>,
    val leadingIcon: FilterIcon?,
    val trailingIcon: FilterIcon?
) {
    /**
     * Only key and selected are required; every other field defaults to null.
     */
    @Keep
    data class FilterItem(
        val key: String,
        val longDisplayName: String? = null,
        val shortDisplayName: String? = null,
        val value: String? = null,
        val selected: Boolean,
        val leadingIcon: FilterIcon? = null,
        val trailingIcon: FilterIcon? = null
    )
}
