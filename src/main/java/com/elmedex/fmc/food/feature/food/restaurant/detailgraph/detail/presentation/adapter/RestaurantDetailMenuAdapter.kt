package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.detail.presentation.adapter

import android.graphics.Typeface
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.detail.review.presentation.model.MenuItemReviewUiModel
import com.elmedex.linemanshared.common.utils.PriceFormatter
import menu.MenuUiModel
import menuheader.SectionHeaderUiModel
import restaurantadapter.ImpressionHelper
import restaurantadapter.TextRowHolder
import reviewprovider.HandlerProvider

/**
 * The restaurant's menu: a header row per menu group (a tap shows all of it) and a row per item
 * (name and price; a tap opens it, a long tap shows who of the group ordered it), then the review cards (a tap previews one).
 */
class RestaurantDetailMenuAdapter(
    private val onMenuClick: (MenuUiModel) -> Unit,
    private val onCartClick: () -> Unit,
    private val onGroupOrderClick: (MenuUiModel) -> Unit,
    private val onSeeAllClick: (SectionHeaderUiModel) -> Unit,
    private val onReviewItemAction: (Int, MenuUiModel, MenuItemReviewUiModel) -> Unit,
    private val onReviewItemClick: (MenuItemReviewUiModel) -> Unit,
    private val onReviewAction: (MenuItemReviewUiModel, HandlerProvider) -> Unit,
    private val onTooltipDismiss: () -> Unit,
) : RecyclerView.Adapter<TextRowHolder>() {

    val impressionHelper: ImpressionHelper? = ImpressionHelper()

    /** Whether the review tooltip shows; hiding it tells the screen it was dismissed. */
    var showTooltip: Boolean = false
        set(value) {
            if (field && !value) onTooltipDismiss()
            field = value
        }

    private var items: List<Any> = emptyList()

    fun submit(sections: List<Any>) {
        items = sections
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int = items.size

    override fun getItemViewType(position: Int): Int = if (items[position] is SectionHeaderUiModel) 0 else 1

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = TextRowHolder(parent).apply {
        if (viewType == 0) text.setTypeface(text.typeface, Typeface.BOLD)
    }

    override fun onBindViewHolder(holder: TextRowHolder, position: Int) {
        when (val item = items[position]) {
            is SectionHeaderUiModel -> {
                holder.text.text = item.sectionName
                holder.text.setOnClickListener { onSeeAllClick(item) }
            }
            is MenuUiModel -> {
                holder.text.text = "${item.name}  ${PriceFormatter.format(item.price)}"
                holder.text.setOnClickListener { onMenuClick(item) }
                holder.text.setOnLongClickListener {
                    if (item.orderedMembers.isNullOrEmpty()) onCartClick() else onGroupOrderClick(item)
                    true
                }
                impressionHelper?.onShown(position)
            }
            is MenuItemReviewUiModel.ReviewData -> {
                holder.text.text = "★ ${item.rating}  ${item.text}"
                holder.text.setOnClickListener { onReviewItemClick(item) }
                holder.text.setOnLongClickListener(null)
            }
        }
    }
}
