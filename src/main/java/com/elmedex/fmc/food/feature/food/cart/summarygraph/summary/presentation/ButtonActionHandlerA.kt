/*
 * Callback for a dialog button that passes its captured ButtonAction to the fragment's
 * errorActionHandler when the button is pressed.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation

import com.elmedex.linemanshared.common.base.BaseErrorResponseInfo
import com.elmedex.linemanshared.common.base.ButtonAction
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog

internal class ButtonActionHandlerA(
    private val action: ButtonAction,
    private val builder: ElmedexDialog.Builder,
    private val fragment: CartSummaryFragment,
    private val info: BaseErrorResponseInfo
) : (ElmedexDialog) -> Unit {
    override fun invoke(dialog: ElmedexDialog) {
        // errorActionHandler is read from the fragment at click time, not when the handler is
        // built.
        fragment.errorActionHandler.handle(action)
    }
}
