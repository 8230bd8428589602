/*
 * Collects a content dialog's fields through chained setters that each return the builder. build
 * packs them into ElmeDexContentDialog.UiState.
 */
package com.linecorp.linemanth.android.coreui.v3.component.dialog

/** Builds the [ElmeDexContentDialog.UiState] of a content dialog. A button closes the dialog unless told otherwise. */
class ContentDialogBuilder {
    var isCancelable: Boolean = true
    var isCloseable: Boolean = true
    private var title: String? = null
    private var description: String? = null
    private var primaryText: String? = null
    /**
     * Both dismiss flags default to true, so a button closes the dialog unless passed false.
     */
    private var primaryDismiss = true
    private var secondaryText: String? = null
    private var secondaryDismiss = true

    fun title(text: String?) = apply { title = text }

    fun description(text: String?) = apply { description = text }

    fun primaryButton(text: String?, dismiss: Boolean = true) = apply {
        // Calling this again replaces both the text and the dismiss flag.
        primaryText = text
        primaryDismiss = dismiss
    }

    fun secondaryButton(text: String?, dismiss: Boolean = true) = apply {
        secondaryText = text
        secondaryDismiss = dismiss
    }

    /**
     * The last argument is true only when both flags are true. isCloseable = false gives false
     * even with isCancelable = true.
     */
    fun build() = ElmeDexContentDialog.UiState(title, description, primaryText, primaryDismiss, secondaryText,
        secondaryDismiss, isCancelable && isCloseable)
}
