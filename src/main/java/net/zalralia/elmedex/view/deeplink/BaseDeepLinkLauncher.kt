package net.zalralia.elmedex.view.deeplink

import android.net.Uri
import androidx.fragment.app.FragmentActivity
import com.elmedex.base.domain.executor.CoroutineDispatcherProvider
import com.elmedex.linemandeeplink.processor.ActionDeepLinkProcessor
import com.elmedex.linemandeeplink.processor.NavigationDeepLinkProcessor
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

/**
 * Opens a link: resolves it first when the backend must say where it points, marks it as coming
 * from inside or outside the app, stores where the tap came from, then runs the link's action
 * commands and the command that opens its screen.
 */
abstract class BaseDeepLinkLauncher(
    private val actionDeepLinkProcessor: ActionDeepLinkProcessor,
    private val navigationDeepLinkProcessor: NavigationDeepLinkProcessor,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val deeplinkLauncherHelper: DeeplinkLauncherHelper,
) {
    abstract val isExternal: Boolean

    abstract fun setStoreClickSource(sourceId: String)

    fun navigate(activity: FragmentActivity, deepLink: String) = launch(activity, Uri.parse(deepLink), false)

    fun launch(activity: FragmentActivity, uri: Uri, noStack: Boolean = false) {
        CoroutineScope(dispatcherProvider.main()).launch {
            val resolved = deeplinkLauncherHelper.getResolveDeeplink(uri, activity, null) ?: return@launch
            val link = deeplinkLauncherHelper.getAppendExternalParam(resolved, isExternal)
            setStoreClickSource(link.toString())
            actionDeepLinkProcessor.process(activity, link, noStack)
            navigationDeepLinkProcessor.process(activity, link, noStack)
        }
    }
}
