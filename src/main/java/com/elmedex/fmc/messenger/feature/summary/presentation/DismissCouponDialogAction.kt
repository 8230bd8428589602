/*
 * Closes the held coupon dialog; dismissAllowingStateLoss still works after the host's state is
 * saved, where dismiss would throw.
 */
package com.elmedex.fmc.messenger.feature.summary.presentation

import com.elmedex.linemanshared.feature.coupon.presentation.CouponDialogFragment

internal class DismissCouponDialogAction(private val dialog: CouponDialogFragment) : (Unit) -> Unit {
    override fun invoke(it: Unit): Unit = dialog.dismissAllowingStateLoss()
}
