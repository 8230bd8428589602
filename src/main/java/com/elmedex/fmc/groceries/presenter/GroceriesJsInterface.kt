package com.elmedex.fmc.groceries.presenter

import android.webkit.JavascriptInterface
import android.webkit.WebView
import com.google.gson.Gson

/**
 * The bridge the grocery site calls as `android.*`: its requests go to the listener, and answers go
 * back to the page by calling the JavaScript callback it named with the answer as JSON.
 */
class GroceriesJsInterface(private val gson: Gson, private val webView: WebView, private val listener: Listener) {

    interface Listener {
        fun onPageLoaded(url: String?, isHome: Boolean)
        fun onGetAccessToken(accountId: String?, successCallback: String, errorCallback: String)
        fun onGetCurrentLocation(successCallback: String, errorCallback: String)
        fun onGetDeviceInfo(successCallback: String, errorCallback: String?)
        fun onReceiveEvent(eventName: String?)
    }

    @JavascriptInterface
    fun pageLoaded(url: String?, isHome: Boolean) = listener.onPageLoaded(url, isHome)

    @JavascriptInterface
    fun getAccessToken(accountId: String?, successCallback: String, errorCallback: String) =
        listener.onGetAccessToken(accountId, successCallback, errorCallback)

    @JavascriptInterface
    fun getCurrentLocation(successCallback: String, errorCallback: String) =
        listener.onGetCurrentLocation(successCallback, errorCallback)

    @JavascriptInterface
    fun getDeviceInfo(successCallback: String, errorCallback: String?) =
        listener.onGetDeviceInfo(successCallback, errorCallback)

    @JavascriptInterface
    fun sendEvent(eventName: String?) = listener.onReceiveEvent(eventName)

    /** Calls the page's function named callback with result as JSON, on the main thread. */
    fun sendResult(callback: String, result: Any) {
        val script = "$callback(${gson.toJson(result)})"
        webView.post { webView.evaluateJavascript(script, null) }
    }

    /** Asks the page to close what it shows (it answers with pageLoaded once back home). */
    fun sendClose() {
        webView.post { webView.evaluateJavascript("window.onAppClose && window.onAppClose()", null) }
    }
}
