/*
 * Function objects the invite-friend fragment registers as callbacks and observers; each forwards
 * to the fragment's view model or updates one of its views. User input goes to the view model
 * (filter text, an invite, a request for more), and its state comes back: contacts and search
 * results fill the chooser, quota and footer fill the footer, and errors and the LINE-account
 * dialog are shown. Filtering makes a round trip: the typed query goes out through onFilter and
 * returns through ContactFilterObserver, which chooses between the full list and a search.
 */
package invitefriend

import android.os.Bundle
import android.widget.Toast
import androidx.core.view.isVisible
import androidx.lifecycle.viewModelScope
import com.elmedex.fmc.food.feature.food.referral.data.UserReferralInviteFriendResponse
import com.elmedex.fmc.food.feature.food.referral.presentation.invite.UserReferralInviteFriendFragment
import com.elmedex.linemanshared.feature.friend.data.LineFriendContactUiModel
import com.elmedex.linemanshared.feature.linesdk.linehelper.dialog.AccessLineAccountErrorDialog
import com.linecorp.linemanth.R
import kotlinx.coroutines.launch

/** A filter typed in the contact chooser. */
class ContactFilterListener(private val fragment: UserReferralInviteFriendFragment) : (String) -> Unit {
    override fun invoke(query: String) = fragment.viewModel.onFilter(query)
}

/** A contact's invite button: invites that friend. */
class ContactClickListener(private val fragment: UserReferralInviteFriendFragment) : (Int, String, Bundle) -> Unit {
    override fun invoke(position: Int, mid: String, data: Bundle) {
        // The invite runs in the view model's scope, so it is tied to the view model rather than
        // the fragment's view; position and data are not used.
        with(fragment.viewModel) { viewModelScope.launch { invite(mid) } }
    }
}

/** The invitations left today, in the footer. */
class QuotaObserver(private val fragment: UserReferralInviteFriendFragment) : (UserReferralInviteFriendResponse.Quota) -> Unit {
    override fun invoke(quota: UserReferralInviteFriendResponse.Quota) {
        fragment.footerQuotaLimitText.text = fragment.getString(R.string.invite_friend_quota, quota.dailyRemaining, quota.dailyTotal)
    }
}

class LoadingObserver(private val fragment: UserReferralInviteFriendFragment) : (Boolean) -> Unit {
    override fun invoke(loading: Boolean) {
        // Only true is acted on; false changes nothing here.
        if (loading) fragment.inviteContactChooserView.showLoading()
    }
}

class ContactsObserver(private val fragment: UserReferralInviteFriendFragment) : (List<LineFriendContactUiModel>) -> Unit {
    /**
     * Passes false, whereas SearchObserver passes true for filter results.
     */
    override fun invoke(contacts: List<LineFriendContactUiModel>) = fragment.inviteContactChooserView.setContacts(contacts, false)
}

class ErrorObserver(private val fragment: UserReferralInviteFriendFragment) : (Throwable) -> Unit {
    /**
     * The Throwable is not read; every error leads to the same fragment error display.
     */
    override fun invoke(error: Throwable) = fragment.showError()
}

/** Says which friend was invited. */
class ContactsEventObserver(private val fragment: UserReferralInviteFriendFragment) : (String) -> Unit {
    override fun invoke(message: String) = Toast.makeText(fragment.requireContext(), message, Toast.LENGTH_SHORT).show()
}

class SearchObserver(private val fragment: UserReferralInviteFriendFragment) : (List<LineFriendContactUiModel>) -> Unit {
    override fun invoke(contacts: List<LineFriendContactUiModel>) = fragment.inviteContactChooserView.setContacts(contacts, true)
}

class FooterObserver(private val fragment: UserReferralInviteFriendFragment) : (Boolean) -> Unit {
    override fun invoke(visible: Boolean) {
        fragment.groupFooter.isVisible = visible
    }
}

class DialogObserver(private val fragment: UserReferralInviteFriendFragment) : (AccessLineAccountErrorDialog.UiModel) -> Unit {
    /**
     * The dialog is shown without a tag.
     */
    override fun invoke(model: AccessLineAccountErrorDialog.UiModel) =
        AccessLineAccountErrorDialog.newInstance(model).show(fragment.childFragmentManager, null)
}

/** While there is another page of friends, reaching the list's end asks for it. */
class LoadMoreObserver(private val fragment: UserReferralInviteFriendFragment) : (Boolean) -> Unit {
    override fun invoke(hasMore: Boolean) = with(fragment.viewModel) {
        // Each value replaces the handler; with no more pages it is cleared to null, so reaching
        // the list's end then does nothing.
        fragment.inviteContactChooserView.setOnLoadMoreRequest(if (hasMore) ({ viewModelScope.launch { fetchMoreContacts() } }) else null)
    }
}

/** An empty filter shows every friend again; any other shows the friends it matches. */
class ContactFilterObserver(private val fragment: UserReferralInviteFriendFragment) : (String) -> Unit {
    override fun invoke(query: String) {
        val viewModel = fragment.viewModel
        // A whitespace-only query counts as blank; the full list comes from the view model's last
        // contacts value, which may end with the Loading item, and if that value is null nothing
        // changes.
        if (query.isBlank()) viewModel.contacts.value?.let { fragment.inviteContactChooserView.setContacts(it, false) } else viewModel.filter(query)
    }
}
