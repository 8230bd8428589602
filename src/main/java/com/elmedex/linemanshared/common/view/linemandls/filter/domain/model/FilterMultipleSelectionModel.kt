/*
 * Pairs a filter value with the text displayed for it; both fields are read-only.
 */
package com.elmedex.linemanshared.common.view.linemandls.filter.domain.model

import androidx.annotation.Keep

@Keep
data class FilterMultipleSelectionModel(
    val value: String,
    val display: String
)
