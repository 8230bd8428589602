/*
 * Draws a refund summary card with a title, a badge made of icon, text and color, a list of
 * labeled rows, and an optional remark. The view inflates its layout and wires the RecyclerView
 * adapter during construction, so bindDetail can be called any time afterwards. Each call to
 * bindDetail replaces the row list and the click callback. The getters read back what is currently
 * displayed, such as the adapter's item count.
 */
package com.elmedex.linemanshared.feature.payment.refund

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.ViewGroup
import android.widget.FrameLayout
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.bff.component.ImageComponent
import com.linecorp.linemanth.android.base.data.model.bff.component.TextComponent
import com.linecorp.linemanth.android.coreui.v3.foundation.ElmeDexColor
import com.elmedex.linemanshared.databinding.ItemRefundDetailBinding
import com.elmedex.linemanshared.databinding.ViewRefundDetailBubbleBinding
import androidx.core.view.isVisible
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.SupervisorJob
import kotlinx.coroutines.launch
import kotlin.coroutines.CoroutineContext
import net.zalralia.elmedex.widgets.SpacingItemDecoration
import textbinding.setTextWithBinder
import colorformat.ColorHexFormatter

class RefundDetailBubble(context: Context, attrs: AttributeSet?) : FrameLayout(context, attrs, 0) {

    /**
     * The layout is inflated with attachToRoot false and then added by hand, so it becomes the
     * bubble's child before the binding is made from it.
     */
    private val binding: ViewRefundDetailBubbleBinding = run {
        val view = LayoutInflater.from(context)
            .inflate(R.layout.view_refund_detail_bubble, this, false)
        addView(view)
        ViewRefundDetailBubbleBinding.bind(view)
    }

    /**
     * This must stay declared after binding, since its initializer uses binding.itemList and
     * property initializers run in declaration order.
     */
    private val adapter: RefundItemAdapter = RefundItemAdapter().apply {
        binding.itemList.adapter = this
        binding.itemList.addItemDecoration(SpacingItemDecoration(resources.getDimensionPixelSize(R.dimen.refund_item_spacing)))
    }

    fun getBadgeText() = binding.refundBadge.getBadgeText()

    fun getItemSize() = adapter.itemCount

    fun getRemarkText() = binding.remarkText.text?.toString()

    fun getTitle() = binding.refundTitle.text?.toString()

    fun bindDetail(model: UiModel, onItemClick: (String, Any) -> Unit) {
        binding.apply {
            refundTitle.setTextWithBinder(model.title)

            refundBadge.apply {
                val icon = model.badgeIcon?.url

                setBadgeIconUrl(icon)
                setBadgeText(model.badgeText?.text)
                // When the model gives no badge color, Gray600 is turned into a hex string
                // prefixed with "#", so both paths go through fromHex.
                setBadgeTextColor(
                    ElmeDexColor.fromHex(
                        model.badgeText?.color
                            ?: "#" +
                                    ColorHexFormatter
                                        .toHexString(ElmeDexColor.Gray600.code)))
            }

            // submitList diffs against the previous list off the main thread, and a null items
            // list clears the rows.
            adapter.submitList(model.items)
            adapter.onItemClick = onItemClick

            // The remark row is only visible when a remark is present
            remarkLayout.isVisible = model.remark != null
            remarkText.setTextWithBinder(model.remark)
        }
    }

    data class UiModel(
        val title: TextComponent?,
        val badgeIcon: ImageComponent?,
        val badgeText: TextComponent?,
        val items: List<Item>?,
        val remark: TextComponent?
    ) {
        data class Item(
            val title: String?,
            val value: Value?
        ) {
            /**
             * Value's generated equals compares payload with that object's own equals, and this
             * decides the diff results below.
             */
            data class Value(
                val leadingIcon: String?,
                val text: String?,
                val trailingIcon: String?,
                val action: String?,
                val payload: Any?
            )
        }
    }

    class RefundItemAdapter : ListAdapter<UiModel.Item, RefundItemViewHolder>(RefundItemDiffCallback()) {

        /**
         * Null until bindDetail assigns it.
         */
        var onItemClick: ((String, Any) -> Unit)? = null

        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RefundItemViewHolder {
            return RefundItemViewHolder(
                ItemRefundDetailBinding.bind(
                    LayoutInflater.from(parent.context).inflate(
                        R.layout.item_refund_detail, parent, false
                    )
                )
            )
        }

        override fun onBindViewHolder(holder: RefundItemViewHolder, position: Int) {
            val item = getItem(position)
            // A fresh handler is created for each bind and receives the adapter itself, not the
            // callback value.
            val clickHandler = ItemClickHandler(this@RefundItemAdapter)
            // Binding runs as a coroutine in the holder's own scope on the main dispatcher, so it
            // may complete after onBindViewHolder returns.
            holder.launch { bindItem(item, holder, clickHandler) }
        }

    }

    class RefundItemViewHolder(val binding: ItemRefundDetailBinding) : RecyclerView.ViewHolder(binding.root),
        CoroutineScope {

        /**
         * The SupervisorJob keeps one failed bind coroutine from cancelling the holder's scope for
         * later binds.
         */
        override val coroutineContext: CoroutineContext = SupervisorJob() + Dispatchers.Main

    }

    class RefundItemDiffCallback : DiffUtil.ItemCallback<UiModel.Item>() {
        /**
         * Identity requires both title and value to match. So if row "Amount" changes its value
         * text from "100" to "120", it is treated as a removal plus an insertion rather than an
         * in-place change.
         */
        override fun areItemsTheSame(oldItem: UiModel.Item, newItem: UiModel.Item): Boolean {
            return oldItem.title == newItem.title && oldItem.value == newItem.value
        }

        /**
         * Reached only when areItemsTheSame is true, and since Item's data-class equality compares
         * the same two fields, this returns true whenever it runs.
         */
        override fun areContentsTheSame(oldItem: UiModel.Item, newItem: UiModel.Item): Boolean {
            return oldItem == newItem
        }
    }
}
