/*
 * Dialog callback that ignores the dialog and does nothing, for slots needing a handler.
 */
package com.elmedex.fmc.messenger.feature.summary.presentation

import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog

internal object NoOpDialogResultAction : (ElmedexDialog) -> Unit {
    override fun invoke(it: ElmedexDialog): Unit = Unit
}
