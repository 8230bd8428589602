package com.elmedex.linemanshared.feature.payment.presentation.select

import android.app.Activity
import android.widget.Toast
import androidx.activity.OnBackPressedCallback
import androidx.activity.result.ActivityResultLauncher
import android.content.Intent
import androidx.fragment.app.FragmentActivity
import com.elmedex.linemanshared.common.base.BaseFragment
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog
import com.elmedex.linemanshared.R

/** The payment picker's screen helpers: back handling, messages, links and payment errors. */

/** When [handle], the system back button goes to this screen's onBackPressed while its view is there. */
internal fun BaseFragment.setHandleBackPress(handle: Boolean) {
    if (!handle) return
    requireActivity().onBackPressedDispatcher.addCallback(viewLifecycleOwner, object : OnBackPressedCallback(true) {
        override fun handleOnBackPressed() = onBackPressed()
    })
}

internal fun BaseFragment.showMessage(message: String?) {
    if (!message.isNullOrEmpty()) Toast.makeText(requireContext(), message, Toast.LENGTH_SHORT).show()
}

/** Opens links (banners) through the app's deep-link router. */
internal class LinkNavigator(private val fragment: BaseFragment) {
    fun openLink(activity: Activity?, link: String) {
        (activity as? FragmentActivity)?.let { fragment.deepLinkRouter.openDeepLink(it, link) }
    }
}

internal fun BaseFragment.getLinkNavigator() = LinkNavigator(this)

/** Shows a payment error as a dialog on the screen. */
internal class PaymentErrorHandler(private val fragment: BaseFragment) {
    /** [closeScreen]: the OK button also leaves the screen. [launcher] goes unused: no card registration screen is in the build. */
    fun showError(launcher: ActivityResultLauncher<Intent>, message: String, title: String, closeScreen: Boolean) {
        ElmedexDialog.Builder(fragment.requireContext()).setTitle(title).setMessage(message)
            .setPositiveButton(fragment.getString(R.string.select_payment_error_ok)) { if (closeScreen) fragment.activity?.finish() }
            .show(fragment.childFragmentManager, null)
    }
}

internal fun BaseFragment.getPaymentErrorHandler() = PaymentErrorHandler(this)
