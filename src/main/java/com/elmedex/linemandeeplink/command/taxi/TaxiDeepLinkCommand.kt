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
    ) {
        // A null flag counts as not allowed, so anything but an explicit true sends the user to
        // the update screen.
        if (checkFeatureFlagResponse.isAppVersionAllowToAccess == true) {
            navigationBuilder.buildTransportationActivity(context).apply {
                activity?.startActivity(this)
            }
        } else {
            val deepLink =
                checkFeatureFlagResponse.deepLink
            // The update screen gets the response's deep link and the ride title, and null for the
            // last argument.
            navigationBuilder.buildInAppUpdateComposeActivity(
                context,deepLink, context.getString(R.string.transportation_line_man_ride), null,
            ).apply {
                activity?.startActivity(this)
            }
        }
    }

    override fun execute(tag: String, activity: FragmentActivity?, hasStack: Boolean, uri: Uri) {
        super.execute(tag, activity, hasStack, uri)
        // Runs on the dispatcher from main(), and the nested launches inherit it, so the activity
        // starts below run there too.
        CoroutineScope(dispatcherProvider.main()).launch {
            getTransportationKillSwitchUseCase(Unit)
                .fold(
                    null,
                    {
                        launch {
                            handleFeatureFlag(
                                checkFeatureFlagResponse = it,
                                activity = activity,
                            )
                        }
                    },
                    {
                        // The second fold branch opens the transportation screen without the
                        // version check, so the ride flow still opens on that path.
                        launch {
                            navigationBuilder.buildTransportationActivity(context).apply {
                                activity?.startActivity(this)
                            }
                        }
                    }
                )
        }
    }


    /**
     * With no existing stack, starts a new task rooted at the home screen.
     */
    override fun onHandleNoStack() {
        super.onHandleNoStack()
        val shareIntent = navigationBuilder.buildHomeIntent()
        TaskStackBuilder.create(context)
            .addNextIntent(shareIntent)
            .startActivities()
    }

    override fun onHandleHasStack() {
        super.onHandleHasStack()
        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
    }
}
