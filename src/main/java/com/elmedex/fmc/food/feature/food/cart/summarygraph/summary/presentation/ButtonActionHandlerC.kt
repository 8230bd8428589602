/*
 * When the dialog button is pressed, this hands its captured ButtonAction to the fragment's
 * errorActionHandler.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation

import com.elmedex.linemanshared.common.base.BaseErrorResponseInfo
import com.elmedex.linemanshared.common.base.ButtonAction
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog

internal class ButtonActionHandlerC(
    private val action: ButtonAction,
    private val builder: ElmedexDialog.Builder,
    private val fragment: CartSummaryFragment,
    private val info: BaseErrorResponseInfo
) : (ElmedexDialog) -> Unit {
    override fun invoke(dialog: ElmedexDialog) {
        // The action is fixed per instance, so each button with a different action needs its own
        // handler.
        fragment.errorActionHandler.handle(action)
    }
}
