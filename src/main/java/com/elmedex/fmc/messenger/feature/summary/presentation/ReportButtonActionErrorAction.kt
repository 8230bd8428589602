/*
 * Dialog callback that ignores the dialog passed in and sends the held button's action to the
 * fragment's action handler, fetched at each invocation.
 */
package com.elmedex.fmc.messenger.feature.summary.presentation

import com.elmedex.linemanshared.common.base.ButtonAction
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog

internal class ReportButtonActionErrorAction(private val fragment: MessengerSummaryFragment, private val action: ButtonAction) : (ElmedexDialog) -> Unit {
    override fun invoke(it: ElmedexDialog): Unit = fragment.actionHandler().handleAction(action.action)
}
