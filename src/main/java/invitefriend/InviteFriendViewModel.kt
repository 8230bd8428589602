/*
 * Keeps the user's LINE friends in memory page by page, with nextPage as the cursor, where null
 * means no further page. fetchInitialContacts resets the list and starts at page 0. Each
 * fetchMoreContacts call appends a page, updates the quota, rebuilds contacts with a trailing
 * Loading item while more pages remain, and posts loadMore. invite marks the friend as invited,
 * and filter searches only friends already fetched. Invite buttons are enabled only for friends
 * not yet invited while the quota's dailyRemaining is above zero, as known when the list is
 * rebuilt.
 */
package invitefriend

import android.content.Context
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elmedex.base.presentation.event.Event
import com.elmedex.fmc.food.feature.food.referral.data.UserReferralInviteFriendResponse
import com.elmedex.fmc.food.feature.food.referral.data.UserReferralRepository
import com.elmedex.fmc.food.feature.food.referral.data.UserReferralRepositoryImpl
import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.elmedex.linemanshared.feature.friend.data.LineFriendContactUiModel
import com.elmedex.linemanshared.feature.linesdk.linehelper.dialog.AccessLineAccountErrorDialog
import com.google.gson.annotations.SerializedName
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.auth.LineProfile
import referral.InviteFriendRequest
import retrofit2.http.Body
import retrofit2.http.GET
import retrofit2.http.Header
import retrofit2.http.POST
import retrofit2.http.Query

/**
 * The LINE friends the user can invite to the referral programme, page by page, filtered by name,
 * and the day's invitation quota; inviting a friend uses one invitation.
 */
class InviteFriendViewModel(val context: Context, private val repository: UserReferralRepository) : ViewModel() {

    /**
     * One friend as read from the JSON; invited defaults to false when absent.
     */
    class Friend(
        @SerializedName("mid") val mid: String? = null,
        @SerializedName("displayName") val displayName: String? = null,
        @SerializedName("pictureUrl") val pictureUrl: String? = null,
        @SerializedName("invited") val invited: Boolean = false,
    )

    class FriendsPage(
        @SerializedName("friends") val friends: List<Friend>? = null,
        @SerializedName("nextPage") val nextPage: Int? = null,
        @SerializedName("quota") val quota: UserReferralInviteFriendResponse.Quota? = null,
    )

    internal interface Api {
        @GET("/user-referral/api/line-friends")
        suspend fun getFriends(@Header("Service") service: String, @Query("page") page: Int): FriendsPage

        @POST("/user-referral/api/line-account")
        suspend fun linkLineAccount(@Header("Service") service: String, @Body profile: LineProfile): LineProfile
    }

    /**
     * The getter creates a new Retrofit implementation on each access.
     */
    private val api: Api get() = ApiClient.getInstance().retrofit().create(Api::class.java)

    private val friends = mutableListOf<Friend>()
    /**
     * The page to ask for next; null means the last page has been fetched or no fetch has started.
     */
    private var nextPage: Int? = null

    val quota = MutableLiveData<UserReferralInviteFriendResponse.Quota>()
    val loading = MutableLiveData<Boolean>()
    val contacts = MutableLiveData<List<LineFriendContactUiModel>>()
    val error = MutableLiveData<Event<Throwable>>()
    /** A friend was invited: the message that says so. */
    val contactsEvent = MutableLiveData<Event<String>>()
    /** The contacts whose name matches the filter typed. */
    val search = MutableLiveData<Event<List<LineFriendContactUiModel>>>()
    /** Whether the quota footer shows (it does once the quota is known). */
    val footer = MutableLiveData<Event<Boolean>>()
    val dialogEvents = MutableLiveData<Event<AccessLineAccountErrorDialog.UiModel>>()
    val dialog: LiveData<Event<AccessLineAccountErrorDialog.UiModel>> get() = dialogEvents
    /** Whether there is another page of friends to ask for. */
    val loadMore = MutableLiveData<Event<Boolean>>()
    val contactFilter = MutableLiveData<Event<String>>()

    suspend fun fetchInitialContacts() {
        friends.clear()
        // Resetting to 0 is needed because fetchMoreContacts returns at once while nextPage is
        // null, e.g. after the last page.
        nextPage = 0
        loading.value = true
        fetchMoreContacts()
    }

    suspend fun fetchMoreContacts() {
        // With no page left this returns before loading is cleared.
        val page = nextPage ?: return
        runCatching { api.getFriends(UserReferralRepositoryImpl.SERVICE, page) }
            .onSuccess { result ->
                friends += result.friends.orEmpty()
                nextPage = result.nextPage
                // The quota is stored before the list is rebuilt so the buttons use it; the footer
                // is shown only when a page carries a quota.
                result.quota?.let { quota.value = it; footer.value = Event(true) }
                // E.g. 20 friends fetched with nextPage 2 gives 21 items, the last being Loading;
                // with nextPage null there are just the 20.
                contacts.value = uiModels(friends) + if (nextPage != null) listOf(LineFriendContactUiModel.Loading) else emptyList()
                loadMore.value = Event(nextPage != null)
            }
            .onFailure { error.value = Event(it) }
        // Runs after both success and failure, so a failed page still ends the loading state.
        loading.value = false
    }

    /** The LINE account the user just signed in with becomes the one whose friends are listed. */
    suspend fun linkLineAccount(profile: LineProfile) {
        // A successful link reloads the list from page 0.
        runCatching { api.linkLineAccount(UserReferralRepositoryImpl.SERVICE, profile) }
            .onSuccess { fetchInitialContacts() }
            .onFailure { error.value = Event(it) }
    }

    fun onFilter(query: String) {
        contactFilter.value = Event(query)
    }

    fun filter(query: String) {
        // Case-insensitive substring match on the trimmed query, e.g. "an" matches "Ann" and
        // "Dan"; a missing name is treated as empty, and results carry no Loading item.
        search.value = Event(uiModels(friends.filter { it.displayName.orEmpty().contains(query.trim(), ignoreCase = true) }))
    }

    suspend fun invite(mid: String) {
        // The request carries a one-element list holding this friend's mid.
        runCatching { repository.inviteFriend(InviteFriendRequest(listOf(mid))) }
            .onSuccess { response ->
                val index = friends.indexOfFirst { it.mid == mid }
                // The friend is rebuilt with invited set to true; a mid not among the fetched
                // friends leaves the list unchanged.
                if (index >= 0) friends[index] = friends[index].let { Friend(it.mid, it.displayName, it.pictureUrl, true) }
                // The new quota is stored before the rebuild, so using the last invitation
                // (dailyRemaining 1 to 0) disables every invite button.
                response?.quota?.let { quota.value = it }
                contacts.value = uiModels(friends) + if (nextPage != null) listOf(LineFriendContactUiModel.Loading) else emptyList()
                // When the mid was not found, index is -1, getOrNull gives null and the message
                // names an empty string.
                contactsEvent.value = Event(context.getString(R.string.invite_friend_invited, friends.getOrNull(index)?.displayName.orEmpty()))
            }
            .onFailure { error.value = Event(it) }
    }

    private fun uiModels(list: List<Friend>): List<LineFriendContactUiModel> {
        // An unknown quota counts as 0, so every button stays disabled until a quota arrives.
        val left = quota.value?.dailyRemaining ?: 0
        return list.map { friend ->
            LineFriendContactUiModel.InviteContact(
                mid = friend.mid,
                profileImage = LineFriendContactUiModel.ImageResource(friend.pictureUrl),
                title = friend.displayName,
                buttonText = context.getString(if (friend.invited) R.string.invite_friend_invited_button else R.string.invite_friend_invite_button),
                isActionButtonEnabled = !friend.invited && left > 0,
            )
        }
    }
}
