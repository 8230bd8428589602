package com.elmedex.linemanshared.feature.profile.name

import android.app.Dialog
import android.os.Bundle
import androidx.appcompat.app.AlertDialog
import androidx.fragment.app.DialogFragment
import com.linecorp.linemanth.R
import org.koin.android.ext.android.inject

/** The More tab's log-out confirmation (logoutDialog of navgraph_main): yes logs out as the profile screen does. */
class LogoutDialogFragment : DialogFragment() {

    private val presenter: ProfileNamePresenter by inject()

    override fun onCreateDialog(savedInstanceState: Bundle?): Dialog {
        presenter.onLogoutClicked()
        return AlertDialog.Builder(requireContext())
            .setTitle(R.string.popup_logout_capital)
            .setMessage(R.string.popup_logout_desc_immediately)
            .setPositiveButton(R.string.btn_yes_capital) { _, _ ->
                presenter.onLogoutConfirmed()
                presenter.logout(requireActivity())
            }
            .setNegativeButton(R.string.btn_no_capital) { _, _ -> presenter.onLogoutCancelled() }
            .create()
    }
}
