package com.elmedex.linemanshared.common.base

import android.view.ViewGroup
import androidx.fragment.app.DialogFragment
import dialogstyle.Presentation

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

    /** How the dialog presents itself; none keeps the platform dialog's size. */
    open val presentation: Presentation.Mode? get() = null

    /** Whether back or a tap outside closes the dialog. */
    fun setDismissible(dismissible: Boolean) {
        isCancelable = dismissible
    }

    override fun onStart() {
        super.onStart()
        if (presentation == Presentation.Mode.MODAL) dialog?.window?.setLayout(ViewGroup.LayoutParams.MATCH_PARENT, ViewGroup.LayoutParams.WRAP_CONTENT)
    }
}
