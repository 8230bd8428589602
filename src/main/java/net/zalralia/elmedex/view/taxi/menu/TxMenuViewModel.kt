package net.zalralia.elmedex.view.taxi.menu

import android.app.Activity
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elmedex.linemanshared.common.common.library.remoteconfig.RemoteConfigTools
import com.elmedex.linemanshared.data.model.ZendeskFormIds
import com.elmedex.linemanshared.data.model.realms.RealmHelper
import com.elmedex.linemanshared.feature.cs.CsUiModel
import com.elmedex.taxi.user.model.TaxiUserStatus
import com.linecorp.linemanth.android.functional.navigation.NavigationController
import net.zalralia.elmedex.view.taxi.common.loader.TxStatusLoader

/**
 * Decides how the taxi menu's support entry goes on, from the user's taxi status: with a trip in
 * progress the user is asked to chat about it; without one the support chat opens; when the status
 * can't be had, a support message saying why is shown.
 */
class TxMenuViewModel(
    private val navigationController: NavigationController,
    private val remoteConfig: RemoteConfigTools,
    private val messageTitle: String,
    private val messageBody: String,
    private val okText: String,
) : ViewModel() {

    private val openChatSupport = MutableLiveData<Unit>()
    private val contactChat = MutableLiveData<Unit>()
    private val csDialog = MutableLiveData<CsUiModel>()
    private var tripId: String? = null

    fun openChatSupportEvents(): LiveData<Unit> = openChatSupport
    fun contactChatEvents(): LiveData<Unit> = contactChat
    fun csDialogEvents(): LiveData<CsUiModel> = csDialog

    fun onContactSupportClicked() {
        val loader = TxStatusLoader()
        loader.listener = {
            val status = loader.status
            when {
                loader.hasError() -> csDialog.value = CsUiModel(messageTitle, loader.errorMessage ?: messageBody, okText)
                status?.userStatus == TaxiUserStatus.ON_PROGRESS.name -> {
                    tripId = status.trip?.tripId
                    contactChat.value = Unit
                }
                else -> openChatSupport.value = Unit
            }
        }
        loader.load()
    }

    /** Opens the support chat about the trip in progress, starting with [message]. */
    fun openChatWithMessage(activity: Activity, message: String) {
        val formIds = remoteConfig.get(RemoteConfigTools.RemoteConfigKey.CS_ZENDESK_FORM_IDS, ZendeskFormIds::class.java)?.formIds
        navigationController.openChat(activity, tripId, message, formIds, null, "TAXI", RealmHelper.getUserProfile()?.referenceId)
    }
}
