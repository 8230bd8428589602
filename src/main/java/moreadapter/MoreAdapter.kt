/*
 * Shows each MoreItem as a plain TextView row with its title and subtitle on separate lines.
 * setItems and paddingRegister both rebind every row, and the extra top space from paddingRegister
 * goes only on the first row. A tap hands the view, the item and the row's current position to the
 * listener, if one is set.
 */
package moreadapter

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.linemanshared.feature.main.page.more.data.model.MoreItem

/** The More tab's rows: each row's title (and subtitle); a tap goes to the item click listener. */
class MoreAdapter : RecyclerView.Adapter<MoreAdapter.ViewHolder>() {

    private var items: List<MoreItem> = emptyList()
    private var listener: ((View, MoreItem, Int) -> Unit)? = null
    /**
     * Extra top space for row 0 in dp, scaled by the screen density when the row is bound.
     */
    private var topPadding = 0

    fun setItems(list: List<MoreItem>) {
        items = list
        notifyDataSetChanged()
    }

    /** A signed-in user's list starts lower, below the profile header. */
    fun paddingRegister() {
        topPadding = 8
        notifyDataSetChanged()
    }

    fun setOnItemClickListener(listener: (View, MoreItem, Int) -> Unit) {
        this.listener = listener
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder = ViewHolder(TextView(parent.context).apply {
        layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val density = holder.text.resources.displayMetrics.density
        val padding = (16 * density).toInt()
        // At density 2 the sides get 32px and the top and bottom 16px each; after paddingRegister,
        // row 0 gets 16px more on top.
        holder.text.setPadding(padding, padding / 2 + if (position == 0) (topPadding * density).toInt() else 0, padding, padding / 2)
        // A null subtitle is dropped, so only the title shows.
        holder.text.text = listOfNotNull(item.title, item.subtitle).joinToString("\n")
        holder.text.setOnClickListener { view -> listener?.invoke(view, item, holder.bindingAdapterPosition) }
    }

    class ViewHolder(val text: TextView) : RecyclerView.ViewHolder(text)
}
