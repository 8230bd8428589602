package com.elmedex.linemanshared.common.common.library.navigation

import android.content.Context

/** Opens the screens of a branch (restaurant) order that the older screens hand their orders to. */
interface BranchNavigator {

    /** The tracking screen of a food order, in the given tracking mode. */
    fun openOrderTracking(context: Context, orderId: String?, isReorder: Boolean, source: String?, mode: String)
}
