/*
 * Dialog callback that tells the fragment's presenter the dialog was confirmed, but only when the
 * captured state's action is Confirm.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation

import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation.uimodel.PaymentStateUiModel
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog

internal class PaymentStateObserver(
    private val state: PaymentStateUiModel,
    private val fragment: CartSummaryFragment,
    private val currentState: PaymentStateUiModel
) : (ElmedexDialog) -> Unit {
    override fun invoke(dialog: ElmedexDialog) {
        // Any other action does nothing. The decision uses the state fixed when this observer was
        // built.
        if (state.action == SummaryDialogAction.Confirm) {
            fragment.presenter.onDialogConfirmed()
        }
    }
}
