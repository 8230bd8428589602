/*
 * Shared singleton dialog callback that does nothing, for dialog events that need no reaction.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation

import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog

internal object NoticeEventListener : (ElmedexDialog) -> Unit {
    override fun invoke(dialog: ElmedexDialog) {
        // No-op
    }
}
