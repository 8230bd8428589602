package com.elmedex.fmc.food.feature.food.order.detail.presentation.recycler

import a21.n_2
import com.linecorp.linemanth.android.base.data.model.bff.ComponentAction
import ex0.j_2
import orderdetailmodel.OrderDetailItem
import orderdetailstatus.StatusItem

/**
 * These fields live on a singleton, so every user shares them; each stays null until assigned and
 * holds whatever was assigned last.
 */
object FoodOrderDetailRecycler : n_2() {
    @JvmField var itemsSource: j_2<OrderDetailItem>? = null
    /**
     * The payload is untyped, so the receiver must know what type each key carries.
     */
    @JvmField var onActionCallback: ((String, Any) -> Unit)? = null
    @JvmField var onStatusClick: ((StatusItem) -> Unit)? = null
    @JvmField var onInfoClick: ((OrderDetailItem.InfoItem) -> Unit)? = null
    @JvmField var onItemClick: ((OrderDetailItem.EntryItem) -> Unit)? = null
    @JvmField var onComponentActionClick: ((ComponentAction) -> Unit)? = null
    @JvmField var onRetryAction: (() -> Unit)? = null
    @JvmField var onClickListener: OnClickListener? = null

    interface OnClickListener {
        fun onClickAction(route: String)
    }
}
