/*
 * Handles a transportation order deep link by reading the order id from the URI path, fetching
 * that order's status, and building the order screen intent from the result. The task is then
 * rebuilt: the calling activity's affinity group is finished, the main deep link screen is started
 * as the stack base, and the order screen is launched on top. The `flags` set in
 * `onHandleHasStack` feed that base intent, while `onHandleNoStack` starts the base screen on its
 * own.
 */
package com.elmedex.linemandeeplink.command.transportation

import core.Result
import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.FragmentActivity
import com.elmedex.base.domain.executor.CoroutineDispatcherProvider
import com.elmedex.linemandeeplink.command.BaseDeepLinkCommand
import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import order.TransportationOrderStatus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import usecase.TransportationOrderStatusUseCase

class TransportationOrderDetailDeepLinkCommand(
    private val context: Context,
    private val deepLinkMatcher: DeepLinkMatcher,
    private val navigationBuilder: NavigationBuilder,
    private val getTransportationOrderStatusUseCase: TransportationOrderStatusUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : BaseDeepLinkCommand() {
    companion object {
        val TAG = "TransportationOrderDetailDeepLinkCommand"
    }

    override fun matches(uri: Uri): Boolean = deepLinkMatcher.matches(tag(), uri)

    override fun execute(tag: String, activity: FragmentActivity?, noStack: Boolean, uri: Uri) {
        super.execute(tag, activity, noStack, uri)

        // Everything below runs on the main dispatcher, so the `navigationBuilder` and activity
        // calls happen on the UI thread.
        CoroutineScope(dispatcherProvider.main()).launch {

            // The third path segment is the id, e.g. `/x/y/123` gives "123". With fewer segments
            // it is null, so the use case gets "" while the screen builder still gets null.
            val orderId = uri.pathSegments?.getOrNull(2)
            // A missing `rating` parameter means false, and so does "false" or "0". Any other
            // value means true.
            val isShowRating = uri.getBooleanQueryParameter("rating", false)
            val analyticScreen =
                if (isExternalDeeplink(uri)) TSScreen.EXTERNAL_LINK.default else TSScreen.HOME_SERVICE_SELECTION.default

            val intent = when (
                val resp = getTransportationOrderStatusUseCase.execute(TransportationOrderStatusUseCase.Request(orderId.orEmpty()))
            ) {
                is Result.Success -> {
                    val status = resp.value.status
                    // A null status counts as not completed.
                    val isCompleted = status?.run { isOrderCompleted(status) } ?: false
                    navigationBuilder.buildTransportationOngoingActivity(
                        context,
                        orderId,
                        isCompleted,
                        analyticScreen,
                        isShowRating
                    )
                }
                is Result.Failure -> {
                    // If the status lookup fails, the screen opens as not completed and rating is
                    // never shown, whatever the query said.
                    navigationBuilder.buildTransportationOngoingActivity(
                        context,
                        orderId,
                        false,
                        analyticScreen,
                        false
                    )
                }
            }

            // The caller's task is cleared before the new stack starts, so back from the order
            // screen leads to the main screen.
            activity?.finishAffinity()
            TaskStackBuilder.create(context).apply {
                // The plain main screen goes under the ride screen. The flags come from the stack
                // handling, e.g. CLEAR_TOP when onHandleHasStack ran first.
                navigationBuilder.buildDeepLinkIntent(flags = flags).let(::addNextIntent)
                startActivities()
            }
            // Open the order screen after the rebuilt task stack has been started
            launch {
                // This inner coroutine is queued on the main dispatcher, so it runs only after the
                // outer block returns. If `activity` is null, no order screen is opened.
                activity?.startActivity(intent)
            }
        }
    }

    override fun tag(): String {
        return TAG
    }

    /**
     * `UNSPECIFIED` is grouped with the terminal states, so an unknown status opens the screen as
     * completed.
     */
    private fun isOrderCompleted(status: TransportationOrderStatus): Boolean {
        return status == TransportationOrderStatus.COMPLETED ||
            status == TransportationOrderStatus.CANCELED ||
            status == TransportationOrderStatus.EXPIRED ||
            status == TransportationOrderStatus.UNSPECIFIED
    }

    override fun onHandleHasStack() {
        super.onHandleHasStack()
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    }

    override fun onHandleNoStack() {
        super.onHandleNoStack()
        // Only the main deep link screen is started here, with the builder's default flags.
        TaskStackBuilder.create(context).apply {
            navigationBuilder.buildDeepLinkIntent().let(::addNextIntent)
        }.startActivities()
    }
}
