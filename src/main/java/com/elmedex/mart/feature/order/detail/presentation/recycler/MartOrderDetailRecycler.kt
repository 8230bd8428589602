/*
 * An order-detail recycler with two optional hooks, both null by default: a listener that gets a
 * string per click and a ComponentAction lambda.
 */
package com.elmedex.mart.feature.order.detail.presentation.recycler

import com.linecorp.linemanth.android.base.data.model.bff.ComponentAction

import recycler.BaseRecycler

class MartOrderDetailRecycler : BaseRecycler() {

    var onClickListener: OnClickListener? = null
    var onActionClick: ((ComponentAction) -> Unit)? = null

    interface OnClickListener {
        fun onClickAction(view: String)
    }
}
