/*
 * Dialog callback that calls the fragment presenter's onDialogConfirmed, but only when the
 * captured PaymentStateLiteUiModel's action is Confirm.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation

import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation.uimodel.PaymentStateLiteUiModel
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog

internal class PaymentStateObserverLite(
    private val state: PaymentStateLiteUiModel,
    private val fragment: CartSummaryFragment,
    private val currentState: PaymentStateLiteUiModel
) : (ElmedexDialog) -> Unit {
    override fun invoke(dialog: ElmedexDialog) {
        // If the action is anything but Confirm, the dialog event is ignored. The state is
        // captured per observer instance.
        if (state.action == SummaryDialogAction.Confirm) {
            fragment.presenter.onDialogConfirmed()
        }
    }
}
