/*
 * Confirmation dialog fragment with OK and cancel buttons, inflated from dialog_police_confirm. OK
 * forwards the clicked view to buttonClickListener and then dismisses; cancel only dismisses. The
 * title area is removed in onCreate, and the window is shrunk to wrap its content on each resume.
 */
package com.elmedex.taxi.police.widget

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import androidx.fragment.app.DialogFragment
import com.linecorp.linemanth.R

class PoliceAlertConfirmDialog : DialogFragment() {
    var buttonClickListener: OnButtonClickListener? = null

    interface OnButtonClickListener {
        fun onPositiveClick(view: View)
    }

    companion object {
        /**
         * One lazily created fragment is shared by all callers; buttonClickListener is cleared when
         * the fragment is destroyed, so set it before each show.
         */
        val instance: Lazy<PoliceAlertConfirmDialog> = lazy { PoliceAlertConfirmDialog() }
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // This has to run in onCreate, before the dialog is built. It keeps the fragment's current
        // theme and only drops the title.
        setStyle(DialogFragment.STYLE_NO_TITLE, theme)
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        // Inflates with the host activity's inflater instead of the supplied one, and with no
        // parent, so the root's layout params are not resolved against a container.
        val localInflater = LayoutInflater.from(activity)

        val view: View =
            localInflater.inflate(R.layout.dialog_police_confirm, null, false)

        (view.findViewById<View>(R.id.button_police_alert_ok) as? Button)?.setOnClickListener {
            // The listener runs before dismiss. With no listener set, OK just closes the dialog.
            buttonClickListener?.onPositiveClick(it)
            dismiss()
        }
        (view.findViewById<View>(R.id.button_police_alert_cancel) as? Button)?.setOnClickListener {
            dismiss()
        }
        return view
    }

    override fun onDestroy() {
        buttonClickListener = null
        super.onDestroy()
    }

    override fun onResume() {
        super.onResume()
        val dialog = getDialog()
        // The resize is done here because the dialog's window exists by resume. getDialog is null
        // when the fragment is not shown as a dialog, and then nothing happens.
        dialog?.window?.setLayout(
            ViewGroup.LayoutParams.WRAP_CONTENT,
            ViewGroup.LayoutParams.WRAP_CONTENT
        )
    }
}
