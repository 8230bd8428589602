/*
 * Negative-button counterpart: when invoked, the error model's negativeButton action is passed to
 * the action handler the summary fragment returns at that time, whatever dialog calls it.
 */
package com.elmedex.fmc.messenger.feature.summary.presentation

import com.elmedex.fmc.messenger.feature.summary.data.MessengerCreateOrderErrorModel
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog

internal class ReportCreateOrderErrorDAction(private val fragment: MessengerSummaryFragment,
                                             private val model: MessengerCreateOrderErrorModel) : (ElmedexDialog) -> Unit {
    override fun invoke(it: ElmedexDialog): Unit = fragment.actionHandler().handleAction(model.negativeButton.action)
}
