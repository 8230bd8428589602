package filteradapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.linemanshared.feature.main.page.order.presentation.FilterData

/** The order history's service chips; a tap selects an unselected chip and unselects a selected one. */
class FilterAdapter(private val onClick: (FilterData.OrderFilter?, Boolean, Int) -> Unit) :
    ListAdapter<FilterData.OrderFilter, FilterAdapter.ChipHolder>(DIFF) {

    class ChipHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChipHolder(TextView(parent.context).apply {
        val pad = (8 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    })

    override fun onBindViewHolder(holder: ChipHolder, position: Int) {
        val item = getItem(position)
        holder.text.text = item.name
        holder.text.isSelected = item.isSelected
        holder.text.alpha = if (item.isSelected) 1f else 0.6f
        holder.text.setOnClickListener {
            val at = holder.bindingAdapterPosition
            if (at != RecyclerView.NO_POSITION) onClick(getItem(at), !getItem(at).isSelected, at)
        }
    }

    private companion object {
        val DIFF = object : DiffUtil.ItemCallback<FilterData.OrderFilter>() {
            override fun areItemsTheSame(a: FilterData.OrderFilter, b: FilterData.OrderFilter) = a.name == b.name
            override fun areContentsTheSame(a: FilterData.OrderFilter, b: FilterData.OrderFilter) = a == b
        }
    }
}
