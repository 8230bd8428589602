/*
 * Deep link launcher for external links. It passes its processors, dispatcher provider and helper
 * straight to BaseDeepLinkLauncher and reports isExternal as true. When asked to store a click
 * source, it records the external-link screen and click target together with the given id in
 * ClickSourceDao.
 */
package net.zalralia.elmedex.view.deeplink

import com.linecorp.linemanth.android.base.data.model.analytics.TSClickTarget
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import com.elmedex.base.domain.executor.CoroutineDispatcherProvider
import com.elmedex.linemandeeplink.processor.ActionDeepLinkProcessor
import com.elmedex.linemandeeplink.processor.NavigationDeepLinkProcessor
import com.elmedex.linemanshared.feature.main.page.home.data.local.ClickSourceDao

class ExternalDeepLinkLauncher(
    actionDeepLinkProcessor: ActionDeepLinkProcessor,
    navigationDeepLinkProcessor: NavigationDeepLinkProcessor,
    dispatcherProvider: CoroutineDispatcherProvider,
    deeplinkLauncherHelper: DeeplinkLauncherHelper,
    private val clickSourceDao: ClickSourceDao
) : BaseDeepLinkLauncher(
    actionDeepLinkProcessor = actionDeepLinkProcessor,
    navigationDeepLinkProcessor = navigationDeepLinkProcessor,
    dispatcherProvider = dispatcherProvider,
    deeplinkLauncherHelper = deeplinkLauncherHelper,
) {
    override val isExternal: Boolean = true

    /**
     * Screen and target are fixed to EXTERNAL_LINK; only the id varies between calls.
     */
    override fun setStoreClickSource(sourceId: String) {
        clickSourceDao.clickSourceScreen = TSScreen.EXTERNAL_LINK
        clickSourceDao.clickTarget = TSClickTarget.EXTERNAL_LINK
        clickSourceDao.clickSourceId = sourceId
    }
}
