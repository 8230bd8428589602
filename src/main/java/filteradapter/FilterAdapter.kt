/*
 * Maps order filters onto SelectableChipAdapter: each chip's label and selected state come from
 * the filter, and a chip click reaches onClick with the filter, the requested selection and the
 * chip's position.
 */
package filteradapter

import androidx.recyclerview.widget.DiffUtil
import com.elmedex.linemanshared.feature.main.page.order.presentation.FilterData

/** The order history's service chips; a tap selects an unselected chip and unselects a selected one. */
class FilterAdapter(private val onClick: (FilterData.OrderFilter?, Boolean, Int) -> Unit) :
    SelectableChipAdapter<FilterData.OrderFilter>(DIFF) {

    override fun label(item: FilterData.OrderFilter) = item.name

    override fun isSelected(item: FilterData.OrderFilter) = item.isSelected

    override fun onChipClick(item: FilterData.OrderFilter, select: Boolean, position: Int) = onClick(item, select, position)

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<FilterData.OrderFilter>() {
            // Chips with the same name count as the same item, so DiffUtil rebinds one in place
            // instead of replacing it.
            override fun areItemsTheSame(a: FilterData.OrderFilter, b: FilterData.OrderFilter) = a.name == b.name
            override fun areContentsTheSame(a: FilterData.OrderFilter, b: FilterData.OrderFilter) = a == b
        }
    }
}
