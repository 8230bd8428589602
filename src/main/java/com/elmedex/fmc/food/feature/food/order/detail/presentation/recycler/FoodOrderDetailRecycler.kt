/*
 * Holds, in one process-wide object, the recycler for order-detail items, an optional data source
 * and nullable callbacks for clicks, long presses, retry, gallery, map, closing the page and
 * copying the order id. Since it is a singleton, every field is shared state: assigning a callback
 * replaces the previous one, and each value stays until reassigned.
 */
package com.elmedex.fmc.food.feature.food.order.detail.presentation.recycler

import com.linecorp.linemanth.android.base.data.model.bff.ComponentAction
import com.squareup.cycler.DataSource
import com.squareup.cycler.Recycler
import items.FoodOrderDetailItem
import orderdetailmodel.OrderDetailItem
import orderdetailstatus.StatusItem

object FoodOrderDetailRecycler {
    /**
     * lateinit, so reading it before any assignment throws UninitializedPropertyAccessException.
     */
    lateinit var cycler: Recycler<FoodOrderDetailItem>
    @JvmField var itemsSource: DataSource<OrderDetailItem>? = null
    @JvmField var onActionCallback: ((String, Any) -> Unit)? = null
    @JvmField var onStatusClick: ((StatusItem) -> Unit)? = null
    @JvmField var onInfoClick: ((OrderDetailItem.InfoItem) -> Unit)? = null
    @JvmField var onItemClick: ((OrderDetailItem.EntryItem) -> Unit)? = null
    @JvmField var onComponentActionClick: ((ComponentAction) -> Unit)? = null
    @JvmField var onRetryAction: (() -> Unit)? = null
    @JvmField var onClickListener: OnClickListener? = null
    @JvmField var onItemLongClicked: ((OrderDetailItem.EntryItem) -> Unit)? = null
    @JvmField var openGallery: ((List<String>) -> Unit)? = null
    @JvmField var openMap: ((String) -> Unit)? = null
    @JvmField var onLongClicked: ((String) -> Unit)? = null
    @JvmField var onClosePage: (() -> Unit)? = null
    @JvmField var onCopyOrderId: ((String) -> Unit)? = null

    /**
     * Receives a route, which may be null.
     */
    interface OnClickListener {
        fun onClickAction(route: String?)
    }
}
