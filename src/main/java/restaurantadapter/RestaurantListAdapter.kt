/*
 * Shows each multiple-pickup entry as a single TextView line built from its fields and sends taps
 * to onClickListener; submitList swaps the whole list and redraws it.
 */
package restaurantadapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.feature.multiplepickup.model.FoodSummaryMultiplePickupDynamicListingUiModel.MpRestaurantList

/** The restaurants one can add to a multiple-pickup order (name, fee, closed), and the "more" entry; a tap goes to [onClickListener]. */
class RestaurantListAdapter(private val onClickListener: (MpRestaurantList) -> Unit) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var items: List<MpRestaurantList> = emptyList()

    fun submitList(list: List<MpRestaurantList>) {
        items = list
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val item = items[position]
        val view = holder.itemView as TextView
        val context = view.context
        // A restaurant joins its name, formatted fee and closed label with three spaces, dropping
        // null parts, so an open restaurant without a fee shows only its name. A more entry shows
        // its name and count, e.g. "name +3" for overlayNumber 3, and any other subtype shows an
        // empty line.
        view.text = when (item) {
            is MpRestaurantList.Restaurant -> listOfNotNull(item.displayName, item.deliveryPrice?.let { context.getString(R.string.mp_delivery_fee, it) },
                context.getString(R.string.mp_closed).takeIf { item.isRestaurantClosed }).joinToString("   ")
            is MpRestaurantList.MoreRestaurant -> listOfNotNull(item.displayName, item.overlayNumber?.let { "+$it" }).joinToString(" ")
            else -> ""
        }
        view.setOnClickListener { onClickListener(item) }
    }
}
