/*
 * Callback for a dialog button that forwards the ButtonAction fixed at construction to the
 * fragment's errorActionHandler when pressed.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation

import com.elmedex.linemanshared.common.base.BaseErrorResponseInfo
import com.elmedex.linemanshared.common.base.ButtonAction
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog

internal class ButtonActionHandlerB(
    private val action: ButtonAction,
    private val builder: ElmedexDialog.Builder,
    private val fragment: CartSummaryFragment,
    private val info: BaseErrorResponseInfo
) : (ElmedexDialog) -> Unit {
    override fun invoke(dialog: ElmedexDialog) {
        // The handler is looked up on the fragment at each click, so it reflects the fragment's
        // current field.
        fragment.errorActionHandler.handle(action)
    }
}
