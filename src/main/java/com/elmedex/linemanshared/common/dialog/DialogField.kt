package com.elmedex.linemanshared.common.dialog

/**
 * One input of a [CommonDialogFragment]: its result key, hint, an optional check of the typed text
 * (with whether a failed check shows at once), and [isNumberOnly], which its one caller sets on the
 * address-name field, a name checked only for having text: the input keeps the text keyboard.
 */
data class DialogField(
    val key: String,
    val hint: String? = null,
    val autoShowError: Boolean = false,
    val customErrorValidation: ((String) -> Boolean)? = null,
    val isNumberOnly: Boolean = false,
)
