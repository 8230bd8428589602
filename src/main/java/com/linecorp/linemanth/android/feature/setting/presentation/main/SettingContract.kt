/*
 * Two-way contract for a settings screen: View lists the display, loading-dialog, message and
 * navigation calls made on the screen, and UserActionsListener receives its click events.
 */
package com.linecorp.linemanth.android.feature.setting.presentation.main

interface SettingContract {
    interface View {
        fun initLayout()
        fun hiddenSettingUpdate()
        fun showDebugMenu(name: String, value: String)
        fun showSettingUpdate(version: String)
        fun showReferenceNumber(reference: String)
        fun showLoadingDialog()
        fun hiddenLoadingDialog()
        fun showUserProfileEmpty()
        fun showSnackbar(message: String)
        fun showAccountDeletionMenu(visible: Boolean)
        fun navigateToAbout()
        fun navigateToAccountDeletion()
        fun navigateToPlayStore()
        fun showMessageClearAllHistorySuccess()
        fun showErrorMessageClearAllHistory()
    }

    interface UserActionsListener {
        /**
         * This is the only suspending action, so it must be called from a coroutine.
         */
        suspend fun onClickAbout()
        fun onClickUpdate()
        fun onClickDeleteAccount()
    }
}
