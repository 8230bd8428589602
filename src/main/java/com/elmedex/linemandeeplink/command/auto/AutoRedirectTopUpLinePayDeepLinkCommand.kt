/*
 * Turns a matched deep link into a LINE Pay top-up redirect. execute runs the base handling, then,
 * on a main-dispatcher coroutine, fetches the redirect URL, waits, and schedules an ACTION_VIEW
 * intent for that URL on an activity supplied by activityScheduleManager. The length of the wait
 * comes from getDelayValue, which asks deepLinkMatcher how it classifies the incoming URI. If the
 * URL cannot be opened, the error is shown as a snackbar on that same activity and is not
 * rethrown.
 */
package com.elmedex.linemandeeplink.command.auto

import android.content.ActivityNotFoundException
import android.content.Intent
import android.net.Uri

import androidx.fragment.app.FragmentActivity

import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher
import com.elmedex.base.domain.executor.CoroutineDispatcherProvider
import com.elmedex.linemandeeplink.command.BaseDeepLinkCommand
import com.elmedex.linemanshared.common.view.snackbar.showSnackbar

import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.delay
import kotlinx.coroutines.launch

import linepay.GetLinePayTopUpRedirectUrlUseCase

import schedule.ActiveActivityScheduleManager


class AutoRedirectTopUpLinePayDeepLinkCommand(
    private val deepLinkMatcher: DeepLinkMatcher,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val activityScheduleManager: ActiveActivityScheduleManager,
    private val getLinePayTopUpRedirectUrlUseCase: GetLinePayTopUpRedirectUrlUseCase
): BaseDeepLinkCommand() {

    override fun tag() = TAG

    /**
     * The base execute runs first, so its handling finishes before the coroutine is launched.
     */
    override fun execute(tag: String, fragment: FragmentActivity?, noStack: Boolean, uri: Uri) {
        super.execute(tag, fragment, noStack, uri)
        CoroutineScope(dispatcherProvider.main()).launch {
            // The URL is fetched before the delay, so the lookup time and the wait add up.
            // getNullable() means result can be null here.
            val result = getLinePayTopUpRedirectUrlUseCase(Unit).getNullable()

            delay(getDelayValue(uri))
            activityScheduleManager.schedule { activity ->
                try {
                    activity.startActivity(
                        Intent(
                            Intent.ACTION_VIEW,
                            Uri.parse(result)
                        )
                    )
                }
                catch (e : ActivityNotFoundException){
                    // Thrown when no installed app can handle the VIEW intent. This branch has to
                    // stay above the generic Exception catch, which would otherwise take it.
                    activity.showSnackbar(activity.getString(R.string.no_line_app_installed))
                }
                catch (e: Exception){
                    // Any other failure from parsing the URL or starting the intent gets the
                    // generic session error instead.
                    activity.showSnackbar(activity.getString(R.string.error_popup_session_unexpected))
                }
            }
        }
    }

    /**
     * For example, a URI that the matcher classifies as UNKNOWN waits 2000 ms, and any other type
     * waits the inherited delayValue.
     */
    private fun getDelayValue(url: Uri): Long {
        return when (deepLinkMatcher.getUriType(url)) {
            DeepLinkMatcher.UriType.UNKNOWN -> 2000L
            else -> delayValue
        }
    }

    /**
     * Matching is looked up in deepLinkMatcher under TAG.
     */
    override fun matches(uri: Uri): Boolean {
        return deepLinkMatcher.matches(TAG, uri)
    }

    companion object {
        val TAG = "AutoRedirectTopUpLinePayDeepLinkCommand"
        const val QUERY_AUTO_REDIRECT_TOP_UP_LINE_PAY = "autoRedirectTopUpLinePay"
    }
}
