package com.elmedex.linemanshared.common.base

import androidx.fragment.app.DialogFragment

/**
 * Base dialog fragment: navigateBack closes it.
 */
open class BaseDialogFragment : DialogFragment() {

    /** Whether the dialog's content is up and answering the user (set by the dialog once its view is ready). */
    var isDialogActive = false
        private set

    fun setActive(active: Boolean) {
        isDialogActive = active
    }

    /** Its screen was started again with [intent]. */
    open fun onNewIntent(intent: android.content.Intent) {}

    open fun navigateBack() {
        dismissAllowingStateLoss()
    }
}
