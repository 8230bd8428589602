/*
 * Acts as a dialog callback that opens csUiModel.link through the fragment's openLink extension.
 */
package com.elmedex.fmc.messenger.feature.order.detail.presentation

import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog
import com.elmedex.linemanshared.feature.cs.CsUiModel
import com.elmedex.linemanshared.utils.link.openLink

internal class ShowMessageAction(
    private val it: ElmedexDialog.Builder,
    private val fragment: MessengerOrderDetailFragment,
    private val csUiModel: CsUiModel,
) : (ElmedexDialog) -> Unit {

    override fun invoke(builder: ElmedexDialog) {
        handleEvent(builder)
    }

    fun handleEvent(builder: ElmedexDialog) {
        // fragment.context is nullable and becomes null once the fragment is detached, and it is
        // passed to openLink unchanged.
        fragment.openLink(fragment.context, csUiModel.link)
    }
}
