/*
 * Handles deep links for a mart store's see-all category screen by first saving any mart coupon
 * from the link on a background dispatcher, then opening the screen on the main dispatcher. The
 * store id comes from the link's path. The no-stack and has-stack hooks either build a
 * main-then-mart-home task stack or set clear-top flags for the final intent.
 */
package com.elmedex.linemandeeplink.command.mart

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.FragmentActivity
import com.elmedex.base.domain.executor.CoroutineDispatcherProvider as DispatcherProvider
import com.elmedex.linemandeeplink.command.mart.domain.SaveMartCouponFromDeepLinkUseCase
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

internal class MartSeeAllStoreCategoryDeepLinkCommand(val context: Context,
        private val deepLinkMatcher: DeepLinkMatcher,
                                             val navigationBuilder: NavigationBuilder,
                                             val saveMartCouponFromDeepLinkUseCase: SaveMartCouponFromDeepLinkUseCase,
                                             val dispatcherProvider: DispatcherProvider) : BaseMartDeepLinkCommand(context) {

    override fun tag() = TAG

    override fun matches(uri: Uri): Boolean = deepLinkMatcher.matches(TAG, uri)

    override fun execute(tag: String, activity: FragmentActivity?, noStack: Boolean, uri: Uri) {
        super.execute(tag, activity, noStack, uri)
        // The coupon save runs off the main thread in a scope created for each call.
        val scope = CoroutineScope(dispatcherProvider.io())
        scope.launch {
            saveMartCouponFromDeepLinkUseCase.invoke(SaveMartCouponFromDeepLinkUseCase.Param(uri, context))

            // The save completes before this switch, so the screen opens only afterwards.
            withContext(dispatcherProvider.main()){
                // For a path like /a/b/c/123, the segments are [a, b, c, 123] and index 3 gives
                // "123". Shorter paths give null.
                val storeId = uri.pathSegments?.getOrNull(3)
                activity?.startActivity(navigationBuilder.getMartSeeAllStoreCategoryIntent(storeId, flags))
            }

        }
    }

    override fun onHandleNoStack() {
        super.onHandleNoStack()
        // The main screen is pushed first, so going back from mart home reaches it.
        TaskStackBuilder.create(context)
                .addNextIntent(navigationBuilder.getMainIntent())
                .addNextIntent(navigationBuilder.getMartHomeIntent())
                .startActivities()
    }

    override fun onHandleHasStack() {
        super.onHandleHasStack()
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    }

    companion object {
        /**
         * The same name serves as the command's tag and as the matcher key.
         */
        val TAG = MartSeeAllStoreCategoryDeepLinkCommand::class.java.simpleName
    }
}
