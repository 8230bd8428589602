/*
 * Collects a dialog's texts and button behaviors through chained setters that each return the
 * builder, and turns them into the plain dialog's state in build.
 */
package com.linecorp.linemanth.android.coreui.v3.component.dialog

import com.linecorp.linemanth.android.coreui.v3.foundation.ElmeDexColor

/** Builds the [ElmeDexDialog.UiState] of a design-system dialog. */
object ElmeDexDialogState {
    class Builder {
        var title: String? = null
        var titleTextColor: ElmeDexColor? = null
        var titleIcon: Int? = null
        var showHighlightedTitle: Boolean = false
        var isCancelable: Boolean = true
        private var description: String? = null
        private var primaryText: String? = null
        /**
         * Both buttons close the dialog by default, and the dialog is cancelable. So
         * Builder().title("A").primaryButton("OK", false).build() gives no description and no
         * secondary button, an OK button that leaves the dialog open, and a back press that
         * cancels.
         */
        private var primaryCancelByClick = true
        private var secondaryText: String? = null
        private var secondaryCancelByClick = true

        fun title(text: String?) = apply { title = text }

        fun description(text: String?) = apply { description = text }

        /** [cancelByClick]: the dialog closes after the click. */
        fun primaryButton(text: String?, cancelByClick: Boolean) = apply {
            primaryText = text
            primaryCancelByClick = cancelByClick
        }

        fun secondaryButton(text: String?, cancelByClick: Boolean) = apply {
            secondaryText = text
            secondaryCancelByClick = cancelByClick
        }

        /**
         * Each call creates a new state from the current values, so one builder can produce
         * several states.
         */
        fun build() = ElmeDexDialog.UiState(title, description, primaryText, primaryCancelByClick,
            secondaryText, secondaryCancelByClick, isCancelable)
    }
}
