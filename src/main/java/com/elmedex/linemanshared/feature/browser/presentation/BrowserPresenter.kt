package com.elmedex.linemanshared.feature.browser.presentation

import android.net.Uri
import androidx.lifecycle.LiveData
import androidx.lifecycle.MutableLiveData
import androidx.lifecycle.ViewModel
import com.elmedex.linemanshared.data.repository.api.ApiClient
import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher

/**
 * What the in-app browser does with the links its page opens: mail, phone and intent links go to
 * other apps, app links are launched in the app (a callback link closes the browser with its
 * result), other links open outside. A start url without a host is a page of the app's backend.
 */
class BrowserPresenter(private val deepLinkMatcher: DeepLinkMatcher) : ViewModel() {

    private val sendEmail = MutableLiveData<Uri>()
    private val callPhone = MutableLiveData<String>()
    private val openIntent = MutableLiveData<String>()
    private val openUri = MutableLiveData<Uri>()
    private val launchDeepLink = MutableLiveData<Uri>()
    private val finish = MutableLiveData<Boolean>()

    fun sendEmailEvent(): LiveData<Uri> = sendEmail
    fun callPhoneEvent(): LiveData<String> = callPhone
    fun openIntentEvent(): LiveData<String> = openIntent
    fun openUriEvent(): LiveData<Uri> = openUri
    fun launchDeepLinkEvent(): LiveData<Uri> = launchDeepLink
    fun finishEvent(): LiveData<Boolean> = finish

    fun resolveStartUrl(url: String): String =
        if (Uri.parse(url).scheme != null) url else ApiClient.getInstance().baseUrl.trimEnd('/') + "/" + url.trimStart('/')

    /** An app link the page opened: launched, unless it is the page's callback. */
    fun onDeepLinkUri(uri: Uri) {
        if (deepLinkMatcher.getUriType(uri) != DeepLinkMatcher.UriType.CALLBACK) launchDeepLink.value = uri
    }

    /** The page is done: `success=true` closes the browser with OK, anything else as failed. */
    fun onCallbackUri(uri: Uri) {
        finish.value = uri.getBooleanQueryParameter("success", false)
    }

    fun onMailTo(url: String) {
        sendEmail.value = Uri.parse(url)
    }

    fun onTel(url: String) {
        callPhone.value = url.removePrefix("tel:")
    }

    fun onIntentUrl(url: String) {
        openIntent.value = url
    }

    fun onExternalUrl(url: String) {
        openUri.value = Uri.parse(url)
    }

    /** The app's own pages learn that they are shown inside the app. */
    fun buildUserAgent(startUrl: String, currentUserAgent: String): String =
        if (Uri.parse(resolveStartUrl(startUrl)).host == Uri.parse(ApiClient.getInstance().baseUrl).host) "$currentUserAgent ElmeDex/10.0.1"
        else currentUserAgent
}
