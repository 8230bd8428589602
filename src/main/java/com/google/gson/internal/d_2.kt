package com.google.gson.internal

import android.content.Context
import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup
import com.elmedex.linemanshared.feature.coupon.data.CouponEntity
import com.linecorp.linemanth.R

/** App helpers the code names under this short name. */
object d_2 {
    /** Saves the state of every child view of [group] (by view id), for a SavedState to carry. */
    @JvmStatic
    fun v(group: ViewGroup): SparseArray<Parcelable> {
        val states = SparseArray<Parcelable>()
        for (i in 0 until group.childCount) group.getChildAt(i).saveHierarchyState(states)
        return states
    }

    /** Gives every child view of [group] back the state [v] saved. */
    @JvmStatic
    fun u(group: ViewGroup, states: SparseArray<Parcelable>) {
        for (i in 0 until group.childCount) group.getChildAt(i).restoreHierarchyState(states)
    }

    /** A coupon's title: its name, else its code. */
    @JvmStatic
    fun j(coupon: CouponEntity, context: Context): String = coupon.couponName ?: coupon.couponCode.orEmpty()

    /** What a coupon takes off: its discount text, else its discount in baht. */
    @JvmStatic
    fun k(coupon: CouponEntity, context: Context): String =
        coupon.discount ?: coupon.discountPrice?.let { context.getString(R.string.coupon_discount_baht, it) }.orEmpty()

    /** A coupon's description, the long one when it has one. */
    @JvmStatic
    fun m(coupon: CouponEntity, context: Context): String = coupon.longDescription ?: coupon.shortDescription.orEmpty()
}
