package net.zalralia.elmedex.view

import net.zalralia.elmedex.view.common.dialog.CartDialogFragment

/** Helpers the order screens share. */
class OrderSummaryHelper {
    companion object {
        /** A new loading dialog, not yet shown. */
        @JvmStatic
        fun createCartDialog(): CartDialogFragment = CartDialogFragment()
    }
}
