package filteradapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import filtermodel.FilterModel

/** Filter chips; a tap reports the option's value, whether it becomes selected, and its position. */
class FilterChipAdapter(private val onClick: (String?, Boolean, Int) -> Unit) :
    ListAdapter<FilterModel.Option, FilterChipAdapter.ChipHolder>(DIFF) {

    class ChipHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChipHolder(TextView(parent.context).apply {
        val pad = (8 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    })

    override fun onBindViewHolder(holder: ChipHolder, position: Int) {
        val item = getItem(position)
        holder.text.text = item.text
        holder.text.isSelected = item.isSelected
        holder.text.alpha = if (item.isSelected) 1f else 0.6f
        holder.text.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) onClick(getItem(at).value, !getItem(at).isSelected, at)
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<FilterModel.Option>() {
            override fun areItemsTheSame(a: FilterModel.Option, b: FilterModel.Option) = a.value == b.value
            override fun areContentsTheSame(a: FilterModel.Option, b: FilterModel.Option) = a == b
        }
    }
}
