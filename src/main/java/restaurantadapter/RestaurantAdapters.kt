/*
 * Two list adapters over plain TextView rows, one for coupon codes and one for menu items. Each
 * replaces its whole list through submit and redraws every row. Taps go to the lambdas passed in,
 * and the coupon adapter also reports each position the first time it is bound, through its
 * ImpressionHelper.
 */
package restaurantadapter

import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import menu.MenuUiModel

/** Tells [callback] the first time each row position is shown. */
class ImpressionHelper {
    fun interface Callback {
        fun onImpression(position: Int)
    }

    private var callback: Callback? = null
    /**
     * This set is never cleared, so each position reports at most once for the helper's life, even
     * after submit swaps the list.
     */
    private val seen = mutableSetOf<Int>()

    fun setCallBack(callback: Callback) {
        this.callback = callback
    }

    fun onShown(position: Int) {
        // Set.add is true only for a new position, so rebinding on scroll stays silent; a position
        // shown before any callback is set is still marked seen and never reports.
        if (seen.add(position)) callback?.invoke(position)
    }

    private fun Callback.invoke(position: Int) = onImpression(position)
}

/** A plain text row. */
class TextRowHolder(parent: ViewGroup) : RecyclerView.ViewHolder(TextView(parent.context).apply { setPadding(32, 24, 32, 24) }) {
    // The root view is the TextView built in the constructor, so this cast always holds.
    val text: TextView get() = itemView as TextView
}

/** The restaurant's coupons (by code): a tap opens its detail, a long tap collects it. */
class RestaurantCouponAdapter(
    private val onClick: (String) -> Unit,
    private val onCollect: (String) -> Unit,
    @Suppress("unused") private val onDetail: (String) -> Unit,
) : RecyclerView.Adapter<TextRowHolder>() {

    val impressionHelper = ImpressionHelper()
    private var items: List<String> = emptyList()

    fun submit(coupons: List<String>) {
        items = coupons
        // The adapter keeps no diff, so every row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TextRowHolder(parent)
    override fun onBindViewHolder(holder: TextRowHolder, position: Int) {
        val code = items[position]
        holder.text.text = code
        holder.text.setOnClickListener { onClick(code) }
        // Returning true consumes the long press, so it does not also fire the tap.
        holder.text.setOnLongClickListener { onCollect(code); true }
        // The impression is counted when the row is bound, not when it is measured on screen.
        impressionHelper.onShown(position)
    }
}

/** The restaurant's menu items with photos; a tap opens the item. */
class RestaurantPhotoAdapter(private val onClick: (MenuUiModel) -> Unit) : RecyclerView.Adapter<TextRowHolder>() {
    private var items: List<MenuUiModel> = emptyList()

    fun submit(menus: List<MenuUiModel>) {
        items = menus
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TextRowHolder(parent)
    override fun onBindViewHolder(holder: TextRowHolder, position: Int) {
        val menu = items[position]
        holder.text.text = menu.name
        holder.text.setOnClickListener { onClick(menu) }
    }
}
