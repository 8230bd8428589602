/*
 * Drives the consent update screen through LiveData and the loading StateFlow. loadConsent stores
 * the fetched response, and onAgreeClicked later reuses it to build the request, so agreeing does
 * nothing until a load has succeeded. The checkbox toggles both the agree-button state and its
 * icon. Failures in either network call surface as a one-shot ErrorDialog, and loading is reset in
 * finally either way.
 */
package com.elmedex.linemanshared.feature.consent.presenter

import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedex.base.presentation.event.Event
import com.elmedex.linemanshared.common.base.BaseObservables
import com.elmedex.linemanshared.data.model.api.consents.ConsentsRequest
import com.elmedex.linemanshared.data.model.api.consents.ConsentsResponse
import com.elmedex.linemanshared.data.model.realms.RealmHelper
import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.elmedex.linemanshared.data.repository.api.consents.ConsentRemoteDataSource
import com.linecorp.linemanth.R
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableSharedFlow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.launch
import retrofit2.http.GET

/**
 * The consent update gate: shows the current terms of service and privacy policy versions, lets
 * the user agree once the box is ticked, saves the agreement on the backend, then asks for the PDPA
 * consent; the gate closes when the PDPA screen answers.
 */
class UserConsentUpdatePresenter : ViewModel(), BaseObservables {

    class ErrorDialog(val title: String, val message: String, val positive: String)

    /**
     * A local Retrofit interface for the consents list, created from the shared ApiClient retrofit
     * on each load.
     */
    internal interface ConsentListApi {
        @GET("account/v1/consents")
        suspend fun getConsents(): ConsentsResponse
    }

    private val _loading = MutableStateFlow(false)
    override val loading: StateFlow<Boolean> = _loading
    override val messages: Flow<String> = MutableSharedFlow()

    private val message = MutableLiveData<CharSequence>()
    private val checked = MutableLiveData(false)
    private val icon = MutableLiveData(R.drawable.checkbox_off)
    private val updated = MutableLiveData<Unit>()
    private val pdpaRequested = MutableLiveData<Event<Unit>>()
    private val error = MutableLiveData<Event<ErrorDialog>>()
    /**
     * Null until loadConsent succeeds; onAgreeClicked returns early while it is null.
     */
    private var consents: ConsentsResponse? = null

    fun consentMessage(): LiveData<CharSequence> = message
    fun checkboxIcon(): LiveData<Int> = icon
    fun agreeButtonEnabled(): LiveData<Boolean> = checked
    fun consentUpdated(): LiveData<Unit> = updated
    fun pdpaConsentRequested(): LiveData<Event<Unit>> = pdpaRequested
    fun errorDialog(): LiveData<Event<ErrorDialog>> = error

    fun onViewStarted() {}

    fun loadConsent() {
        viewModelScope.launch {
            _loading.value = true
            try {
                val response = ApiClient.getInstance().retrofit().create(ConsentListApi::class.java).getConsents()
                consents = response
                // Terms entries come before privacy entries, and each type's underscores become
                // spaces. For example, a terms_of_service entry at version 2 reads "terms of
                // service (version 2)", and several entries are joined with " and ".
                message.value = "We have updated " + response.getConsentRequestByType(TERMS).plus(response.getConsentRequestByType(PRIVACY))
                    .joinToString(" and ") { "${it.type!!.replace('_', ' ')} (version ${it.version})" } + ". Please read and agree to continue."
            } catch (e: Exception) {
                error.value = Event(ErrorDialog("Something went wrong", e.message ?: "Please try again.", "OK"))
            } finally {
                _loading.value = false
            }
        }
    }

    fun onCheckboxClicked() {
        // A null value counts as unticked, so the first click ticks the box.
        val now = checked.value != true
        checked.value = now
        icon.value = if (now) R.drawable.checkbox_on else R.drawable.checkbox_off
    }

    fun onAgreeClicked() {
        // Each guard returns silently: no loaded consents, no stored user id, or an unticked box;
        // loading is not shown in those cases.
        val response = consents ?: return
        val userId = RealmHelper.getUserId() ?: return
        if (checked.value != true) return
        viewModelScope.launch {
            _loading.value = true
            try {
                // The same terms and privacy entries shown in the message are sent back, built
                // from the stored response rather than a fresh load.
                val request = ConsentsRequest(response.getConsentRequestByType(TERMS) + response.getConsentRequestByType(PRIVACY))
                ApiClient.getInstance().retrofit().create(ConsentRemoteDataSource::class.java).updateUserConsents(userId, request)
                pdpaRequested.value = Event(Unit)
            } catch (e: Exception) {
                error.value = Event(ErrorDialog("Something went wrong", e.message ?: "Please try again.", "OK"))
            } finally {
                _loading.value = false
            }
        }
    }

    /** The gate closes whatever the PDPA screen answered: the consents are already saved. */
    fun onPdpaConsentResult(resultCode: Int) {
        updated.value = Unit
    }

    fun onErrorDialogDismissed() {}

    private companion object {
        const val TERMS = "terms_of_service"
        const val PRIVACY = "privacy_policy"
    }
}
