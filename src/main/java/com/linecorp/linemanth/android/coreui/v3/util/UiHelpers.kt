package com.linecorp.linemanth.android.coreui.v3.util

import android.content.Context
import android.os.Parcelable
import android.util.SparseArray
import android.view.ViewGroup
import com.elmedex.linemanshared.feature.coupon.data.CouponEntity
import com.linecorp.linemanth.R

/** Helpers of the views and screens: child view states, and the texts a coupon shows. */
object UiHelpers {
    /** Saves the state of every child view of [group] (by view id), for a SavedState to carry. */
    @JvmStatic
    fun saveChildViewStates(group: ViewGroup): SparseArray<Parcelable> {
        val states = SparseArray<Parcelable>()
        for (i in 0 until group.childCount) group.getChildAt(i).saveHierarchyState(states)
        return states
    }

    /** Gives every child view of [group] back the state [saveChildViewStates] saved. */
    @JvmStatic
    fun restoreChildViewStates(group: ViewGroup, states: SparseArray<Parcelable>) {
        for (i in 0 until group.childCount) group.getChildAt(i).restoreHierarchyState(states)
    }

    /** A coupon's title: its name, else its code. */
    @JvmStatic
    fun couponTitle(coupon: CouponEntity, context: Context): String = coupon.couponName ?: coupon.couponCode.orEmpty()

    /** What a coupon takes off: its discount text, else its discount in baht. */
    @JvmStatic
    fun couponDiscount(coupon: CouponEntity, context: Context): String =
        coupon.discount ?: coupon.discountPrice?.let { context.getString(R.string.coupon_discount_baht, it) }.orEmpty()

    /** A coupon's description, the long one when it has one. */
    @JvmStatic
    fun couponDescription(coupon: CouponEntity, context: Context): String = coupon.longDescription ?: coupon.shortDescription.orEmpty()
}
