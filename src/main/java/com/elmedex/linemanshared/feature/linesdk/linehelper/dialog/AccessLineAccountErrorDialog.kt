/*
 * newInstance flattens a UiModel into fragment arguments, and onCreateDialog rebuilds the alert
 * from them, so the texts survive the fragment being recreated. Both buttons get a null listener,
 * so either one only closes the dialog.
 */
package com.elmedex.linemanshared.feature.linesdk.linehelper.dialog

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment

/** Says the app could not reach the user's LINE account: title, description (with its code) and two buttons that close it. */
class AccessLineAccountErrorDialog : DialogFragment() {

    /**
     * Only newInstance uses this model; the dialog itself never keeps it.
     */
    class UiModel(val title: String, val description: String, val code: Int, val primary: String, val secondary: String)

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        val args = requireArguments()
        /**
         * The message puts the code in parentheses after the description, so a description of
         * Failed with code 3 shows as Failed (3).
         */
        return AlertDialog.Builder(requireContext())
            .setTitle(args.getString(ARG_TITLE))
            .setMessage("${args.getString(ARG_DESCRIPTION)} (${args.getInt(ARG_CODE)})")
            .setPositiveButton(args.getString(ARG_PRIMARY), null)
            .setNegativeButton(args.getString(ARG_SECONDARY), null)
            .create()
    }

    companion object {
        private const val ARG_TITLE = "title"
        private const val ARG_DESCRIPTION = "description"
        private const val ARG_CODE = "code"
        private const val ARG_PRIMARY = "primary"
        private const val ARG_SECONDARY = "secondary"

        fun newInstance(model: UiModel) = AccessLineAccountErrorDialog().apply {
            arguments = Bundle().apply {
                putString(ARG_TITLE, model.title)
                putString(ARG_DESCRIPTION, model.description)
                putInt(ARG_CODE, model.code)
                putString(ARG_PRIMARY, model.primary)
                putString(ARG_SECONDARY, model.secondary)
            }
        }
    }
}
