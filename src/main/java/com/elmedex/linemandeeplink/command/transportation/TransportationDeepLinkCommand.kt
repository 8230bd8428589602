/*
 * Handles a transportation deep link by starting a main-thread coroutine that first asks whether
 * the user has an ongoing transportation order and, if so, opens that order's screen. When there
 * is no usable order, or the check fails, it asks the kill-switch use case whether this app
 * version may open transportation, then opens either the transportation screen or an in-app update
 * screen. All navigation goes through the passed activity, so a null activity opens nothing.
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
import com.elmedex.linemanshared.data.model.api.feauteflag.TransportationKillSwitchResponse
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import usecase.TransportationCheckOngoingOrderUseCase
import usecase.TransportationKillSwitchUseCase
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TransportationDeepLinkCommand constructor(
    private val context: Context,
    private val deepLinkMatcher: DeepLinkMatcher,
    private val navigationBuilder: NavigationBuilder,
    private val getTransportationKillSwitchUseCase: TransportationKillSwitchUseCase,
    private val getTransportationCheckOngoingOrderUseCase: TransportationCheckOngoingOrderUseCase,
    private val dispatcherProvider: CoroutineDispatcherProvider
) : BaseDeepLinkCommand() {

    /**
     * TAG doubles as the key the matcher uses to recognise this command's links.
     */
    override fun matches(uri: Uri): Boolean = deepLinkMatcher.matches(TAG, uri)

    override fun tag(): String = TAG

    override fun onHandleNoStack() {
        super.onHandleNoStack()
        // Without an existing stack, the home activity is started so the user has somewhere to
        // return to.
        TaskStackBuilder.create(context)
            .addNextIntent(
                navigationBuilder.buildHomeActivity()
            ).startActivities()
    }

    override fun onHandleHasStack() {
        super.onHandleHasStack()
        // With a stack, only the clear-top flag is set for the base class to use.
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    }

    override fun execute(tag: String, activity: FragmentActivity?, noStack: Boolean, uri: Uri) {
        super.execute(tag, activity, noStack, uri)
        // The main dispatcher keeps the startActivity calls on the main thread.
        CoroutineScope(dispatcherProvider.main()).launch {
            // The screen passed to the ongoing-order screen is EXTERNAL_LINK for external links
            // and HOME_SERVICE_SELECTION for all others.
            val sourceScreen =
                if (isExternalDeeplink(uri)) {
                    TSScreen.EXTERNAL_LINK.default
                } else {
                    TSScreen.HOME_SERVICE_SELECTION.default
                }
            getTransportationCheckOngoingOrderUseCase(Unit).fold(
                null,
                onSuccess = { res ->
                    if (res.hasGoingOrder == true && !res.orderId.isNullOrEmpty()) {
                        activity?.startActivity(
                            navigationBuilder.buildTransportationOngoingActivity(
                                context = context,
                                orderId = res.orderId,
                                isForceDimissActivityOnBackPress = false,
                                defaultScreen = sourceScreen,
                                isOpenOverlay = false
                            )
                        )
                    } else {
                        // handleAppVersion suspends, so it runs in a new launch on the enclosing
                        // scope from inside the callback.
                        launch { handleAppVersion(activity) }
                    }
                },
                onError = {
                    launch { handleAppVersion(activity) }
                }
            )
        }
    }

    private suspend fun handleAppVersion(activity: FragmentActivity?) {
        val result = getTransportationKillSwitchUseCase(Unit)
        if (result is Result.Success) {
            attemptNavigate(result.value, activity)
        } else if (result is Result.Failure) {
            activity?.startActivity(
                navigationBuilder.buildTransportationActivity(context = context)
            )
        }
    }

    private fun attemptNavigate(
        response: TransportationKillSwitchResponse,
        activity: FragmentActivity?
    ) {
        // A null flag counts as not allowed and leads to the update screen, which takes the
        // response's deepLink.
        val intent = if (response.isAppVersionAllowToAccess == true) {
            navigationBuilder.buildTransportationActivity(context = context)
        } else {
            navigationBuilder.buildInAppUpdateComposeActivity(
                context = context,
                deepLink = response.deepLink,
                title = context.getString(R.string.transportation_line_man_ride),
                imageUrl = null
            )
        }

        activity?.startActivity(intent)
    }

    companion object {
        val TAG = "TransportationDeepLinkCommand"
    }
}
