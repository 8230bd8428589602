/*
 * Binds textList into full-size pager pages, one TextView each. Callers assign textList and then
 * call notifyAdapterChanged, because assigning the list alone refreshes nothing. Taps call
 * onItemClick with the text and its position. Attaching or detaching a page calls onPageChanged
 * with SHOWN or HIDDEN.
 */
package carousel

import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.TextView
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.linemanshared.databinding.ViewHolderVerticalCarouselBinding
import com.elmedex.linemanshared.utils.ViewImpressionHelper
import com.linecorp.linemanth.R
import paging.PageState

/** The pages of a text carousel: one text a page; a tap reports the text and its place, a page coming into or out of view too. */
class CarouselAdapter : RecyclerView.Adapter<CarouselAdapter.PageHolder>() {

    var textList: List<String> = emptyList()
    var impressionHelper: ViewImpressionHelper? = null
    var onItemClick: (String, Int) -> Unit = { _, _ -> }
    var onPageChanged: (String, Int, PageState) -> Unit = { _, _, _ -> }

    class PageHolder(val binding: ViewHolderVerticalCarouselBinding) : RecyclerView.ViewHolder(binding.root) {
        val text: TextView = binding.root.findViewById(R.id.tvVerticalCarousel)
    }

    fun notifyAdapterChanged() = notifyDataSetChanged()

    override fun getItemCount() = textList.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): PageHolder {
        // Inflated without a parent, so the layout's own params are lost, which is why the next
        // line sets them.
        val binding = ViewHolderVerticalCarouselBinding.inflate(LayoutInflater.from(parent.context))
        // a pager's pages fill it
        binding.root.layoutParams = RecyclerView.LayoutParams(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.MATCH_PARENT)
        return PageHolder(binding)
    }

    override fun onBindViewHolder(holder: PageHolder, position: Int) {
        val text = textList[position]
        holder.text.text = text
        // The text and position are captured at bind time, so a tap reports the values from the
        // last bind.
        holder.itemView.setOnClickListener { onItemClick(text, position) }
    }

    override fun onViewAttachedToWindow(holder: PageHolder) {
        // bindingAdapterPosition is NO_POSITION (-1) when the holder is not bound to the adapter.
        // getOrNull(-1) then gives null, so no SHOWN callback fires.
        textList.getOrNull(holder.bindingAdapterPosition)?.let { onPageChanged(it, holder.bindingAdapterPosition, PageState.SHOWN) }
    }

    override fun onViewDetachedFromWindow(holder: PageHolder) {
        // The same rule applies here: a position of -1 skips the HIDDEN callback.
        textList.getOrNull(holder.bindingAdapterPosition)?.let { onPageChanged(it, holder.bindingAdapterPosition, PageState.HIDDEN) }
    }
}
