/*
 * Shows a list of image URLs as full-width pictures loaded by Glide; setItems replaces the whole
 * list and redraws every row.
 */
package net.zalralia.elmedex.fragments.pricepolicy.recycler

import android.view.ViewGroup
import android.widget.ImageView
import androidx.recyclerview.widget.RecyclerView
import com.bumptech.glide.Glide

/** The price policy pages, one image a row, full width. */
class PricePolicyRecyclerAdapter : RecyclerView.Adapter<PricePolicyRecyclerAdapter.ViewHolder>() {

    private val items = mutableListOf<String?>()

    /**
     * The entries are copied into the adapter's own list, so later changes to urls do not reach
     * it.
     */
    fun setItems(urls: List<String?>) {
        items.clear()
        items.addAll(urls)
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): ViewHolder =
        ViewHolder(ImageView(parent.context).apply {
            layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
            // With adjustViewBounds and a wrap-content height, each row keeps the image's own
            // aspect ratio at full width.
            adjustViewBounds = true
        })

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        holder.image.contentDescription = items[position]
        Glide.with(holder.image).load(items[position]).into(holder.image)
    }

    class ViewHolder(val image: ImageView) : RecyclerView.ViewHolder(image)
}
