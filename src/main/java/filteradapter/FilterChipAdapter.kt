/*
 * Adapts FilterModel.Option to the shared chip adapter: the base class draws each option from its
 * text and isSelected and, on a tap, this forwards the option's value to onClick.
 */
package filteradapter

import androidx.recyclerview.widget.DiffUtil
import filtermodel.FilterModel

/** Filter chips; a tap reports the option's value, whether it becomes selected, and its position. */
class FilterChipAdapter(private val onClick: (String?, Boolean, Int) -> Unit) :
    SelectableChipAdapter<FilterModel.Option>(DIFF) {

    override fun label(item: FilterModel.Option) = item.text

    override fun isSelected(item: FilterModel.Option) = item.isSelected

    override fun onChipClick(item: FilterModel.Option, select: Boolean, position: Int) = onClick(item.value, select, position)

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<FilterModel.Option>() {
            // Same value means same chip, so a list where only isSelected changed rebinds that
            // chip in place.
            override fun areItemsTheSame(a: FilterModel.Option, b: FilterModel.Option) = a.value == b.value
            override fun areContentsTheSame(a: FilterModel.Option, b: FilterModel.Option) = a == b
        }
    }
}
