/*
 * Shows the food coupon book's coupons in a RecyclerView, sending taps to a Listener and row
 * visibility to an optional impression helper. submit keeps only Coupon items and redraws the
 * whole list. Rows bind by position against that filtered list, so a position reported to the
 * helper refers to the list submitted last.
 */
package com.elmedex.fmc.food.feature.food.couponbook.presentation.adapter

import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.core.view.isVisible
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.fmc.food.feature.food.couponbook.model.CouponBookState
import com.elmedex.linemanshared.data.model.api.coupon.CouponResponse
import com.elmedex.linemanshared.databinding.ItemCouponBookItemBinding
import com.elmedex.linemanshared.feature.coupon.data.CouponAction
import com.elmedex.linemanshared.utils.ViewImpressionHelper

/** The coupon book's rows: a tap on a row or on its button goes to the [Listener]. */
class CouponAdapter(private val listener: Listener) : RecyclerView.Adapter<CouponAdapter.ViewHolder>() {

    interface Listener {
        fun onItemClick(item: CouponBookState.Item.Coupon, coupon: CouponResponse)
        fun onCouponAction(coupon: CouponResponse, action: CouponAction)
    }

    class ViewHolder(val binding: ItemCouponBookItemBinding) : RecyclerView.ViewHolder(binding.root)

    private var items: List<CouponBookState.Item.Coupon> = emptyList()

    /** Told when a row comes on and goes off screen, for the coupons' impressions. */
    var impressionHelper: ViewImpressionHelper? = null
        set(value) {
            field = value
            // The helper is handed this adapter back, so setting it links both ways. Setting null
            // leaves the previous helper still pointing at this adapter.
            value?.adapter = this
        }

    override fun onViewAttachedToWindow(holder: ViewHolder) {
        // bindingAdapterPosition is RecyclerView.NO_POSITION when the holder is not bound to an
        // adapter position, and the helper receives it as it is.
        impressionHelper?.viewAttached(holder.itemView, holder.bindingAdapterPosition)
    }

    override fun onViewDetachedFromWindow(holder: ViewHolder) {
        impressionHelper?.viewDetached(holder.bindingAdapterPosition)
    }

    fun attach(recyclerView: RecyclerView) {
        recyclerView.adapter = this
    }

    fun submit(items: List<CouponBookState.Item>) {
        // Any item that is not a Coupon is dropped, so the count can be smaller than the list
        // passed in.
        this.items = items.filterIsInstance<CouponBookState.Item.Coupon>()
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        ViewHolder(ItemCouponBookItemBinding.inflate(LayoutInflater.from(parent.context), parent, false))

    override fun onBindViewHolder(holder: ViewHolder, position: Int) {
        val item = items[position]
        val coupon = item.coupon
        with(holder.binding) {
            title.text = coupon.title
            discount.text = coupon.discountText
            shortDescription.text = coupon.shortDescription
            val action = item.menu?.action
            // The button is hidden when the menu or its action is missing, or when the action is
            // NONE. A menu with action SAVE shows the button with the menu's title.
            applyButton.isVisible = action != null && action != CouponAction.NONE
            applyButton.text = item.menu?.title
            // The listeners are set again on every bind and capture this row's coupon and action,
            // so a recycled view reports its current coupon, not its previous one.
            applyButton.setOnClickListener { action?.let { listener.onCouponAction(coupon, it) } }
            root.setOnClickListener { listener.onItemClick(item, coupon) }
        }
    }
}
