package moreviewmodel

import android.content.Context
import androidx.core.app.NotificationManagerCompat
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedex.base.presentation.event.Event
import com.elmedex.linemanshared.feature.main.page.more.data.MoreRepository
import com.elmedex.linemanshared.feature.main.page.more.data.model.MoreItem
import com.elmedex.linemanshared.feature.main.page.more.presentation.ActivityDestination
import com.elmedex.linemanshared.feature.main.page.more.presentation.AnalyticsPlatformData
import com.elmedex.linemanshared.feature.main.page.more.presentation.ExternalDestination
import com.elmedex.linemanshared.feature.main.page.more.presentation.ModalAction
import com.elmedex.linemanshared.feature.main.page.more.presentation.MoreSectionModel
import com.elmedex.linemanshared.feature.main.page.more.presentation.MoreUiState
import com.elmedex.linemanshared.feature.main.page.more.presentation.MoreUserProfile
import com.elmedex.linemanshared.feature.main.page.more.presentation.NavigationDestination
import com.elmedex.linemanshared.feature.main.page.more.presentation.SubActionPopUpModel
import com.elmedex.linemanshared.feature.main.page.more.presentation.TextSegment
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickTarget
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import com.linecorp.linemanth.android.base.local.preference.user.ElmeDexCredentialDao
import kotlinx.coroutines.launch

/**
 * The More tab: whether the user is signed in (a stored access token), the rows the backend lists
 * (help, terms ...) after the tab's own rows, and where a tapped row leads: a row with a web address
 * opens it in the app, an own row its screen of the main graph.
 */
class MoreViewModel(
    private val context: Context,
    private val moreRepository: MoreRepository,
) : ViewModel() {

    private val _uiState = MutableLiveData<MoreUiState>(MoreUiState.Loading)
    val uiState: LiveData<MoreUiState> = _uiState
    val headerStatus = MutableLiveData<Boolean>()
    val moreList = MutableLiveData<MoreSectionModel.Registered>()

    val activityNavigation = MutableLiveData<Event<ActivityDestination>>()
    val internalNavigation = MutableLiveData<Event<NavigationDestination>>()
    val externalNavigation = MutableLiveData<Event<ExternalDestination>>()
    val modalAction = MutableLiveData<Event<ModalAction>>()
    val toastMessage = MutableLiveData<Event<List<TextSegment.Static>>>()
    val warningMessage = MutableLiveData<Event<String>>()
    val subActionPopUp = MutableLiveData<Event<SubActionPopUpModel?>>()
    val genericTracking = MutableLiveData<Event<AnalyticsPlatformData>>()
    val notificationAccepted = MutableLiveData<Event<Boolean>>()

    private val logoutRow = MoreItem("logout", context.getString(R.string.popup_logout_capital))

    /** The tab's own rows (no web address), each with the screen of the main graph it opens. */
    private val ownRows = mapOf(
        MoreItem("address_book", context.getString(R.string.more_address_book)) to NavigationDestination.AddressBook,
        MoreItem("payment_methods", context.getString(R.string.more_payment_methods)) to NavigationDestination.PaymentMethods,
        MoreItem("referral", context.getString(R.string.more_referral)) to NavigationDestination.RdReference,
        MoreItem("settings", context.getString(R.string.settings_title)) to NavigationDestination.Settings,
        logoutRow to NavigationDestination.Logout,
    )

    /** The backend's rows; the tab lists its own rows first and, for a signed-in user, log out last. */
    private var menu: List<MoreItem> = emptyList()
    private val items: List<MoreItem>
        get() = ownRows.keys.filter { it != logoutRow } + menu + listOfNotNull(logoutRow.takeIf { isRegistered() })
    private var notificationsOn: Boolean? = null

    private fun isRegistered(): Boolean = !ElmeDexCredentialDao(context).accessToken.isNullOrEmpty()

    fun refreshProfile() {
        val profile = MoreUserProfile(items)
        val registered = isRegistered()
        _uiState.value = if (registered) MoreUiState.Registered(profile) else MoreUiState.Unregistered(profile)
        headerStatus.value = !registered
    }

    /** Tells the trackers when the user turned the app's notifications on or off since the last look. */
    fun checkNotificationPermission() {
        val on = NotificationManagerCompat.from(context).areNotificationsEnabled()
        if (notificationsOn != null && notificationsOn != on) notificationAccepted.value = Event(on)
        notificationsOn = on
    }

    fun loadMoreList() {
        viewModelScope.launch {
            runCatching { moreRepository.getMoreList() }
                .onSuccess { list ->
                    menu = list
                    moreList.value = MoreSectionModel.Registered(items)
                }
                .onFailure { toastMessage.value = Event(listOf(TextSegment.Static(it.message ?: it.toString()))) }
        }
    }

    fun onItemClicked(itemId: String, title: String, subtitle: String?) {
        val item = items.firstOrNull { it.id == itemId } ?: return
        genericTracking.value = Event(AnalyticsPlatformData(TSScreen.MORE, TSClickTarget(default = itemId)))
        ownRows[item]?.let { internalNavigation.value = Event(it) }
        val url = item.url ?: return
        activityNavigation.value = Event(ActivityDestination.InternalWebView(url, title))
    }

    /** A signed-in user's header opens the profile, a guest's the sign-up / log-in screen. */
    fun onProfileHeaderSelected() {
        genericTracking.value = Event(AnalyticsPlatformData(TSScreen.MORE, TSClickTarget(default = "profile")))
        internalNavigation.value = Event(if (isRegistered()) NavigationDestination.Profile else NavigationDestination.Register)
    }
}
