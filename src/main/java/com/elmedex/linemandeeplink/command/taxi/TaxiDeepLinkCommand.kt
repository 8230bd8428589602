/*
 * Checks a transportation kill-switch before it opens the taxi screen for a deep link. execute
 * runs the use case on the main dispatcher. If the response allows the app version, openTaxiLink
 * starts the scheme activity with a link rebuilt around the destination. Otherwise the in-app
 * update screen opens with the response's deep link. The second fold branch skips the check and
 * opens the taxi link directly. The inherited flags value, which onHandleHasStack sets to
 * clear-top, is passed when the scheme activity starts.
 */
package com.elmedex.linemandeeplink.command.taxi

import android.content.Context
import android.content.Intent
import android.net.Uri

import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.FragmentActivity

import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import com.linecorp.linemanth.android.functional.navigation.NavigationController
import com.elmedex.base.domain.executor.CoroutineDispatcherProvider
import com.elmedex.linemandeeplink.command.BaseDeepLinkCommand
import com.elmedex.linemanshared.data.model.api.feauteflag.TransportationKillSwitchResponse
import com.elmedex.linemanshared.utils.activity.CurrentActivityProvider
import com.elmedex.taxi.coupon.presentation.LaunchTaxiIntent

import usecase.TransportationKillSwitchUseCase

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch

class TaxiDeepLinkCommand(
    private val context: Context,
    private val deepLinkMatcher: DeepLinkMatcher,
    private val navigationBuilder: NavigationBuilder,
    private val navigationController: NavigationController,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val currentActivityProvider: CurrentActivityProvider,
    private val getTransportationKillSwitchUseCase: TransportationKillSwitchUseCase,
) : BaseDeepLinkCommand() {

    companion object {
        val TAG: String = "TaxiDeepLinkCommand"
    }

    override fun tag(): String = TAG

    override fun matches(uri: Uri): Boolean {
        return deepLinkMatcher.matches(TAG, uri)
    }

    private fun handleFeatureFlag(
        checkFeatureFlagResponse: TransportationKillSwitchResponse,
        activity: FragmentActivity?,
        uri: Uri,
    ) {
        // Only an explicit true lets the taxi flow open; false or null sends the user to the
        // update screen instead.
        if (checkFeatureFlagResponse.isAppVersionAllowToAccess == true) {
            openTaxiLink(activity, uri)
        } else {
            val deepLink =
                checkFeatureFlagResponse.deepLink
            // The update screen gets the response's deep link unchanged and the ride title string;
            // if the activity is null, nothing is started.
            navigationBuilder.buildInAppUpdateComposeActivity(
                context,deepLink, context.getString(R.string.transportation_line_man_ride), null,
            ).apply {
                activity?.startActivity(this)
            }
        }
    }

    /**
     * The taxi link's screen (TxSchemeActivity): it opens the user's taxi screen as the Taxi tile
     * does, and keeps the link's destination for the taxi request. The link's coupon is not handed
     * on: the coupon command checks it with the backend and keeps it.
     */
    private fun openTaxiLink(activity: FragmentActivity?, uri: Uri) {
        // Only the destination parameter is kept. A link with destination=X plus other parameters
        // becomes a URI holding just destination=X. A missing destination becomes an empty value
        // rather than being left out.
        val link = Uri.Builder().appendQueryParameter("destination", uri.getQueryParameter("destination").orEmpty()).build()
        LaunchTaxiIntent.createIntent(activity).startSchemeActivity(link, flags)
    }

    override fun execute(tag: String, activity: FragmentActivity?, noStack: Boolean, uri: Uri) {
        super.execute(tag, activity, noStack, uri)
        // The work runs on the main dispatcher, so the activities are started from the main
        // thread; the inner launches run as children of this scope.
        CoroutineScope(dispatcherProvider.main()).launch {
            getTransportationKillSwitchUseCase(Unit)
                .fold(
                    null,
                    {
                        launch {
                            handleFeatureFlag(
                                checkFeatureFlagResponse = it,
                                activity = activity,
                                uri = uri,
                            )
                        }
                    },
                    {
                        // The second fold branch opens the taxi link's screen without the
                        // version check, so the ride flow still opens on that path.
                        launch {
                            openTaxiLink(activity, uri)
                        }
                    }
                )
        }
    }


    override fun onHandleNoStack() {
        super.onHandleNoStack()
        val shareIntent = navigationBuilder.buildHomeIntent()
        // Starts a new task that holds only the home intent, using the injected context rather
        // than the activity.
        TaskStackBuilder.create(context)
            .addNextIntent(shareIntent)
            .startActivities()
    }

    override fun onHandleHasStack() {
        super.onHandleHasStack()
        // openTaxiLink passes this flag when it starts the scheme activity. With clear-top, an
        // existing instance of the target in the back stack comes to the front and the activities
        // above it are removed.
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    }
}
