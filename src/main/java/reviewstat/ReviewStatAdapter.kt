/*
 * Shows a restaurant's review stats as a single tappable row. submitUiModel stores the model and
 * redraws the list, after which the adapter has one item. Binding writes the formatted rating into
 * a plain TextView and forwards taps to the listener.
 */
package reviewstat

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.linecorp.linemanth.R
import restaurantinfo.ReviewStatClickListener

/** The restaurant's review stats: its rating; [showAll] when all reviews are asked for. */
class ReviewStatUiModel(val rating: Double, val showAll: Boolean)

/** One row with the rating; a tap reaches [listener]. */
class ReviewStatAdapter(private val listener: ReviewStatClickListener) : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
    private var uiModel: ReviewStatUiModel? = null

    fun submitUiModel(uiModel: ReviewStatUiModel) {
        this.uiModel = uiModel
        notifyDataSetChanged()
    }

    /**
     * The adapter has no rows until submitUiModel is first called, and exactly one row afterwards.
     */
    override fun getItemCount() = if (uiModel == null) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        object : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 16, 32, 16) }) {}

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        val text = holder.itemView as TextView
        // Formats the rating through the string resource. The 0.0 fallback applies only when no
        // model is set, and then there is no row to bind.
        text.text = text.context.getString(R.string.food_restaurant_info_rating, uiModel?.rating ?: 0.0)
        text.setOnClickListener { listener.onClick() }
    }
}
