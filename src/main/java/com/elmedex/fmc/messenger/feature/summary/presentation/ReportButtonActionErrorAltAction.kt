/*
 * When a dialog fires it, the dialog itself is ignored and the stored ButtonAction's action goes
 * to the handler the fragment returns at that moment.
 */
package com.elmedex.fmc.messenger.feature.summary.presentation

import com.elmedex.linemanshared.common.base.ButtonAction
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog

internal class ReportButtonActionErrorAltAction(private val fragment: MessengerSummaryFragment, private val action: ButtonAction) : (ElmedexDialog) -> Unit {
    override fun invoke(it: ElmedexDialog): Unit = fragment.actionHandler().handleAction(action.action)
}
