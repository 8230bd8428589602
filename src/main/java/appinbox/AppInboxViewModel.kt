/*
 * Holds the inbox screen's state in LiveData: the selected tab index, the tab list wrapped in
 * events, and the messages read from the Leanplum inbox. Messages are read once when the view
 * model is built, and again on each refreshInbox call. Each Leanplum message becomes an
 * AppInboxUiModel, with its data parsed into AppInboxDetailResponse.
 */
package appinbox

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.map
import com.elmedex.base.presentation.event.Event
import com.elmedex.linemanshared.feature.main.page.app_inbox.data.model.AppInboxDetailResponse
import com.elmedex.linemanshared.feature.main.page.app_inbox.data.model.AppInboxTabModel
import com.elmedex.linemanshared.feature.main.page.app_inbox.presentation.AppInboxUiModel
import com.google.gson.Gson
import com.leanplum.Leanplum
import usecase.GetAppInboxTabsUseCase
import usecase.SelectAppInboxTabUseCase
import usecase.TrackAppInboxTabUseCase

/**
 * The inbox tab: its tabs (set by the screen from the remote settings), the selected one, and the
 * Leanplum inbox's messages, which each tab's page filters by its filter value.
 */
class AppInboxViewModel(
    val getTabsUseCase: GetAppInboxTabsUseCase,
    val trackTabUseCase: TrackAppInboxTabUseCase,
) : ViewModel() {

    /**
     * Starts with no value. The same holder is handed to selectTabUseCase below, so both read and
     * write one selection.
     */
    val selectedTab = MutableLiveData<Int?>()
    val selectTabUseCase = SelectAppInboxTabUseCase(selectedTab)

    var tabs: List<AppInboxTabModel>? = null
    val tabList = MutableLiveData<Event<List<AppInboxTabModel>>>()
    /**
     * Reads each event's content directly, so observers of items get every list posted to tabList.
     */
    val items: LiveData<List<AppInboxTabModel>?> = tabList.map { it.content }

    /**
     * Filled by a Leanplum read while the view model is being built.
     */
    private val _messages = MutableLiveData<List<AppInboxUiModel>>(readInbox())
    val messages: LiveData<List<AppInboxUiModel>> = _messages

    suspend fun refreshInbox() {
        // LiveData.setValue must run on the main thread, so callers must call this from the main
        // dispatcher.
        _messages.value = readInbox()
    }

    private fun readInbox(): List<AppInboxUiModel> = Leanplum.getInbox().allMessages().map { message ->
        val data = message.getData()?.let { runCatching { Gson().fromJson(it.toString(), AppInboxDetailResponse::class.java) }.getOrNull() }
        AppInboxUiModel(message.getMessageId(), message.getTitle(), message.getSubtitle(), message.getImageUrl(), data, message.isRead())
    }
}
