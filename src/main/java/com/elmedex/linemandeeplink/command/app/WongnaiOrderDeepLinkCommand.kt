/*
 * Handles a deep link that the matcher assigns to this command's tag. It strips the URI path and
 * passes it to the Wongnai reorder use case on the IO dispatcher, then handles the result on the
 * main dispatcher. On success it may show a promotion-limit toast, rebuilds the back stack when
 * the activity is task root, and starts the restaurant detail and root intents. On error it posts
 * a SchemeHandledBus event whose code depends on the error type.
 */
package com.elmedex.linemandeeplink.command.app

import android.content.Context
import android.content.Intent
import android.net.Uri
import android.widget.Toast
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.FragmentActivity
import com.elmedex.base.domain.executor.CoroutineDispatcherProvider as DispatcherProvider
import com.elmedex.fmc.food.feature.food.order.common.reorder.domain.OrderFromWongnaiDeeplinkUseCase
import com.elmedex.fmc.food.feature.food.order.common.reorder.domain.WongnaiErrorModel
import com.elmedex.fmc.food.feature.food.order.common.reorder.domain.WongnaiLocationErrorModel
import com.elmedex.linemandeeplink.R
import com.elmedex.linemandeeplink.command.BaseDeepLinkCommand
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import com.elmedex.linemanshared.data.DataResult
import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher
import com.elmedex.linemanshared.data.deeplink.FoodRestaurantDetailDeepLinkData
import com.elmedex.linemanshared.data.model.api.buses.SchemeHandledBus
import de.greenrobot.event.EventBus
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import kotlinx.coroutines.withContext

class WongnaiOrderDeepLinkCommand(
    private val context: Context,
    private val deepLinkMatcher: DeepLinkMatcher,
    private val navigationBuilder: NavigationBuilder,
    private val dispatcherProvider: DispatcherProvider,
    private val orderFromWongnaiDeeplinkUseCase: OrderFromWongnaiDeeplinkUseCase
) : BaseDeepLinkCommand() {

    companion object {
        /**
         * The class's simple name is both the value tag() returns and the key the matcher checks
         * URIs against.
         */
        val TAG: String = WongnaiOrderDeepLinkCommand::class.java.simpleName
    }

    override fun tag(): String = TAG

    override fun matches(uri: Uri): Boolean = deepLinkMatcher.matches(TAG, uri)

    override fun execute(
        tag: String,
        activity: FragmentActivity?,
        isTaskRoot: Boolean,
        uri: Uri
    ) {
        super.execute(tag, activity, isTaskRoot, uri)
        // Each call builds a new scope that nothing keeps or cancels, so the work can outlive the
        // activity. Results are handled on the main dispatcher, so the toast and startActivity
        // calls run there.
        CoroutineScope(dispatcherProvider.main()).launch {
            // If the URI has no path, the coroutine ends quietly: the use case is not called,
            // nothing is navigated to and no event is posted.
            val path = getWongnaiPath(uri) ?: return@launch
            // withContext suspends until the use case returns its DataResult on the IO dispatcher,
            // then resumes on main for the branching below.
            when (val result = withContext(dispatcherProvider.io()) {
                orderFromWongnaiDeeplinkUseCase(OrderFromWongnaiDeeplinkUseCase.Params(path))
            }) {
                is DataResult.Success -> {
                    // The toast is only a notice; navigation still continues after it.
                    if (result.data.isPromotionLimitExceeded) {
                        showExceededPromotionLimit()
                    }

                    val elmedexCoreRootIntent = navigationBuilder.rootIntent()
                    val secondIndex = navigationBuilder.secondIndexIntent()
                    // As task root, the root intent and then the second index intent are started
                    // as one back stack beneath the screens opened below. Otherwise,
                    // FLAG_ACTIVITY_CLEAR_TOP is set so flags passes it to both intents started
                    // below.
                    if (isTaskRoot) {
                        TaskStackBuilder.create(context)
                            .addNextIntent(elmedexCoreRootIntent)
                            .addNextIntent(secondIndex)
                            .startActivities()
                    } else {
                        flags = Intent.FLAG_ACTIVITY_CLEAR_TOP
                    }
                    // This intent gets the original URI, the restaurant id from the result, and
                    // the current flags, which are CLEAR_TOP whenever the activity is not task
                    // root.
                    val restaurantAtipIntent = navigationBuilder.restaurantDetailIntent(
                        FoodRestaurantDetailDeepLinkData(
                            uri = uri,
                            restaurantId = result.data.restaurantId
                        ),
                        flags
                    )
                    val deeplink = navigationBuilder.rootIntent(uri, flags)
                    // If activity is null, neither intent is started, even though the back stack
                    // above may already have been launched. Otherwise the restaurant intent is
                    // started first and the deeplink intent second.
                    activity.apply {
                        this?.startActivity(restaurantAtipIntent)
                        this?.startActivity(deeplink)
                    }
                }
                is DataResult.Error -> {
                    // WongnaiErrorModel and every unlisted error both post code 4; only
                    // WongnaiLocationErrorModel posts 6.
                    when (result.error) {
                        is WongnaiErrorModel -> {
                            EventBus.getDefault().post(
                                SchemeHandledBus(
                                    null,
                                    4
                                )
                            )
                        }

                        is WongnaiLocationErrorModel -> {
                            EventBus.getDefault().post(
                                SchemeHandledBus(
                                    null,
                                    6
                                )
                            )
                        }

                        else -> {
                            EventBus.getDefault().post(
                                SchemeHandledBus(
                                    null,
                                    4
                                )
                            )
                        }
                    }
                }
            }
        }
    }

    // Path without its leading slash
    private fun getWongnaiPath(uri: Uri): String? {
        // For example, "/shop/12" becomes "shop/12", "shop/12" is returned unchanged, and a null
        // path gives null.
        return if (uri.path?.startsWith("/") == true) {
            uri.path?.substring(1)
        } else {
            uri.path
        }
    }

    private fun showExceededPromotionLimit() {
        // Any exception while making or showing the toast is swallowed, so the caller still goes
        // on to navigation.
        try {
            Toast.makeText(
                context,
                R.string.fmc_food_reorder_promotion_limit_exceeded,
                Toast.LENGTH_SHORT
            ).show()
        } catch (e: Exception) {
            return
        }
    }
}
