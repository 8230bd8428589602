/*
 * Declares the error display calls a screen must offer, with each call taking either text,
 * resource ids or an error model.
 */
package ui

import com.linecorp.linemanth.android.base.data.model.core.error.AppUpdateRequiredErrorModel
import com.linecorp.linemanth.android.base.data.model.core.error.PopupDetailErrorModel
import update.AppUpdateHost

/** A screen that shows errors its own way (popups, snackbars, dialogs). */
interface ErrorDialogHost {
    fun showPopupDetailErrorDialog(error: PopupDetailErrorModel)
    fun showSnackbarMessage(message: String?)
    fun showDialogMessage(title: String?, message: String?, buttonText: String?)
    /**
     * This overload takes resource ids for the title, message and button instead of text.
     */
    fun showDialogMessage(title: Int, message: Int, buttonText: Int)
    fun showAppUpdateRequiredDialog(host: AppUpdateHost, error: AppUpdateRequiredErrorModel)
}
