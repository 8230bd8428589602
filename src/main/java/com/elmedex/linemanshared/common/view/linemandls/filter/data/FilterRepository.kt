/*
 * Declares the contract for reading filters, building a query map from the selected ones, and
 * reading or setting the open-only, self-pickup and user-selected filter state.
 */
package com.elmedex.linemanshared.common.view.linemandls.filter.data

import model.Filter

interface FilterRepository {
    suspend fun getFilter(): List<Filter>
    /**
     * Implementations inherit these default arguments, since Kotlin overrides cannot redeclare
     * them.
     */
    suspend fun getSelectedFilterQueryMap(
        blackList: List<String> = emptyList(),
        ignoreDefaultValue: Boolean = false
    ): Map<String, String>

    fun setIsOpenOnly(isOpen: Boolean): Boolean
    fun isOpenOnly(): Boolean
    fun isSelfPickupOnly(): Boolean
    fun isFilterSelected(
        key: String,
        value: String,
        defaultSelected: Boolean?,
        ignoreDefaultValue: Boolean
    ): Boolean

    fun updateUserSelectedFilter(filters: List<FilterRepositoryDefaults.UserSelectedFilter>)
}
