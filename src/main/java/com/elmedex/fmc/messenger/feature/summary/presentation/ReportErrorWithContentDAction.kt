/*
 * Invoked by a dialog, it reads the with-content error model's negative button and passes that
 * button's action to the summary fragment's action handler, ignoring the dialog itself.
 */
package com.elmedex.fmc.messenger.feature.summary.presentation

import com.elmedex.fmc.messenger.feature.summary.data.MessengerCreateOrderErrorWithContentModel
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog

internal class ReportErrorWithContentDAction(private val fragment: MessengerSummaryFragment,
                                             private val model: MessengerCreateOrderErrorWithContentModel) : (ElmedexDialog) -> Unit {


    override fun invoke(it: ElmedexDialog): Unit = fragment.actionHandler().handleAction(model.negativeButton.action)
}
