/*
 * Exposes the app's R ids in nested objects, so shared code reads R2.AppStrings, R2.Drawable or
 * R2.Drawable2. Each field is a val copied from R, not a const.
 */
package com.elmedex.linemanshared

import com.linecorp.linemanth.R

/** The resource ids shared screens name through R2: the app's own R under grouped names. */
object R2 {
    object AppStrings {
        val user_consent_title = R.string.user_consent_title
        val user_consent_scroll_hint = R.string.user_consent_scroll_hint
        val user_consent_scroll_action = R.string.user_consent_scroll_action
        val errorCodeFormat = R.string.error_code_format
        val csCallDialogTitle = R.string.cs_call_dialog_title
        val dialogConfirm = R.string.dialog_confirm
        val dialogCancel = R.string.dialog_cancel
    }

    object Drawable {
        val ic_toolbar_navigation = R.drawable.ic_toolbar_navigation
    }

    object Drawable2 {
        val ic_back = R.drawable.ic_back
        /**
         * The R2 name ic_close points at the ic_close_24dp drawable, so the two names differ.
         */
        val ic_close = R.drawable.ic_close_24dp
    }
}
