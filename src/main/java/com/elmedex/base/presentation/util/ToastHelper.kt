/*
 * Shows a short toast through PresentationUtils, and shows nothing when the message is null or
 * empty.
 */
package com.elmedex.base.presentation.util

import android.content.Context
import com.elmedex.base.presentation.view.PresentationUtils

/** Shows short messages as toasts. */
object ToastHelper {
    @JvmStatic
    fun showToast(context: Context, message: String?) {
        if (!message.isNullOrEmpty()) PresentationUtils.showToast(context, message)
    }
}
