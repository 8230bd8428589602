/*
 * Loads the referral page through the repository, keeps the answer in info, and turns it and each
 * button press into one-shot Event values that the screen observes. Every click handler except
 * onInviteClick reads only the stored info, so before a load succeeds those handlers publish
 * nothing. A share deep link that arrives before the load is parked in shareWhenLoaded and
 * replayed by fetchReferralInfo once the answer is stored.
 */
package referralmain

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedex.base.presentation.event.Event
import com.elmedex.fmc.food.feature.food.referral.data.UserReferralRepository
import kotlinx.coroutines.CancellationException
import kotlinx.coroutines.launch
import referral.ShareLinkResponse

/** The referral programme page: the user's share link and what the page's buttons open. */
class UserReferralMainViewModel(private val repository: UserReferralRepository) : ViewModel() {

    private val _referralInfo = MutableLiveData<Event<ShareLinkResponse>>()
    val referralInfo: LiveData<Event<ShareLinkResponse>> = _referralInfo
    private val _error = MutableLiveData<Event<Throwable>>()
    val error: LiveData<Event<Throwable>> = _error
    private val _shareLink = MutableLiveData<Event<String>>()
    val shareLink: LiveData<Event<String>> = _shareLink
    private val _terms = MutableLiveData<Event<String>>()
    val terms: LiveData<Event<String>> = _terms
    private val _invite = MutableLiveData<Event<Unit>>()
    val invite: LiveData<Event<Unit>> = _invite
    private val _leaderboard = MutableLiveData<Event<ShareLinkResponse.Leaderboard>>()
    val leaderboard: LiveData<Event<ShareLinkResponse.Leaderboard>> = _leaderboard
    private val _content = MutableLiveData<Event<Boolean>>()
    val content: LiveData<Event<Boolean>> = _content
    private val _loading = MutableLiveData<Event<Boolean>>()
    val loading: LiveData<Event<Boolean>> = _loading
    private val _navigation = MutableLiveData<Event<String>>()
    val navigation: LiveData<Event<String>> = _navigation

    /**
     * Null until a fetch succeeds; a failed fetch leaves the previous answer in place.
     */
    private var info: ShareLinkResponse? = null
    /** A share link asked for before the page had loaded. */
    private var shareWhenLoaded = false
    private var deepLinkHandled = false

    suspend fun fetchReferralInfo() {
        // Loading goes true first and back to false in finally, so it closes on success, failure
        // and cancellation alike.
        _loading.value = Event(true)
        try {
            val response = repository.getShareLink()
            // Stored before any event goes out, so the replayed onShareLinkClick below finds the
            // link.
            info = response
            _referralInfo.value = Event(response)
            _content.value = Event(true)
            response.leaderboard?.let { _leaderboard.value = Event(it) }
            if (shareWhenLoaded) onShareLinkClick()
        } catch (e: CancellationException) {
            // Cancellation is rethrown so the coroutine stops rather than being shown as a load
            // error.
            throw e
        } catch (e: Exception) {
            // Content false hides the page, and the error event brings up the retry section.
            _content.value = Event(false)
            _error.value = Event(e)
        } finally {
            _loading.value = Event(false)
        }
    }

    /**
     * A link to the share page (…/referral/share) opens the share sheet as soon as the link is known.
     * Only the first call counts, so a recreated screen does not handle its link again.
     */
    suspend fun handleDeepLink(uri: Uri?) {
        if (deepLinkHandled) return
        deepLinkHandled = true
        // A null uri or any other last segment ends here but still counts as handled.
        if (uri?.lastPathSegment != "share") return
        // With the page loaded the share sheet opens now; otherwise fetchReferralInfo opens it
        // later.
        if (info != null) onShareLinkClick() else shareWhenLoaded = true
    }

    fun retry() {
        viewModelScope.launch { fetchReferralInfo() }
    }

    fun onShareLinkClick() {
        // Clearing the flag first keeps a later reload from sharing again; a null shareLink
        // publishes nothing.
        shareWhenLoaded = false
        info?.shareLink?.let { _shareLink.value = Event(it) }
    }

    fun onInviteClick() {
        _invite.value = Event(Unit)
    }

    fun onTermsClick() {
        info?.termsUrl?.let { _terms.value = Event(it) }
    }

    fun onLeaderboardClick() {
        info?.leaderboard?.url?.let { _navigation.value = Event(it) }
    }
}
