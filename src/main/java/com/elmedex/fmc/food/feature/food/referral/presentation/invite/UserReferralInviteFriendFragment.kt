/*
 * Shows a list of contacts to invite as LINE friends, with a footer for the quota and an error
 * section with a retry button. onCreateView caches the bound views in public fields. onViewCreated
 * wires the listeners and subscribes observer classes, each given this fragment, to the view
 * model's state and one-time events, so those observers drive the UI through these fields and
 * showError or showContacts. Contacts are fetched on first creation and again after retry, and a
 * successful account-link result links the LINE profile; each of these calls showContacts first. A
 * failed link is turned into a dialog event on the view model rather than shown here.
 */
package com.elmedex.fmc.food.feature.food.referral.presentation.invite

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.TextView

import androidx.constraintlayout.widget.Group
import androidx.lifecycle.viewModelScope

import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.auth.LineProfile
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.elmedex.fmc.databinding.FragmentUserReferralInviteFriendBinding
import com.elmedex.linemanshared.feature.friend.LineFriendsInviteContactChooserView
import com.elmedex.linemanshared.feature.linesdk.linehelper.dialog.AccessLineAccountErrorDialog

import com.elmedex.base.presentation.event.Event

import invitefriend.ContactClickListener
import invitefriend.ContactFilterListener
import invitefriend.ContactsEventObserver
import invitefriend.ContactsObserver
import invitefriend.DialogObserver
import invitefriend.ErrorObserver
import invitefriend.FooterObserver
import invitefriend.InviteFriendViewModel
import invitefriend.LoadMoreObserver
import invitefriend.LoadingObserver
import invitefriend.QuotaObserver
import invitefriend.SearchObserver
import invitefriend.ContactFilterObserver

import com.elmedex.linemanshared.common.base.BaseFragment
import com.elmedex.base.presentation.extension.gone
import com.elmedex.base.presentation.extension.show

import loginresult.LineAccountResult

import linelogin.LineAccountLinkContract

import lifecycleobserve.LiveDataObservers as FragmentObservers

import kotlinx.coroutines.launch

import org.koin.androidx.viewmodel.ext.android.viewModel

class UserReferralInviteFriendFragment : BaseFragment() {

    /**
     * Resolved lazily through Koin and kept across configuration changes, so data already loaded
     * survives a rotation.
     */
    val viewModel: InviteFriendViewModel by viewModel()

    // On success links the picked LINE profile, otherwise shows the access error dialog.
    val activityResultLauncher =
        registerForActivityResult(LineAccountLinkContract()) { result ->
            result?.let {
                // A null result is ignored and the screen stays as it was.
                when (it) {
                    is LineAccountResult.Success -> {
                        // Switches back to the list with its loading indicator before linking
                        // begins.
                        showContacts()
                        val profile: LineProfile = it.data.profile
                        // Launched in the view model's scope, so the link request is not cancelled
                        // if the fragment's view is recreated while it runs.
                        viewModel.viewModelScope.launch { viewModel.linkLineAccount(profile) }
                    }

                    is LineAccountResult.Failure -> {
                        // Strings are read through the view model's context rather than the
                        // fragment's.
                        val context = viewModel.context
                        val model = AccessLineAccountErrorDialog.UiModel(
                            context.getString(R.string.access_line_error_dialog_title),
                            context.getString(R.string.access_line_error_dialog_description),
                            1112,
                            context.getString(R.string.access_line_error_dialog_primary),
                            context.getString(R.string.access_line_error_dialog_secodary)
                        )
                        // Wrapped in an Event and set on the view model instead of being shown
                        // here, so display is left to whatever observes dialogEvents.
                        viewModel.dialogEvents.value = Event(model)
                    }
                }
            }
        }

    /**
     * Each of these is assigned in onCreateView and also used by the observer classes; reading one
     * before then throws UninitializedPropertyAccessException.
     */
    lateinit var toolbar: ElmedexToolbar
    lateinit var inviteContactChooserView: LineFriendsInviteContactChooserView
    lateinit var footerQuotaLimitText: TextView
    lateinit var btnTryAgain: Button
    lateinit var groupFooter: Group
    lateinit var groupError: Group
    lateinit var footerBackground: View

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentUserReferralInviteFriendBinding.inflate(inflater)
        toolbar = binding.tbInviteFriend
        inviteContactChooserView = binding.contactChooserView
        footerQuotaLimitText = binding.tvFooterQuotaLimit
        groupFooter = binding.groupFooter
        groupError = binding.groupError
        btnTryAgain = binding.btnTryAgain
        footerBackground = binding.viewFooterBackground
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        toolbar.setTitle(getString(R.string.user_referral_line_friend_contact_navigation_title))
        // Back navigation finishes the whole activity instead of popping a fragment.
        toolbar.setOnNavigationClickListener { requireActivity().finish() }
        // Both listeners receive the fragment so they can reach the view model and the views.
        inviteContactChooserView.setOnContactFilter(ContactFilterListener(this))
        inviteContactChooserView.setOnContactClickListener(ContactClickListener(this))
        btnTryAgain.setOnClickListener {
            showContacts()
            viewModel.viewModelScope.launch { viewModel.fetchInitialContacts() }
        }
        attachPresenter(viewModel)
        // Quota, loading and contacts are observed as state, while the remaining streams go
        // through observeEvent; every observer is registered before any fetch below starts.
        FragmentObservers.observe(this, viewModel.quota, QuotaObserver(this))
        FragmentObservers.observe(this, viewModel.loading, LoadingObserver(this))
        FragmentObservers.observe(this, viewModel.contacts, ContactsObserver(this))
        FragmentObservers.observeEvent(this, viewModel.error, ErrorObserver(this))
        FragmentObservers.observeEvent(this, viewModel.contactsEvent, ContactsEventObserver(this))
        FragmentObservers.observeEvent(this, viewModel.search, SearchObserver(this))
        FragmentObservers.observeEvent(this, viewModel.footer, FooterObserver(this))
        FragmentObservers.observeEvent(this, viewModel.dialog, DialogObserver(this))
        FragmentObservers.observeEvent(this, viewModel.loadMore, LoadMoreObserver(this))
        FragmentObservers.observeEvent(this, viewModel.contactFilter, ContactFilterObserver(this))
        // Only on first creation, so a configuration change does not start a second initial fetch;
        // the retained view model keeps what was already loaded.
        if (savedInstanceState == null) {
            showContacts()
            viewModel.viewModelScope.launch { viewModel.fetchInitialContacts() }
        }
    }

    /**
     * Hides the list and the footer together so only the error group and its try-again button
     * remain.
     */
    fun showError() {
        inviteContactChooserView.gone()
        groupFooter.gone()
        groupError.show()
    }

    /**
     * Exact reverse of showError, and it also turns on the list's loading indicator, which is why
     * it is called before every request.
     */
    fun showContacts() {
        inviteContactChooserView.show()
        inviteContactChooserView.showLoading()
        groupFooter.show()
        groupError.gone()
    }

    companion object {

        const val DEFAULT_VALUE = 0
    }
}
