package com.elmedex.linemanshared.common.base

import androidx.fragment.app.DialogFragment

/**
 * Base dialog fragment: navigateBack closes it.
 */
open class BaseDialogFragment : DialogFragment() {

    open fun navigateBack() {
        dismissAllowingStateLoss()
    }
}
