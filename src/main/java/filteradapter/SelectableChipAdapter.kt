/*
 * Shows a ListAdapter's items as padded TextViews whose selected state and opacity follow the
 * subclass's isSelected, and reports each tap through onChipClick with the inverse of that state.
 * Subclasses only supply label, selection and tap handling; the diff callback passed in decides
 * which rows update.
 */
package filteradapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView

/** Text chips that show their selection; a tap reports the chip, whether it becomes selected, and its position. */
abstract class SelectableChipAdapter<T : Any>(diff: DiffUtil.ItemCallback<T>) : ListAdapter<T, SelectableChipAdapter.ChipHolder>(diff) {

    class ChipHolder(val text: TextView) : RecyclerView.ViewHolder(text)

    protected abstract fun label(item: T): CharSequence?

    protected abstract fun isSelected(item: T): Boolean

    protected abstract fun onChipClick(item: T, select: Boolean, position: Int)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = ChipHolder(TextView(parent.context).apply {
        val pad = (8 * resources.displayMetrics.density).toInt()
        setPadding(pad, pad, pad, pad)
    })

    override fun onBindViewHolder(holder: ChipHolder, position: Int) {
        val item = getItem(position)
        holder.text.text = label(item)
        holder.text.isSelected = isSelected(item)
        holder.text.alpha = if (isSelected(item)) 1f else 0.6f
        holder.text.setOnClickListener {
            val at = holder.bindingAdapterPosition
            // Position and item are read when the tap happens rather than captured at bind time,
            // so a list that shifted since still reports the current item; a row being removed
            // reports nothing.
            if (at != RecyclerView.NO_POSITION) onChipClick(getItem(at), !isSelected(getItem(at)), at)
        }
    }
}
