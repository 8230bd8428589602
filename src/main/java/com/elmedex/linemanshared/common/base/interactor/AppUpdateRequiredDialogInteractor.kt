/*
 * Shows an app-update dialog that cannot be cancelled, hosted by a dialog fragment, a fragment or
 * an activity. Each of the three public overloads picks the host activity and fragment manager.
 * Each then passes the error model's title, message and two optional buttons to one private
 * builder. The implementer supplies storage for the current dialog, which the builder reads to
 * dismiss a dialog still showing before it stores and shows the new one.
 */
package com.elmedex.linemanshared.common.base.interactor

import activity.BaseActivity
import android.app.Activity
import android.content.Intent
import android.net.Uri
import androidx.fragment.app.FragmentManager
import com.linecorp.linemanth.android.base.data.model.core.error.AppUpdateRequiredButtonAction
import com.linecorp.linemanth.android.base.data.model.core.error.AppUpdateRequiredErrorModel
import dialog.CommonDialog
import ui.BaseDialogFragment
import ui.BaseFragment

interface AppUpdateRequiredDialogInteractor {

    /**
     * Overwritten by showUpdateDialog with every dialog it creates; it is kept after dismissal so
     * isDismissed can be checked on the next call.
     */
    var appUpdateRequiredDialog: CommonDialog?

    fun showAppUpdateRequiredDialog(fragment: BaseDialogFragment, errorModel: AppUpdateRequiredErrorModel) {
        // Uses the child fragment manager, so the dialog is attached beneath this fragment rather
        // than its activity.
        showUpdateDialog(
            fragment.requireActivity(),
            fragment.childFragmentManager,
            errorModel.title,
            errorModel.message,
            errorModel.openAppStoreButton,
            errorModel.notNowButton,
        )
    }

    fun showAppUpdateRequiredDialog(fragment: BaseFragment, errorModel: AppUpdateRequiredErrorModel) {
        showUpdateDialog(
            fragment.requireActivity(),
            fragment.childFragmentManager,
            errorModel.title,
            errorModel.message,
            errorModel.openAppStoreButton,
            errorModel.notNowButton,
        )
    }

    /**
     * An activity has no parent fragment, so its support fragment manager hosts the dialog.
     */
    fun showAppUpdateRequiredDialog(activity: BaseActivity, errorModel: AppUpdateRequiredErrorModel) {
        showUpdateDialog(
            activity,
            activity.supportFragmentManager,
            errorModel.title,
            errorModel.message,
            errorModel.openAppStoreButton,
            errorModel.notNowButton,
        )
    }

    private fun showUpdateDialog(
        context: Activity,
        fragmentManager: FragmentManager,
        title: String?,
        message: String?,
        openAppStoreButton: AppUpdateRequiredButtonAction?,
        notNowButton: AppUpdateRequiredButtonAction?,
    ) {
        // A dialog that is still showing is dismissed before a new one is built
        if (appUpdateRequiredDialog?.isDismissed == false) {
            appUpdateRequiredDialog?.dismiss()
        }

        CommonDialog.Builder(context).apply {
            setTitle(title.orEmpty())
            setMessage(message.orEmpty())
            // Each button is added only when its action is non-null, so a missing action leaves
            // that button off the dialog.
            openAppStoreButton?.let { appStoreButton ->
                setPositiveButton(appStoreButton.text.orEmpty(), false) {
                    // A tap on a button whose url is null does nothing, and the dialog stays up.
                    appStoreButton.url?.let { link ->
                        context.startActivity(Intent(Intent.ACTION_VIEW, Uri.parse(link)))
                    }
                }
            }
            notNowButton?.let { not_now ->
                setNegativeButton(not_now.text.orEmpty()) {
                    // The not-now tap goes to the host activity's back handling instead of only
                    // closing the dialog.
                    context.onBackPressed()
                }
            }
            params.cancelable = false
        }.create().let { dialog ->
            appUpdateRequiredDialog = dialog
            // Shown with a null tag; later calls find this dialog through the stored reference,
            // not by tag.
            appUpdateRequiredDialog?.show(
                fragmentManager,
                null,
            )
        }
    }
}
