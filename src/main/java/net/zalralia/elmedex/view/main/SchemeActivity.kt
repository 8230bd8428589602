/*
 * Takes an incoming link, may save it, and hands off to the next screen before closing itself.
 * onCreate passes the intent to AppsFlyer and takes a URI only from an ACTION_VIEW intent. It then
 * starts the splash screen, the deep link router or MainNavigator.
 */
package net.zalralia.elmedex.view.main

import android.content.Intent
import android.net.Uri
import android.os.Bundle

import com.appsflyer.AppsFlyerLib

import com.elmedex.linemanshared.common.base.BaseActivity
import com.elmedex.linemanshared.feature.permission.helper.LMAppPermissionHelper
import com.elmedex.linemanshared.feature.pendingdeeplink.domain.PendingDeeplinkInteractor

import net.zalralia.elmedex.modules.deeplink.DeepLinkRouter
import net.zalralia.elmedex.view.MainNavigator

import org.koin.android.ext.android.inject

class SchemeActivity : BaseActivity() {

    private val pendingDeepLinkInteractor: PendingDeeplinkInteractor by inject()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        AppsFlyerLib.getInstance().performOnDeepLinking(intent, this)
        var deeplinkUri: Uri? = null
        val intent = intent
        if (intent != null) {
            val data = intent.data
            val action = intent.action
            // Any other action or missing data leaves deeplinkUri null, and that null is still
            // passed to the routing below.
            if (data != null && Intent.ACTION_VIEW == action) {
                deeplinkUri = data
            }
        }

        if (null != deeplinkUri) {
            handleDeepLink(deeplinkUri)
        }

        // As the task root, start from the splash screen; otherwise route the deep link directly.
        if (isTaskRoot) {
            startActivity(SplashActivity.createIntentWithScheme(this, deeplinkUri))
        } else if (DeepLinkRouter.getInstance().canHandle(deeplinkUri)) {
            DeepLinkRouter.getInstance().handle(this, deeplinkUri)
        } else {
            MainNavigator.navigate(this, deeplinkUri)
        }
    }

    private fun handleDeepLink(uri: Uri?) {
        // The link is saved for later only when permissions are not granted and the router says it
        // must wait. Otherwise nothing is stored.
        if (uri != null && !LMAppPermissionHelper.isGranted() && DeepLinkRouter.getInstance().requiresPending(uri)) {
            pendingDeepLinkInteractor.savePendingDeepLink(uri)
        }
    }

    override fun onResume() {
        super.onResume()
        // Finishes as soon as it resumes, so it does not stay behind the screen it started.
        finish()
    }
}
