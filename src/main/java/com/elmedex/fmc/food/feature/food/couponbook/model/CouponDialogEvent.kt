package com.elmedex.fmc.food.feature.food.couponbook.model

import com.elmedex.linemanshared.data.model.api.coupon.CouponResponse

/** A coupon tapped in the book: the dialog's message, the coupon and its row. */
class CouponDialogEvent(val message: String?, val coupon: CouponResponse, val item: CouponBookState.Item.Coupon)
