package net.zalralia.elmedex.view

import net.zalralia.elmedex.view.common.dialog.CartDialogFragment

/** Helpers of the order screens. */
class OrderSummaryHelper {
    companion object {
        /** The wait dialog of the cart screens. */
        fun newCartDialog(): CartDialogFragment = CartDialogFragment()
    }
}
