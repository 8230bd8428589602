package com.elmedex.linemanshared.feature.consent.presenter

import android.app.Activity
import androidx.lifecycle.ViewModel
import androidx.lifecycle.viewModelScope
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSClickSource
import com.elmedex.linemanshared.data.DataResult
import com.elmedex.linemanshared.data.model.api.pdpa.PdpaData
import com.elmedex.linemanshared.data.model.api.pdpa.PdpaVersion
import com.elmedex.linemanshared.data.model.realms.RealmHelper
import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.elmedex.linemanshared.feature.consent.usecase.ConsentFeature
import kotlinx.coroutines.channels.Channel
import kotlinx.coroutines.flow.Flow
import kotlinx.coroutines.flow.MutableStateFlow
import kotlinx.coroutines.flow.StateFlow
import kotlinx.coroutines.flow.receiveAsFlow
import kotlinx.coroutines.launch
import net.zalralia.elmedex.view.login.data.remote.LoginRemoteDataSource

/**
 * The PDPA consent form: loads the consent document's page; once the user has scrolled to its end
 * the accept button is enabled, and accepting records the consent on the backend and answers OK.
 */
class UserConsentViewModel(private val consentFeature: ConsentFeature) : ViewModel() {

    private val urls = Channel<String>(Channel.BUFFERED)
    val urlFlow: Flow<String> = urls.receiveAsFlow()

    private val results = Channel<Int>(Channel.BUFFERED)
    val resultFlow: Flow<Int> = results.receiveAsFlow()

    private val acceptEnabled = MutableStateFlow(false)
    val acceptEnabledFlow: StateFlow<Boolean> = acceptEnabled

    /** Where the form was opened from; kept for the consent request's log line. */
    private var clickSource: TSClickSource? = null
    private var documentRequested = false

    /** Loads the document page once, however often the screen starts. */
    fun start() {
        if (documentRequested) return
        documentRequested = true
        consentFeature.runJob(ConsentFeature.DocumentJob(PDPA)) { result ->
            when (result) {
                is DataResult.Success -> urls.trySend(result.data)
                is DataResult.Error -> documentRequested = false
            }
        }
    }

    fun setClickSource(source: TSClickSource?) {
        clickSource = source
    }

    fun onScrolledToEnd() {
        acceptEnabled.value = true
    }

    fun onAcceptClicked() {
        val userId = RealmHelper.getUserId() ?: return
        acceptEnabled.value = false
        viewModelScope.launch {
            try {
                ApiClient.getInstance().retrofit().create(LoginRemoteDataSource::class.java)
                    .updateUserPDPA(userId, PdpaVersion(mapOf(PDPA to PdpaData(PDPA_VERSION, true))))
                results.trySend(Activity.RESULT_OK)
            } catch (e: Exception) {
                android.util.Log.w("UserConsent", "consent from ${clickSource?.default} not recorded", e)
                acceptEnabled.value = true
            }
        }
    }

    private companion object {
        const val PDPA = "pdpa"
        const val PDPA_VERSION = 1.0
    }
}
