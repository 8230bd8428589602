/*
 * Turns a deep link into the Uri that should be opened and reports errors along the way.
 * getResolveDeeplink asks the matcher whether the link must be resolved. If so, it calls the
 * resolve use case between two loading-callback calls, parses the returned url on success and
 * passes a failure to handleError. handleError picks a dialog, snackbar or toast by error type and
 * by whether the activity implements ErrorDialogHost. getAppendExternalParam separately tags a Uri
 * with an external_link query flag.
 */
package net.zalralia.elmedex.view.deeplink

import core.Result
import android.content.Context
import android.net.Uri
import android.widget.Toast
import androidx.fragment.app.FragmentActivity
import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher
import com.linecorp.linemanth.android.base.data.model.core.error.AppUpdateRequiredErrorModel
import android.webkit.URLUtil
import com.elmedex.linemanshared.data.error.BaseErrorModel
import com.elmedex.linemanshared.data.error.DialogErrorResModel
import com.linecorp.linemanth.android.base.data.model.core.error.PopupDetailErrorModel
import com.elmedex.linemanshared.data.error.SimpleDialogErrorModel
import com.elmedex.linemanshared.data.error.ToastErrorModel
import com.elmedex.linemanshared.data.error.UnexpectedErrorModel
import link.ExternalLinkOpener
import ui.ErrorDialogHost
import update.AppUpdateHost
import usecase.ResolveDeeplinkUseCase
import dialog.MessageDialog

class DeeplinkLauncherHelper(
    private val deepLinkMatcher: DeepLinkMatcher,
    private val resolveDeeplinkUseCase: ResolveDeeplinkUseCase
) {

    companion object {
        private const val PARAM_KEY_ACTION = "action"
    }

    /**
     * Only UNKNOWN and DYNAMIC links go through the resolve use case; any other type the matcher
     * reports is used as it is.
     */
    private fun isDeeplinkNeedToResolve(uri: Uri): Boolean {
        return deepLinkMatcher.getUriType(uri) == DeepLinkMatcher.UriType.UNKNOWN
                || deepLinkMatcher.getUriType(uri) == DeepLinkMatcher.UriType.DYNAMIC
    }

    /**
     * A null activity gets no feedback. An ErrorDialogHost gets a dialog or snackbar for six error
     * types, while any other activity gets a toast or MessageDialog for only three; every
     * remaining error type is dropped without a message.
     */
    private fun handleError(activity: FragmentActivity?, error: BaseErrorModel) {
        activity ?: return
        if (activity is ErrorDialogHost) {
            when (error) {
                is PopupDetailErrorModel -> {
                    activity.showPopupDetailErrorDialog(error)
                }
                is UnexpectedErrorModel -> {
                    activity.showSnackbarMessage(error.message)
                }
                is ToastErrorModel -> {
                    activity.showSnackbarMessage(error.message)
                }
                is SimpleDialogErrorModel -> {
                    activity.showDialogMessage(error.title, error.message, error.positive)
                }
                is DialogErrorResModel -> {
                    activity.showDialogMessage(error.title, error.message, error.positive)
                }
                is AppUpdateRequiredErrorModel -> {
                    activity.showAppUpdateRequiredDialog(activity as AppUpdateHost, error)
                }
            }
        } else {
            when (error) {
                is UnexpectedErrorModel -> {
                    showErrorToast(activity, error.message)
                }
                is ToastErrorModel -> {
                    showErrorToast(activity, error.message)
                }
                is SimpleDialogErrorModel -> {
                    showErrorDialog(activity, error)
                }
            }
        }
    }

    private fun showErrorDialog(activity: FragmentActivity, error: SimpleDialogErrorModel) {
        MessageDialog.Builder(activity).run {
            setTitle(error.title)
            setMessage(error.message)
            setButton(
                error.positive
            ) {
                // The button opens a link only when the error carries a valid URL; otherwise the
                // click opens nothing.
                error.deeplink?.let { url ->
                    if (URLUtil.isValidUrl(url)) {
                        ExternalLinkOpener.open(
                            context = activity,
                            url = url
                        )
                    }
                }
            }
            build()
        }.show(activity.supportFragmentManager, null)
    }

    /**
     * A null message shows nothing.
     */
    private fun showErrorToast(context: Context, message: String?) {
        message ?: return
        Toast.makeText(context, message, Toast.LENGTH_SHORT).show()
    }

    fun getAppendExternalParam(uri: Uri, isExternal: Boolean): Uri {
        return if (uri.getQueryParameter("external_link") == null) {
            uri.buildUpon()
                .appendQueryParameter(
                    "external_link",
                    isExternal.toString()
                )
                .build()
        } else {
            uri
        }
    }

    /**
     * Returns the Uri to open, or null when there is nothing to open.
     */
    suspend fun getResolveDeeplink(
        uri: Uri,
        activity: FragmentActivity,
        showLoadingCallBack: ((Boolean) -> Unit)?
    ): Uri? {
        return if (isDeeplinkNeedToResolve(uri)) {
            // The callback brackets the suspending resolve call, with true before it and false
            // once it returns, whatever the result.
            showLoadingCallBack?.invoke(true)
            val result = resolveDeeplinkUseCase.execute(uri.toString())
            showLoadingCallBack?.invoke(false)
            when (result) {
                is Result.Success -> {
                    // A success with no value or no url yields null, so the caller gets nothing to
                    // open.
                    result.value?.url()?.let { Uri.parse(it) }
                }
                is Result.Failure -> {
                    // Failures are shown to the user through handleError and also yield null.
                    handleError(activity, result.error)
                    null
                }
            }
        } else {
            // Links that need no resolving come back as given, and the loading callback is never
            // invoked for them.
            uri
        }
    }
}
