/*
 * Shows a restaurant's name, cuisines and open state as one padded TextView per row, fixed when
 * the adapter is made.
 */
package section

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.fmc.food.common.data.restaurants.remote.RestaurantInfo
import com.linecorp.linemanth.R

/** The restaurant's info rows: name, cuisines and whether it is open. */
class RestaurantSectionAdapter(info: RestaurantInfo) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    /**
     * Rows mix strings and string resource ids, and a null name or null or empty categories drop
     * their row, leaving two or three rows. Categories [Thai, Noodles] give "Thai, Noodles".
     */
    private val rows: List<Any> = listOfNotNull(
        info.name,
        info.categories?.takeIf { it.isNotEmpty() }?.joinToString(", "),
        if (info.status == RestaurantInfo.Status.OPEN) R.string.food_restaurant_info_open else R.string.food_restaurant_info_closed,
    )

    override fun getItemCount() = rows.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 16, 32, 16) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val text = holder.itemView as TextView
        when (val row = rows[position]) {
            is Int -> text.setText(row)
            else -> text.text = row.toString()
        }
    }
}
