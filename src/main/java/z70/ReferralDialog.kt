package z70

import android.app.Dialog
import android.content.Context
import android.os.Bundle
import android.view.View
import android.view.ViewGroup
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import n00.ReferralUiModel
import net.zalralia.elmedex.modules.deeplink.DeepLinkRouter

/**
 * The referral programme's dialog: an optional header view over its title and text, and up to two
 * buttons; a button with a link opens it once the dialog is hidden.
 */
open class ReferralDialog : DialogFragment() {

    var params: Params? = null

    class Params(val type: String?) {
        /** A view over the dialog's text, and what fills it. */
        class Header(val view: View, val content: HeaderContent)

        class Button(
            val button: ReferralUiModel.Button,
            val needExecuteCommandAfterHide: Boolean,
            val needHideDialogAfterDissmiss: Boolean,
            val onClick: () -> Unit = {},
        )

        var header: Header? = null
        var title: String? = null
        var description: String? = null
        var primaryButton: Button? = null
        var secondaryButton: Button? = null
        var isDismissible: Boolean = true
    }

    /** Fills the header view. */
    fun interface HeaderContent {
        fun bind(view: View)
    }

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        // A dialog restored without its params has nothing to show.
        val params = params ?: return super.onCreateDialog(savedInstanceState).also { dismissAllowingStateLoss() }
        isCancelable = params.isDismissible
        return AlertDialog.Builder(requireContext())
            .setTitle(params.title)
            .setMessage(params.description)
            .apply {
                params.header?.let { header ->
                    (header.view.parent as? ViewGroup)?.removeView(header.view)
                    header.content.bind(header.view)
                    setView(header.view)
                }
                params.primaryButton?.let { setPositiveButton(it.button.text) { _, _ -> onButton(it) } }
                params.secondaryButton?.let { setNegativeButton(it.button.text) { _, _ -> onButton(it) } }
            }
            .create()
    }

    private fun onButton(button: Params.Button) {
        val activity = activity
        button.onClick()
        if (button.needHideDialogAfterDissmiss) dismissAllowingStateLoss()
        val link = button.button.deeplink
        if (button.needExecuteCommandAfterHide && activity != null && !link.isNullOrEmpty()) {
            DeepLinkRouter.getInstance().openDeepLink(activity, link)
        }
    }

    /** A plain referral dialog: title, text and one button that only closes. */
    class Builder(@Suppress("UNUSED_PARAMETER") context: Context) {
        private val params = Params(null)

        fun setTitle(title: String?) = apply { params.title = title }

        fun setMessage(message: String?) = apply { params.description = message }

        fun setPositiveButton(text: String?, onClick: () -> Unit) = apply {
            params.primaryButton = Params.Button(ReferralUiModel.Button(text), needExecuteCommandAfterHide = false, needHideDialogAfterDissmiss = true, onClick = onClick)
        }

        fun build(): ReferralDialog = ReferralDialog().also { it.params = params }
    }
}
