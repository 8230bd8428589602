/*
 * Lists seller-bonus coupons with the seller-bonus row holder and layout, putting the title in the
 * title view and the code in the value view. Each bind sets two tap targets: the code view calls
 * onCodeCopy with the code and type, and the rest of the row calls onCouponShare.
 */
package com.elmedex.parcel.features.sellerbonuscoupon

import android.content.Context
import android.view.LayoutInflater
import android.view.ViewGroup
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.parcel.R
import com.elmedex.parcel.features.sellerbonus.SellerBonusMenuAdapter
import com.elmedex.parcel.features.sellerbonuscoupon.data.SellerBonusCoupons
import com.elmedex.parcel.features.sellerbonuscoupon.model.CouponType

/** Coupon cards: title and code; tapping the code copies it, tapping the card shares. */
class SellerBonusCouponAdapter(private val context: Context) : RecyclerView.Adapter<SellerBonusMenuAdapter.Holder>() {

    interface CouponListener {
        fun onCouponShare(couponType: CouponType)
        fun onCodeCopy(code: String, couponType: CouponType)
    }

    private var listener: CouponListener? = null
    private var items: List<SellerBonusCoupons.Coupon> = emptyList()

    fun setCouponListener(listener: CouponListener) {
        this.listener = listener
    }

    fun setItems(items: List<SellerBonusCoupons.Coupon>) {
        this.items = items
        notifyDataSetChanged()
    }

    override fun getItemCount() = items.size

    /**
     * Reuses the menu adapter's holder, so the layout must keep its title and value views.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
        SellerBonusMenuAdapter.Holder(LayoutInflater.from(context).inflate(R.layout.item_title_value, parent, false))

    override fun onBindViewHolder(holder: SellerBonusMenuAdapter.Holder, position: Int) {
        val coupon = items[position]
        holder.title.text = coupon.title
        holder.value.text = coupon.code
        // A tap on the code goes to its own listener, so it copies without sharing. Both listeners
        // are reset on each bind, so a reused row acts for its current coupon.
        holder.value.setOnClickListener { listener?.onCodeCopy(coupon.code, coupon.type) }
        holder.itemView.setOnClickListener { listener?.onCouponShare(coupon.type) }
    }
}
