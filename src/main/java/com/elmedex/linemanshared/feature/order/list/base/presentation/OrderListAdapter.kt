/*
 * Binds a list of OrderUiModel rows into item_list_order views and reports taps and impressions.
 * setItems replaces the backing list and redraws it, and onBindViewHolder fills each row and
 * routes taps to the Listener with an action string. Attach and detach events go to an injected
 * ViewImpressionHelper. Its callback, set in init, maps the reported position back to the current
 * item before calling impressionCallback.
 */
package com.elmedex.linemanshared.feature.order.list.base.presentation

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView

import com.linecorp.linemanth.R
import com.elmedex.linemanshared.databinding.ItemListOrderBinding
import com.elmedex.linemanshared.utils.ViewImpressionHelper
import com.elmedex.base.presentation.extension.setTextOrHide

import impression.ImpressionProvider

import org.koin.core.component.KoinComponent
import org.koin.core.component.inject

import orderlist.OrderUiModel

import viewext.loadUrlOrGone
import viewext.setOrderStatus

class OrderListAdapter(
    private val onClickListener: Listener,
    private val impressionCallback: ((OrderUiModel, ImpressionProvider, Int) -> Unit)?
) : RecyclerView.Adapter<RecyclerView.ViewHolder>(), KoinComponent {

    /**
     * Resolved from Koin on first access, which happens in init when the callback is assigned.
     */
    private val impressionHelper: ViewImpressionHelper by inject()
    private val items = arrayListOf<OrderUiModel>()

    /** Shows [orders] in place of the rows shown so far. */
    fun setItems(orders: List<OrderUiModel>) {
        items.clear()
        items.addAll(orders)
        // No diff is computed, so every visible row is rebound.
        notifyDataSetChanged()
    }

    override fun getItemCount(): Int {
        return items.size
    }

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int): RecyclerView.ViewHolder {
        // Inflated with the parent only for layout params and not attached; RecyclerView adds the
        // view itself.
        val binding = ItemListOrderBinding.bind(
            LayoutInflater.from(parent.context).inflate(
                R.layout.item_list_order, parent, false
            )
        )
        return BindingViewHolder(binding)
    }

    override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
        // Only BindingViewHolder instances are filled; any other holder is left as it was.
        if (holder is BindingViewHolder) {
            val item = items[position]
            with(item) {
                holder.binding.apply {
                    // adapterPosition is read when the tap happens, not at bind time, so the
                    // reported position follows later moves; an empty action marks a whole-row
                    // tap.
                    root.setOnClickListener { onClickListener.onClick(item, "", holder.adapterPosition) }
                    tvDateTime.setTextOrHide(date)
                    tvOrderStatus.setOrderStatus(status)
                    imgOrderFrom.loadUrlOrGone(orderPickupImageUrl, null)
                    tvOrderFrom.setTextOrHide(orderPickupName)
                    imgOrderDestination.loadUrlOrGone(orderDestinationImageUrl, null)
                    tvOrderDestination.setTextOrHide(orderDestinationName)
                    tvTotalPrice.setTextOrHide(orderTotal)
                    // When hasRating is false the button is hidden, though its listener with
                    // action "rate" is still set.
                    orderRatingButton.isVisible = hasRating
                    orderRatingButton.setOnClickListener {
                        onClickListener.onClick(item, "rate", holder.adapterPosition)
                    }
                    imgOrderItem.loadUrlOrGone(itemImageUrl, null)
                    imgOrderItemStatus.loadUrlOrGone(itemStatusImageUrl, null)
                }
            }
        }
    }

    override fun onViewAttachedToWindow(holder: RecyclerView.ViewHolder) = with(holder) {
        // Hands the row view and its position to the helper, which decides when an impression has
        // occurred.
        impressionHelper.viewAttached(itemView, adapterPosition)
    }

    override fun onViewDetachedFromWindow(holder: RecyclerView.ViewHolder) = with(holder) {
        impressionHelper.viewDetached(adapterPosition)
    }

    interface Listener {
        fun onClick(model: OrderUiModel, action: String, position: Int)

    }

    class BindingViewHolder(itemBinding: ItemListOrderBinding) :
        RecyclerView.ViewHolder(itemBinding.root) {
        val binding = itemBinding
    }

    init {
        impressionHelper.callBack = object : ViewImpressionHelper.CallBack {
            override fun onImpression(view: View, adapterPosition: Int, order: ImpressionProvider) {
                // Skips positions at or past the end of items, for instance a view still attached
                // after setItems shortened the list.
                if (items.isNotEmpty() && adapterPosition < items.size)
                    impressionCallback?.invoke(items[adapterPosition], order, adapterPosition)
            }
        }
    }

}
