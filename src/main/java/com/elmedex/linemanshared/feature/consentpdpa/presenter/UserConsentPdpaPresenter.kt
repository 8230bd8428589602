/*
 * Backs the PDPA prompt with a loading StateFlow and two one-shot SharedFlows. skipFillInfo needs
 * a stored user id, then posts the PDPA entry as not consented. Success emits closeScreenEvent,
 * failure emits an ErrorDialog, and loading is cleared in either case. The four screen hooks only
 * send analytics through the tracker, each with a single parameter.
 */
package com.elmedex.linemanshared.feature.consentpdpa.presenter

import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedex.linemanshared.common.base.BaseObservables
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.SharedTSParams.TSParamKey
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSEvent
import com.elmedex.linemanshared.common.common.library.analytics.ts.domain.TsEventSender
import com.elmedex.linemanshared.data.model.api.pdpa.PdpaData
import com.elmedex.linemanshared.data.model.api.pdpa.PdpaVersion
import com.elmedex.linemanshared.data.model.realms.RealmHelper
import com.elmedex.linemanshared.data.repository.api.ApiClient
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import net.zalralia.elmedex.view.login.data.remote.LoginRemoteDataSource

/**
 * The PDPA consent prompt: skipping records on the backend that the user gave no PDPA consent
 * (this version) and closes the prompt; a failure shows an error dialog.
 */
class UserConsentPdpaPresenter(private val tracker: TsEventSender) : ViewModel(), BaseObservables {

    class ErrorDialog(val title: String, val message: String, val positive: String)

    private val _loading = MutableStateFlow(false)
    override val loading: StateFlow<Boolean> = _loading
    override val messages: Flow<String> = MutableSharedFlow()

    /**
     * extraBufferCapacity 1 lets tryEmit succeed without a suspended collector. With no subscriber
     * at that moment, the value is dropped, because a SharedFlow without replay keeps nothing for
     * later subscribers.
     */
    private val _closeScreenEvent = MutableSharedFlow<Unit>(extraBufferCapacity = 1)
    val closeScreenEvent: Flow<Unit> = _closeScreenEvent
    private val _errorDialogEvent = MutableSharedFlow<ErrorDialog>(extraBufferCapacity = 1)
    val errorDialogEvent: Flow<ErrorDialog> = _errorDialogEvent

    fun skipFillInfo() {
        // Without a stored user id this returns before loading starts, so nothing is shown or
        // sent.
        val userId = RealmHelper.getUserId() ?: return
        viewModelScope.launch {
            _loading.value = true
            try {
                ApiClient.getInstance().retrofit().create(LoginRemoteDataSource::class.java)
                    .updateUserPDPA(userId, PdpaVersion(mapOf(PDPA to PdpaData(PDPA_VERSION, false))))
                _closeScreenEvent.tryEmit(Unit)
            } catch (e: Exception) {
                _errorDialogEvent.tryEmit(ErrorDialog("Something went wrong", e.message ?: "Please try again.", "OK"))
            } finally {
                _loading.value = false
            }
        }
    }

    fun onScreenCreated() = track(TSEvent.VIEW, TSParamKey.SCREEN, "pdpa_consent")
    fun onSkipFillInfoClicked() = track(TSEvent.CLICK, TSParamKey.CLICK_TARGET, "pdpa_skip")
    fun onConsentClicked() = track(TSEvent.CLICK, TSParamKey.CLICK_TARGET, "pdpa_consent")
    fun onErrorDialogConfirmed() = track(TSEvent.CLICK, TSParamKey.CLICK_TARGET, "pdpa_error_ok")

    /**
     * Every event carries exactly one key, with the same string filling each slot of value.
     */
    private fun track(event: TSEvent, key: TSParamKey, value: String) =
        tracker.send(event, mapOf(key to TsEventSender.value(value, value, value, value, value, value)))

    private companion object {
        const val PDPA = "pdpa"
        const val PDPA_VERSION = 1.0
    }
}
