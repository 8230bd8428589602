/*
 * Opens a coupon-detail modal for the coupon currently held by the food coupon repository when a
 * matching deep link arrives. execute launches a coroutine on the main dispatcher, reads the
 * coupon and hands the work to the active-activity schedule manager, whose callback supplies the
 * FragmentActivity that shows the dialog. Inside that callback, the link's action and click-source
 * screen are combined with coupon fields into a CouponDetailUiModel, using the mapper's context
 * and date formatter. The dialog's callbacks then either open the coupon's own deep link, or clear
 * the stored coupon and post CouponClearedEvent on the default EventBus.
 */
package com.elmedex.linemandeeplink.command.food

import android.content.Context
import android.content.Intent
import android.net.Uri
import androidx.core.app.TaskStackBuilder
import androidx.fragment.app.FragmentActivity
import com.linecorp.linemanth.android.coreui.v3.util.UiHelpers
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.deeplink.DeepLinkMatcher
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import com.linecorp.linemanth.android.base.data.model.analytics.TSService
import com.linecorp.linemanth.android.functional.navigation.NavigationBuilder
import com.elmedex.base.domain.executor.CoroutineDispatcherProvider
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.domain.mapper.FoodCouponMapper
import com.elmedex.linemandeeplink.command.BaseDeepLinkCommand
import com.elmedex.linemanshared.feature.coupon.data.FoodCouponRepository
import de.greenrobot.event.EventBus
import dialog.CouponDetailModalDialog
import event.CouponClearedEvent
import kotlinx.coroutines.CoroutineScope
import kotlinx.coroutines.launch
import schedule.ActiveActivityScheduleManager
import uimodel.CouponDetailUiModel

class FoodCouponDetailDeepLinkCommand(
    private val context: Context,
    private val deepLinkMatcher: DeepLinkMatcher,
    private val navigationBuilder: NavigationBuilder,
    private val dispatcherProvider: CoroutineDispatcherProvider,
    private val activeActivityScheduleManager: ActiveActivityScheduleManager,
    private val foodCouponCodeRepository: FoodCouponRepository,
    private val foodCouponMapper: FoodCouponMapper,
) : BaseDeepLinkCommand() {
    /**
     * Builds the dialog from the model and wires its three callbacks. Each callback ends with
     * dismissAllowingStateLoss, so dismissing after the activity has saved its state does not
     * throw.
     */
    private fun showCurrentCouponDetailModalDialog(
        activity: FragmentActivity,
        uiModel: CouponDetailUiModel,
    ) {
        CouponDetailModalDialog.newInstance(uiModel).run {
            // Opens the restaurant link with an ACTION_VIEW intent started from the hosting
            // activity. The URI is uiModel.deeplink, which execute fills from coupon.deeplink.
            onRestaurantClick = {
                val intent =
                    Intent(Intent.ACTION_VIEW, Uri.parse(uiModel.deeplink))
                activity.startActivity(intent)

                dismissAllowingStateLoss()
            }

            // The repository is cleared before CouponClearedEvent is posted, so the clear has
            // already been issued by the time subscribers receive the event.
            onCouponRemoved = {
                foodCouponCodeRepository.clearCoupon()
                EventBus.getDefault().post(CouponClearedEvent)

                dismissAllowingStateLoss()
            }

            onDismissed = {
                dismissAllowingStateLoss()
            }
            show(activity.supportFragmentManager, "b")
        }
    }

    /**
     * Returns null when the link has no clickSourceScreen parameter. Otherwise the raw value goes
     * to TSScreen.fromValue unchanged.
     */
    private fun Uri.getClickSourceScreenOrNull(): TSScreen? {
        return getQueryParameter("clickSourceScreen")
            ?.let { TSScreen.Companion.fromValue(it) }
    }

    override fun tag(): String = TAG

    /**
     * With no back stack, this starts a new task from the stored context that holds only the main
     * activity.
     */
    override fun onHandleNoStack() {
        super.onHandleNoStack()
        TaskStackBuilder.create(context)
            .addNextIntent(navigationBuilder.buildMainActivity())
            .startActivities()
    }

    override fun execute(tag: String, activity: FragmentActivity?, noStack: Boolean, uri: Uri) {
        super.execute(tag, activity, noStack, uri)
        // The action parameter is read before the coupon lookup.
        CoroutineScope(dispatcherProvider.main()).launch {
            val actionParameter = uri.getQueryParameter(ACTION)
            // If getCoupon returns null, the coroutine ends here: nothing is scheduled and no
            // dialog is shown.
            foodCouponCodeRepository.getCoupon()?.let { coupon ->
                activeActivityScheduleManager.schedule {
                    // Unknown or missing actions fall back to a plain dismiss.
                    val action = when (actionParameter) {
                        "REMOVE" -> CouponDetailUiModel.Action.REMOVE
                        "APPLY_COUPON" -> CouponDetailUiModel.Action.APPLY_COUPON
                        "CHANGE_PAYMENT" -> CouponDetailUiModel.Action.CHANGE_PAYMENT
                        else -> CouponDetailUiModel.Action.DISMISS
                    }
                    // Prefers the explicit query parameter and falls back to deriving the screen
                    // from the whole URI when it is absent or fromValue returns null. For example,
                    // a link carrying clickSourceScreen=X uses fromValue("X").
                    val screen = uri.getClickSourceScreenOrNull()
                        ?: TSScreen.Companion.fromUri(uri)
                    val mapperContext = foodCouponMapper.context
                    // The arguments are positional, so their order must match
                    // CouponDetailUiModel's constructor. Title, discount and description come from
                    // UiHelpers with the mapper's context, and the end date goes through the
                    // mapper's date formatter. The tracking block is marked FOOD and carries the
                    // resolved screen, the audience id and the coupon code.
                    val uiModel = CouponDetailUiModel(
                        action,
                        coupon.couponStatus,
                        coupon.couponStatusCode,
                        coupon.campaignUrl,
                        UiHelpers.couponTitle(coupon, mapperContext),
                        UiHelpers.couponDiscount(coupon, mapperContext),
                        UiHelpers.couponDescription(coupon, mapperContext),
                        "",
                        foodCouponMapper.dateFormatter.formatDate(coupon.validEndAt),
                        coupon.deeplink,
                        coupon.quantity,
                        mapperContext.getString(
                            R.string.food_coupon_detail_modal_see_restaurant_button
                        ),
                        CouponDetailUiModel.Tracking(
                            TSService.FOOD,
                            null,
                            null,
                            screen,
                            coupon.audienceId,
                            coupon.couponCode,
                            null
                        ),
                    )
                    // it is the activity handed over by the schedule manager's callback, not the
                    // activity passed to execute, which this method never reads.
                    showCurrentCouponDetailModalDialog(it, uiModel)
                }
            }
        }
    }

    /**
     * Matching is delegated to DeepLinkMatcher using TAG, the same value tag() returns.
     */
    override fun matches(uri: Uri): Boolean = deepLinkMatcher.matches(TAG, uri)

    companion object {
        // Query parameter name read in execute to choose the dialog action.
        const val ACTION = "action"
        val TAG: String = "FoodCouponDetailDeepLinkCommand"
    }
}
