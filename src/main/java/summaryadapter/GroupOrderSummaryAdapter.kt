/*
 * Shows the group order cart summary, building each row's views in code instead of from a layout.
 * A holder is an empty vertical LinearLayout. Each bind clears it and adds one TextView per line,
 * so a member row grows with its menus when expanded and gains a remove line when the member is
 * not the host. Taps reach listener through ?. calls, so nothing happens while it is null.
 * Expanding is not done here: onToggleExpand only requests it, and the row changes when a list
 * with a different isExpanded is submitted. Diff matches members by cartId and all other rows by
 * equality.
 */
package summaryadapter

import android.view.Gravity
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.fmc.food.feature.food.groupordering.groupordersummary.util.GroupOrderCartSummaryListener
import com.linecorp.linemanth.R
import summaryitem.SummaryItemUiModel

/**
 * The group order cart summary's rows: a member (name and price; tapped, its menus show or hide; a
 * member who is not the host can be removed; a menu is tapped to change it) and the add-menu row.
 */
class GroupOrderSummaryAdapter : ListAdapter<SummaryItemUiModel, GroupOrderSummaryAdapter.RowViewHolder>(Diff) {

    /**
     * Read at tap time, not at bind time, so setting it also affects rows that are already bound.
     */
    var listener: GroupOrderCartSummaryListener? = null

    class RowViewHolder(val layout: LinearLayout) : RecyclerView.ViewHolder(layout)

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowViewHolder(
        LinearLayout(parent.context).apply {
            orientation = LinearLayout.VERTICAL
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            /**
             * Converts 16 dp to pixels. At density 2.0 this gives 32 px on the sides and 16 px at
             * the top and bottom.
             */
            val padding = (16 * resources.displayMetrics.density).toInt()
            setPadding(padding, padding / 2, padding, padding / 2)
        }
    )

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val layout = holder.layout
        // Holders are recycled, so the lines of the row shown before must be removed before the
        // new ones are added.
        layout.removeAllViews()
        // Each call creates a line, wires its tap and appends it, so call order sets the
        // top-to-bottom order: member, then menus, then remove. The padding of 8 is in raw pixels,
        // not scaled by density.
        fun line(text: String, onClick: () -> Unit) = TextView(layout.context).apply {
            this.text = text
            setTextColor(0xFF212121.toInt())
            setPadding(0, 8, 0, 8)
            setOnClickListener { onClick() }
            layout.addView(this)
        }
        when (val item = getItem(position)) {
            is SummaryItemUiModel.Participant -> {
                // For the host, the name is passed as the argument of the group_order_host string.
                // Any other member shows the bare name.
                val name = if (item.isHost) layout.context.getString(R.string.group_order_host, item.name) else item.name
                line("$name  ${item.priceText}") { listener?.onToggleExpand(item) }
                    .setCompoundDrawablesRelativeWithIntrinsicBounds(0, 0, item.expandIconRes, 0)
                if (item.isExpanded) {
                    item.menus.forEach { menu ->
                        val price = layout.context.getString(R.string.group_order_price, menu.totalPrice ?: 0.0)
                        line("${menu.quantity} x ${menu.displayName.orEmpty()}  $price") { listener?.onClickEditMenu(menu) }
                    }
                }
                // Only members who are not the host get a remove line, and it is aligned to the
                // end of the row.
                if (!item.isHost) {
                    line(layout.context.getString(R.string.group_order_remove)) { listener?.onClickRemoveParticipant(item) }
                        .gravity = Gravity.END
                }
            }
            SummaryItemUiModel.AddMenu -> line(layout.context.getString(R.string.group_order_add_menu)) { listener?.onClickAddMenu() }
        }
    }

    private object Diff : DiffUtil.ItemCallback<SummaryItemUiModel>() {
        /**
         * Because members match by cartId, a member whose expansion or price changes is diffed as
         * the same row being updated, not as a removal plus an insertion. AddMenu is a single
         * object, so it matches only itself.
         */
        override fun areItemsTheSame(oldItem: SummaryItemUiModel, newItem: SummaryItemUiModel) =
            if (oldItem is SummaryItemUiModel.Participant && newItem is SummaryItemUiModel.Participant) oldItem.cartId == newItem.cartId
            else oldItem == newItem

        /**
         * Full equality decides whether a matched row is bound again.
         */
        override fun areContentsTheSame(oldItem: SummaryItemUiModel, newItem: SummaryItemUiModel) = oldItem == newItem
    }
}
