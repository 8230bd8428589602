/*
 * Adapts a (View, Long) click callback so that a click passes one UI component item to the
 * fragment's action handling.
 */
package com.elmedex.fmc.messenger.feature.order.detail.presentation

import android.view.View
import com.elmedex.linemanshared.bff.uicomponent.data.model.base.UiComponentModel

internal class ItemClickHandler(
    private val item: UiComponentModel,
    private val fragment: MessengerOrderDetailFragment,
    private val listener: OrderDetailContract.Listener,
) : (View, Long) -> Unit {

    override fun invoke(view: View, id: Long) {
        handleClick(view, id)
    }

    /**
     * Which action runs depends only on the item bound at construction.
     */
    fun handleClick(view: View, id: Long) {
        fragment.handleAction(item)
    }
}
