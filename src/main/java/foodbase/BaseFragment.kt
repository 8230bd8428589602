package foodbase

import androidx.fragment.app.FragmentActivity
import androidx.lifecycle.LiveData
import com.elmedex.base.presentation.event.Event
import com.elmedex.linemanshared.extensions.observeEvent
import com.elmedex.linemanshared.common.base.BaseFragment as AppBaseFragment
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.google.android.material.snackbar.Snackbar
import com.linecorp.linemanth.android.base.data.model.core.error.PopupDetailErrorModel

/** The food screens' base: the app's base fragment plus its error dialog, error page and messages. */
open class BaseFragment : AppBaseFragment() {

    /** Opens a link from inside the app. */
    inner class DeepLinkLauncher {
        fun launch(activity: FragmentActivity?, deepLink: String?) {
            if (activity != null && !deepLink.isNullOrEmpty()) deepLinkRouter.openDeepLink(activity, deepLink)
        }
    }

    val deepLinkLauncher = DeepLinkLauncher()

    /** An error dialog; its one button runs [negativeAction] (or only closes it). */
    open fun showErrorDialog(title: String?, subTitle: String?, positiveLabel: String?, negativeAction: (() -> Unit)?) {
        MaterialAlertDialogBuilder(requireContext())
            .setTitle(title)
            .setMessage(subTitle)
            .setPositiveButton(positiveLabel ?: getString(android.R.string.ok)) { _, _ -> negativeAction?.invoke() }
            .show()
    }

    /** The backend's error popup: its title, message and button text. */
    fun showPopupDetailErrorDialog(error: PopupDetailErrorModel) {
        val popup = error.popupDetail
        showErrorDialog(popup?.title, popup?.message, popup?.positive?.text, null)
    }

    /** An error to show at the bottom of the screen; none shows nothing. */
    open fun showBottomError(message: String?) {
        showMessage(message)
    }

    /** Screens with an error page override it. */
    open fun navigateToErrorLanding() {}

    /** Screens with an error page of their own graph override it. */
    open fun navigateToErrorPage() {}

    /** When the user's session has expired the screen closes. */
    fun collectSessionExpired(source: SessionExpiredSource) {
        viewLifecycleOwner.observeEvent(source.sessionExpired) { _: Unit -> activity?.finish() }
    }

    /** Without a network the screen says so ([handleNetworkError]). */
    fun checkNetworkError() {
        if (!com.elmedex.linemanshared.utils.NetworkUtils.isNetworkConnected(context)) handleNetworkError(getString(com.linecorp.linemanth.R.string.no_network))
    }

    /** Shows that there is no network, with [actionText]. */
    open fun handleNetworkError(actionText: String?) {
        showMessage(actionText)
    }

    /** Shows [msg] in a snackbar; none shows nothing. */
    open fun showMessage(msg: String?) {
        val view = view ?: return
        if (!msg.isNullOrEmpty()) Snackbar.make(view, msg, Snackbar.LENGTH_SHORT).show()
    }
}

/** A view model that tells when the user's session has expired. */
interface SessionExpiredSource {
    val sessionExpired: LiveData<Event<Unit>>
}
