/*
 * A RecyclerView adapter over a plain list of amount models. Each submitList replaces the list and
 * rebinds every row. The selected look comes from each item's isSelected. The adapter never
 * changes that flag, so the shown selection changes only when a new list is submitted.
 */
package tipamount

import android.view.ViewGroup
import android.widget.Button
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.linemanshared.feature.order.rating.tip.data.RiderTipSelectAmountUiModel
import com.linecorp.linemanth.R

/** The preset tip amounts, one button each; the selected one is shown selected and a tap goes to [onSelect]. */
class SelectAmountAdapter(private val onSelect: (RiderTipSelectAmountUiModel) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<RiderTipSelectAmountUiModel> = emptyList()

    fun attachToRecyclerView(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }

    fun submitList(list: List<RiderTipSelectAmountUiModel>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(Button(parent.context)) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        (holder.itemView as Button).apply {
            text = context.getString(R.string.common_price, item.amount)
            isSelected = item.isSelected
            // The click captures the item bound now. Rebinding a recycled button replaces the
            // listener with one for its new item.
            setOnClickListener { onSelect(item) }
        }
    }
}
