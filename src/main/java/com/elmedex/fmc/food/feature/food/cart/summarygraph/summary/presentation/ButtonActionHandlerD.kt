/*
 * Callback for a dialog button that routes the ButtonAction captured at construction to the
 * fragment's errorActionHandler on press.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation

import com.elmedex.linemanshared.common.base.BaseErrorResponseInfo
import com.elmedex.linemanshared.common.base.ButtonAction
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog

internal class ButtonActionHandlerD(
    private val action: ButtonAction,
    private val builder: ElmedexDialog.Builder,
    private val fragment: CartSummaryFragment,
    private val info: BaseErrorResponseInfo
) : (ElmedexDialog) -> Unit {
    override fun invoke(dialog: ElmedexDialog) {
        // The fragment's errorActionHandler is fetched at press time rather than stored when the
        // handler is created.
        fragment.errorActionHandler.handle(action)
    }
}
