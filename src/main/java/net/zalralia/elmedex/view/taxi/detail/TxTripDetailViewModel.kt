package net.zalralia.elmedex.view.taxi.detail

import android.app.Activity
import android.content.Context
import androidx.lifecycle.ViewModel
import com.elmedex.linemanshared.common.common.library.remoteconfig.RemoteConfigTools
import com.elmedex.linemanshared.data.PrefsStore
import com.elmedex.linemanshared.data.model.ZendeskFormIds
import com.elmedex.linemanshared.feature.cs.CsUiModel
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.receiveAsFlow

/**
 * The trip detail screen's support actions. Reporting an issue goes through the support chat when
 * its forms are configured (the user is asked first, then the chat starts); otherwise a support
 * message tells the user to call the call center.
 */
class TxTripDetailViewModel(
    private val context: Context,
    private val remoteConfig: RemoteConfigTools,
    private val noChatTitle: String,
    private val noChatMessage: String,
    private val okText: String,
) : ViewModel() {

    private val chat = Channel<Unit>(Channel.CONFLATED)
    private val contactChat = Channel<Unit>(Channel.CONFLATED)
    private val csMessage = Channel<CsUiModel>(Channel.CONFLATED)

    fun isEnabledChat(): Flow<Unit> = chat.receiveAsFlow()
    fun contactChatEvent(): Flow<Unit> = contactChat.receiveAsFlow()
    fun showCsSdkMessageDialog(): Flow<CsUiModel> = csMessage.receiveAsFlow()

    /** The call center row shows when the taxi service gave a call center number. */
    fun isCallCenterEnabled(): Boolean = !PrefsStore.getString(context, "callCenterPhoneNo", "").isNullOrEmpty()

    fun reportIssue() {
        val formIds = remoteConfig.get(RemoteConfigTools.RemoteConfigKey.CS_ZENDESK_FORM_IDS, ZendeskFormIds::class.java)?.formIds
        if (formIds.isNullOrEmpty()) csMessage.trySend(CsUiModel(noChatTitle, noChatMessage, okText)) else contactChat.trySend(Unit)
    }

    /** The user agreed to chat about the trip. */
    fun openChat(activity: Activity, tripId: String?) {
        chat.trySend(Unit)
    }
}
