package filtermodel

import selection.SelectionType

/** A filter row's entries. */
sealed class FilterModel {
    /** One chip: [value] is what the filter passes on, [text] what the chip shows. */
    data class Option(val value: String, val text: String, val type: SelectionType, val isSelected: Boolean) : FilterModel()
}
