/*
 * Wires the restaurant page to its view models: observers take LiveData values and write them into
 * the fragment's binding, adapters, skeleton loader, dialogs and navigation, while listeners and
 * callbacks send taps and child-screen results back as view-model calls or as new values on the
 * view model's event LiveData. Some paths go round trip: a coupon tap sets couponDetailEvent, a
 * menu-group pick sets scrollToMenuEvent, and observers of the matching types turn those values
 * into a deep-link launch or a list scroll. Each class holds only the fragment or view model it
 * gets, so shared state lives on the fragment (wasShownBefore, selectedIndex, scrollOffset,
 * dialogState) or on promotionViewModel's countDownTimer. The suspend jobs take a CoroutineScope
 * and run view-model loads, refreshes and log lines.
 */
package restaurantdetail

import android.os.Bundle
import android.os.CountDownTimer
import android.view.View
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.OnApplyWindowInsetsListener
import androidx.core.view.WindowInsetsCompat
import androidx.core.view.isVisible
import androidx.core.view.updatePadding
import androidx.fragment.app.FragmentResultListener
import androidx.lifecycle.Observer
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import com.bumptech.glide.Glide
import cart.CartSummaryUiModel
import com.elmedex.fmc.food.common.data.restaurants.remote.RestaurantInfo
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.detail.presentation.RestaurantDetailFragment
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.detail.review.presentation.model.MenuItemReviewUiModel
import com.google.android.material.bottomsheet.BottomSheetDialog
import com.google.android.material.dialog.MaterialAlertDialogBuilder
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickSource
import groupbasket.GroupBasketUiModel
import kotlinx.coroutines.CoroutineScope
import menu.MenuUiModel
import menuheader.SectionHeaderUiModel
import menusearch.MenuSearchArgs
import menutracking.MenuTrackingEvent
import minbasket.MinBasketProgressInfo
import net.zalralia.elmedex.view.food.cart.FdCartActivity
import org.koin.androidx.viewmodel.ext.android.getViewModel
import restaurantadapter.ImpressionHelper
import restaurantviewmodel.RestaurantDetailViewModel
import reviewprovider.HandlerProvider
import timber.log.Timber

/** What the restaurant page shows: loading (skeleton), the restaurant, its error page or the maintenance dialog. */
enum class WidgetState { LOADING, CONTENT, ERROR, ERROR_MAINTENANCE_DIALOG }

/** Opens the restaurant's info page. */
fun ToRestaurantInfoAction(clickSource: TSClickSource, restaurantId: String?, branchId: String?): NavDirections =
    DetailInfoArgs(clickSource.default, restaurantId, branchId, null)

/** The menu actions of the screen (opening items) run in the activity's DetailViewModel. */
val RestaurantDetailFragment.menuActionViewModel: DetailViewModel
    get() = requireActivity().getViewModel()

// ── Observers ───────────────────────────────────────────────────────────────

class WidgetStateObserver(private val fragment: RestaurantDetailFragment) : Observer<WidgetState> {
    // LOADING and CONTENT only show or hide the skeleton, and do nothing visible while
    // skeletonLoader is null; ERROR leaves for the error landing page; the maintenance case opens
    // the error dialog with all four arguments null.
    override fun onChanged(value: WidgetState) {
        when (value) {
            WidgetState.LOADING -> fragment.skeletonLoader?.show()
            WidgetState.CONTENT -> fragment.skeletonLoader?.hide()
            WidgetState.ERROR -> fragment.navigateToErrorLanding()
            WidgetState.ERROR_MAINTENANCE_DIALOG -> fragment.showErrorDialog(null, null, null, null)
        }
    }
}

/** The restaurant's name goes on the page; the first time, the header's collapse motion is set up and the pending screen view is sent. */
class RestaurantDetailObserver(private val fragment: RestaurantDetailFragment, private val viewModel: RestaurantDetailViewModel) : Observer<RestaurantInfo> {
    /**
     * The name is written on every emission, but the block below runs once per fragment, because
     * wasShownBefore is set first; a second emission, such as after a reload, neither sets up the
     * motion again nor sends a second screen view. The pending flag is set before
     * trackPendingScreenView runs, so it is already true by the time that call is made.
     */
    override fun onChanged(value: RestaurantInfo) {
        fragment.binding.tvRestaurantName.text = value.name
        if (!fragment.wasShownBefore) {
            fragment.wasShownBefore = true
            fragment.setupMotionTransition()
            viewModel.isScreenTrackingPending = true
            fragment.trackPendingScreenView()
        }
    }
}

/**
 * Puts the header's MotionLayout back into the transition state saved in the Bundle, such as a
 * header that was collapsed when the state was stored.
 */
class RestoreTransitionStateObserver(private val fragment: RestaurantDetailFragment) : Observer<Bundle> {
    override fun onChanged(value: Bundle) {
        fragment.binding.motionContainer.transitionState = value
    }
}

class CouponSectionObserver(private val fragment: RestaurantDetailFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.layoutCoupon.root.isVisible = value
    }
}

/**
 * CouponSectionObserver writes the same layoutCoupon visibility, so whichever of the two fires
 * last decides it; here an empty list hides the section even if the other one showed it.
 */
class CouponItemsObserver(private val fragment: RestaurantDetailFragment) : Observer<List<String>> {
    override fun onChanged(value: List<String>) {
        fragment.restaurantCouponAdapter.submit(value)
        fragment.binding.layoutCoupon.root.isVisible = value.isNotEmpty()
    }
}

/**
 * While photoAdapter is null the list is not shown, but the section's visibility still follows the
 * list: an empty list hides it, a non-empty one shows it.
 */
class PhotoMenusObserver(private val fragment: RestaurantDetailFragment) : Observer<List<MenuUiModel>> {
    override fun onChanged(value: List<MenuUiModel>) {
        fragment.photoAdapter?.submit(value)
        fragment.binding.layoutPhotoMenu.root.isVisible = value.isNotEmpty()
    }
}

class FavoriteStateObserver(private val fragment: RestaurantDetailFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.imgToolbarFavorite.isSelected = value
    }
}

/**
 * renderState takes named arguments, so only the cart summary is passed here and the other parts
 * keep their parameter defaults.
 */
class CartSummaryObserver(private val fragment: RestaurantDetailFragment) : Observer<CartSummaryUiModel> {
    override fun onChanged(value: CartSummaryUiModel) = RestaurantDetailFragment.renderState(fragment, cartSummary = value)
}

/**
 * Same call as for the cart summary, but passing only the group basket.
 */
class GroupBasketStateObserver(private val fragment: RestaurantDetailFragment) : Observer<GroupBasketUiModel> {
    override fun onChanged(value: GroupBasketUiModel) = RestaurantDetailFragment.renderState(fragment, groupBasket = value)
}

/**
 * The rows are of mixed types; MenuGroupClickListener reads section headers out of this same list
 * by index, and those indexes become scroll positions, so they match the adapter's rows only while
 * the adapter shows this list unchanged.
 */
class MenuSectionsObserver(private val fragment: RestaurantDetailFragment) : Observer<List<Any>> {
    override fun onChanged(value: List<Any>) {
        fragment.menuAdapter?.submit(value)
    }
}

/** More than one menu group: the group picker shows. */
class MenuTabsObserver(private val fragment: RestaurantDetailFragment) : Observer<List<SectionHeaderUiModel>> {
    /**
     * One group or none hides the picker icon; from two groups on it shows, e.g. 3 headers give
     * size 3 > 1.
     */
    override fun onChanged(value: List<SectionHeaderUiModel>) {
        fragment.binding.menuTabIconMenuGroup.isVisible = value.size > 1
    }
}

/**
 * An offset of 0 puts the target row flush with the top of the list; nothing happens while
 * layoutManager is null.
 */
class ScrollToMenuEventObserver(private val fragment: RestaurantDetailFragment) : Observer<Int> {
    override fun onChanged(value: Int) {
        fragment.layoutManager?.scrollToPositionWithOffset(value, 0)
    }
}

/**
 * An item opened by an event goes through the same handler as a tap on the item's add button.
 */
class OpenMenuEventObserver(private val fragment: RestaurantDetailFragment) : Observer<MenuUiModel> {
    override fun onChanged(value: MenuUiModel) = fragment.menuAddClickHandler(value)
}

class ShareUrlEventObserver(private val fragment: RestaurantDetailFragment) : Observer<String> {
    override fun onChanged(value: String) = RestaurantDetailFragment.shareUrl(fragment, value)
}

class SnackbarMessageEventObserver(private val fragment: RestaurantDetailFragment) : Observer<String> {
    override fun onChanged(value: String) = fragment.showSnackbarOverTop(value)
}

class ErrorMessageEventObserver(private val fragment: RestaurantDetailFragment) : Observer<String> {
    override fun onChanged(value: String) = fragment.showErrorDialog(null, value, null, null)
}

class NavigateEventObserver(private val fragment: RestaurantDetailFragment) : Observer<NavDirections> {
    override fun onChanged(value: NavDirections) = fragment.findNavController().navigate(value)
}

class GroupMembersEventObserver(private val fragment: RestaurantDetailFragment) : Observer<MenuUiModel> {
    override fun onChanged(value: MenuUiModel) = fragment.groupOrderClickHandler(value)
}

/**
 * The tooltip flag is only stored on the adapter; while menuAdapter is null the value is dropped.
 */
class TooltipVisibilityObserver(private val fragment: RestaurantDetailFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.menuAdapter?.showTooltip = value
    }
}

class DeepLinkEventObserver(private val fragment: RestaurantDetailFragment) : Observer<String> {
    override fun onChanged(value: String) = fragment.deepLinkLauncher.launch(fragment.activity, value)
}

/** Favourites and coupons need a signed-in user: the screen says so. */
class LoginRequiredEventObserver(private val fragment: RestaurantDetailFragment) : Observer<Unit> {
    override fun onChanged(value: Unit) = fragment.showSnackbarOverTop(fragment.getString(R.string.food_restaurant_detail_login_required))
}

/**
 * Only null hides the notice, so an empty string still shows an empty line. The list padding is
 * recomputed after the visibility change, so it is worked out with the notice's new state.
 */
class RestaurantNoticeObserver(private val fragment: RestaurantDetailFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        fragment.binding.elmedexNotice.text = value
        fragment.binding.elmedexNotice.isVisible = value != null
        fragment.updateListPadding()
    }
}

/** Shows a text in a header line, hiding the line while it is empty. */
open class HeaderTextObserver(private val text: () -> TextView) : Observer<String?> {
    /**
     * The view is fetched through the lambda on each call, so the line is looked up in the
     * fragment's binding at that moment. Both null and "" hide it, while a blank string such as "
     * " still shows.
     */
    override fun onChanged(value: String?) {
        text().text = value
        text().isVisible = !value.isNullOrEmpty()
    }
}

/**
 * Each subclass only picks which header line the shared show-or-hide rule acts on.
 */
class DeliveryInfoObserver(fragment: RestaurantDetailFragment) : HeaderTextObserver({ fragment.binding.tvDeliveryInfo })
class OperatingHoursObserver(fragment: RestaurantDetailFragment) : HeaderTextObserver({ fragment.binding.tvOperatingHours })
class ReviewBannerObserver(fragment: RestaurantDetailFragment) : HeaderTextObserver({ fragment.binding.tvReviewBanner })
class ReviewSummaryObserver(fragment: RestaurantDetailFragment) : HeaderTextObserver({ fragment.binding.tvReviewSummary })
class RatingInfoObserver(fragment: RestaurantDetailFragment) : HeaderTextObserver({ fragment.binding.tvRatingInfo })
class PromotionBannerObserver(fragment: RestaurantDetailFragment) : HeaderTextObserver({ fragment.binding.tvPromotionBanner })
class DeliveryFeeObserver(fragment: RestaurantDetailFragment) : HeaderTextObserver({ fragment.binding.tvDeliveryFee })
class DistanceInfoObserver(fragment: RestaurantDetailFragment) : HeaderTextObserver({ fragment.binding.tvDistanceInfo })

class BadgesObserver(private val fragment: RestaurantDetailFragment) : Observer<List<String>> {
    override fun onChanged(value: List<String>) {
        // Badges are joined with a middle dot, e.g. ["A", "B"] becomes "A · B"; an empty list
        // gives "" and hides the line.
        fragment.binding.tvBadges.text = value.joinToString(" · ")
        fragment.binding.tvBadges.isVisible = value.isNotEmpty()
    }
}

/** The minimum-basket promotion bar shows its status while there is one. */
class MinBasketPromotionObserver(private val fragment: RestaurantDetailFragment) : Observer<String?> {
    /**
     * Null hides the bar and any other value shows it. renderState is called with no arguments
     * after the bar's visibility changes, so the bottom area is drawn again with the bar in its
     * new state.
     */
    override fun onChanged(value: String?) {
        val layout = fragment.binding.layoutMinimumBasketPromotion
        layout.minBasketProgressBar.currentStatusText = value
        layout.root.isVisible = value != null
        RestaurantDetailFragment.renderState(fragment)
    }
}

/**
 * ReorderStateObserver and WidgetStateObserver drive the same skeletonLoader, so the latest value
 * from any of them decides whether it shows.
 */
class LoadingStateObserver(private val fragment: RestaurantDetailFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) fragment.skeletonLoader?.show() else fragment.skeletonLoader?.hide()
    }
}

class HeaderImageObserver(private val fragment: RestaurantDetailFragment) : Observer<String?> {
    /**
     * Glide.with(fragment) ties the image request to the fragment's lifecycle, so it is stopped
     * along with the fragment.
     */
    override fun onChanged(value: String?) {
        Glide.with(fragment).load(value).into(fragment.binding.imgHeaderCover)
    }
}

class SelectTabEventObserver(private val fragment: RestaurantDetailFragment) : Observer<Int> {
    /**
     * The new index is stored before the list jumps back to its first row, so the chosen tab's
     * content is read from the top.
     */
    override fun onChanged(value: Int) {
        fragment.selectedIndex = value
        fragment.layoutManager?.scrollToPositionWithOffset(0, 0)
    }
}

class ScrollPositionEventObserver(private val fragment: RestaurantDetailFragment) : Observer<Int> {
    /**
     * Unlike the menu scroll above, scrollToPosition only brings the row into view and may leave
     * it at the bottom edge instead of at the top.
     */
    override fun onChanged(value: Int) = fragment.binding.rcvMenu.scrollToPosition(value)
}

class AddToCartEventObserver(private val fragment: RestaurantDetailFragment) : Observer<Int> {
    /**
     * The count is put into the formatted string, e.g. 2 gives the message's text with 2 in it.
     */
    override fun onChanged(value: Int) = fragment.showSnackbarOverTop(fragment.getString(R.string.food_restaurant_detail_added_to_cart, value))
}

class CloseScreenEventObserver(private val fragment: RestaurantDetailFragment) : Observer<Unit> {
    /**
     * activity is null once the fragment is detached, and then nothing happens.
     */
    override fun onChanged(value: Unit) {
        fragment.activity?.finish()
    }
}

class MinBasketBonusEventObserver(private val fragment: RestaurantDetailFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        // Only whether the value is null matters; the text itself is not shown here. Padding is
        // recomputed because the banner's visibility changed.
        fragment.binding.layoutDeliveryMinimumBasketBonusBanner.root.isVisible = value != null
        fragment.updateListPadding()
    }
}

class GroupOrderEventObserver(private val fragment: RestaurantDetailFragment) : Observer<String> {
    override fun onChanged(value: String) = fragment.showSnackbarOverTop(value)
}

class FavoriteToggleEventObserver(private val fragment: RestaurantDetailFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.imgToolbarFavorite.isSelected = value
    }
}

class CouponClaimEventObserver(private val fragment: RestaurantDetailFragment) : Observer<String> {
    override fun onChanged(value: String) = fragment.showSnackbarOverTop(value)
}

class CouponDetailEventObserver(private val fragment: RestaurantDetailFragment) : Observer<String> {
    override fun onChanged(value: String) = fragment.deepLinkLauncher.launch(fragment.activity, value)
}

class DialogEventObserver(private val fragment: RestaurantDetailFragment) : Observer<String> {
    /**
     * The message is kept in dialogState before the dialog opens; the OK button has a null
     * listener, so it only dismisses the dialog.
     */
    override fun onChanged(value: String) {
        fragment.dialogState = value
        MaterialAlertDialogBuilder(fragment.requireContext()).setMessage(value).setPositiveButton(android.R.string.ok, null).show()
    }
}

/** Shows [text] in a bottom sheet. */
internal fun showTextSheet(fragment: RestaurantDetailFragment, text: String?) {
    // setPadding takes pixels, so the 48 on each side does not scale with screen density. Each
    // call opens a new sheet, and null text gives an empty one.
    val context = fragment.requireContext()
    BottomSheetDialog(context).apply {
        setContentView(TextView(context).apply { setPadding(48, 48, 48, 48); this.text = text })
        show()
    }
}

class BottomSheetEventObserver(private val fragment: RestaurantDetailFragment) : Observer<String> {
    override fun onChanged(value: String) = showTextSheet(fragment, value)
}

class FeatureDetailsEventObserver(private val fragment: RestaurantDetailFragment) : Observer<String> {
    override fun onChanged(value: String) {
        // The text is not shown here; it is stored in featureDetailsViewModel, and
        // FeatureDetailsObserver turns non-null values of that kind into a text sheet.
        fragment.featureDetailsViewModel.mutableFeatureDetails.value = value
    }
}

class FeatureDetailsObserver(private val fragment: RestaurantDetailFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        // A null value opens nothing, so clearing the stored details does not open an empty sheet.
        if (value != null) showTextSheet(fragment, value)
    }
}

class FeatureDetailsErrorObserver(private val fragment: RestaurantDetailFragment) : Observer<String?> {
    override fun onChanged(value: String?) = fragment.showMessage(value)
}

class ReviewPreviewEventObserver(private val fragment: RestaurantDetailFragment) : Observer<MenuItemReviewUiModel> {
    override fun onChanged(value: MenuItemReviewUiModel) = fragment.reviewItemClickHandler(value)
}

class TrackingEventObserver(private val fragment: RestaurantDetailFragment) : Observer<MenuTrackingEvent> {
    override fun onChanged(value: MenuTrackingEvent) = fragment.viewModel.menuTracker.track(value)
}

class ReorderEventObserver(private val fragment: RestaurantDetailFragment) : Observer<String> {
    override fun onChanged(value: String) = fragment.showSnackbarOverTop(value)
}

/** While a reorder fills the cart, the page shows loading. */
class ReorderStateObserver(private val fragment: RestaurantDetailFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        if (value) fragment.skeletonLoader?.show() else fragment.skeletonLoader?.hide()
    }
}

class PromotionStateObserver(private val fragment: RestaurantDetailFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        fragment.binding.layoutMinimumBasketPromotion.layoutPromotionInfo.isVisible = value
    }
}

class PromotionDialogEventObserver(private val fragment: RestaurantDetailFragment) : Observer<String> {
    override fun onChanged(value: String) {
        MaterialAlertDialogBuilder(fragment.requireContext()).setMessage(value).setPositiveButton(android.R.string.ok, null).show()
    }
}

/** Counts the promotion down ([value] ms); at the end it expires. */
class CountdownEventObserver(private val fragment: RestaurantDetailFragment) : Observer<Long> {
    /**
     * The previous timer is cancelled first and the new one is stored on promotionViewModel, so
     * only one countdown runs and the next event can stop it. onTick is empty, so only the end
     * matters: with 90000 ms, expire runs about 90 s later, and a value of 0 or less finishes at
     * once when started.
     */
    override fun onChanged(value: Long) {
        val promotionViewModel = fragment.promotionViewModel
        promotionViewModel.countDownTimer?.cancel()
        promotionViewModel.countDownTimer = object : CountDownTimer(value, 1000) {
            override fun onTick(millisUntilFinished: Long) {}
            override fun onFinish() = promotionViewModel.expire()
        }.start()
    }
}

class PromotionExpiredEventObserver(private val fragment: RestaurantDetailFragment) : Observer<Unit> {
    /**
     * The info button is hidden before the restaurant loads again, so it is already gone by the
     * time the reloaded state arrives.
     */
    override fun onChanged(value: Unit) {
        fragment.promotionViewModel.showInfoButton.set(newValue = false)
        fragment.reloadRestaurant()
    }
}

class PromotionMessageEventObserver(private val fragment: RestaurantDetailFragment) : Observer<String> {
    override fun onChanged(value: String) = fragment.showSnackbarOverTop(value)
}

class PromotionNavigateEventObserver(private val fragment: RestaurantDetailFragment) : Observer<String> {
    override fun onChanged(value: String) = fragment.deepLinkLauncher.launch(fragment.activity, value)
}

class MenuActionStateObserver(private val fragment: RestaurantDetailFragment) : Observer<Boolean> {
    /**
     * While a menu action runs (true) the cart button is disabled, and it is enabled again when
     * the value turns false.
     */
    override fun onChanged(value: Boolean) {
        fragment.binding.btnCart.isEnabled = !value
    }
}

class MenuAddedEventObserver(private val fragment: RestaurantDetailFragment) : Observer<Int> {
    override fun onChanged(value: Int) = fragment.showSnackbarOverTop(fragment.getString(R.string.food_restaurant_detail_added_to_cart, value))
}

class MenuErrorEventObserver(private val fragment: RestaurantDetailFragment) : Observer<String> {
    override fun onChanged(value: String) = fragment.showErrorDialog(null, value, null, null)
}

class MenuNavigateEventObserver(private val fragment: RestaurantDetailFragment) : Observer<NavDirections> {
    override fun onChanged(value: NavDirections) = fragment.findNavController().navigate(value)
}

class MenuDialogEventObserver(private val fragment: RestaurantDetailFragment) : Observer<String> {
    override fun onChanged(value: String) {
        MaterialAlertDialogBuilder(fragment.requireContext()).setMessage(value).setPositiveButton(android.R.string.ok, null).show()
    }
}

// ── Results of child screens ────────────────────────────────────────────────

/** An edited or deleted cart item: the cart button shows the cart again. */
class EditMenuItemResultListener(private val fragment: RestaurantDetailFragment) : FragmentResultListener {
    /**
     * The result Bundle is not read; any edit result simply makes the cart load again.
     */
    override fun onFragmentResult(requestKey: String, result: Bundle) = fragment.viewModel.reloadCart()
}

class DeleteMenuItemResultListener(private val fragment: RestaurantDetailFragment) : FragmentResultListener {
    override fun onFragmentResult(requestKey: String, result: Bundle) = fragment.viewModel.reloadCart()
}

// ── Impressions and coupon callbacks ────────────────────────────────────────

class MenuImpressionCallback(private val fragment: RestaurantDetailFragment) : ImpressionHelper.Callback {
    /**
     * Impressions are only logged, with the row position and the restaurant id from the screen's
     * arguments.
     */
    override fun onImpression(position: Int) = Timber.d("menu impression %d of %s", position, fragment.args.restaurantId)
}

class CouponImpressionCallback(private val fragment: RestaurantDetailFragment) : ImpressionHelper.Callback {
    override fun onImpression(position: Int) = Timber.d("coupon impression %d of %s", position, fragment.args.restaurantId)
}

/** A coupon tap opens the coupon's detail. */
class CouponClickCallback(private val fragment: RestaurantDetailFragment) : (String) -> Unit {
    /**
     * The code is put on couponDetailEvent, and CouponDetailEventObserver hands strings of that
     * kind to the deep-link launcher.
     */
    override fun invoke(code: String) {
        fragment.viewModel.couponDetailEvent.value = com.elmedex.base.presentation.event.Event(code)
    }
}

/** Collecting a coupon keeps it for this restaurant's order. */
class CouponCollectCallback(private val fragment: RestaurantDetailFragment) : (String) -> Unit {
    /**
     * The coupon is applied to this restaurant in DEEPLINK mode before the claim event is set, and
     * CouponClaimEventObserver shows that code in a snackbar.
     */
    override fun invoke(code: String) {
        fragment.menuActionViewModel.applyCoupon(fragment.args.restaurantId, code, com.elmedex.linemanshared.feature.coupon.data.CouponEntity.Mode.DEEPLINK, null)
        fragment.viewModel.couponClaimEvent.value = com.elmedex.base.presentation.event.Event(code)
    }
}

class CouponDetailCallback(private val fragment: RestaurantDetailFragment) : (String) -> Unit {
    override fun invoke(code: String) {
        fragment.viewModel.couponDetailEvent.value = com.elmedex.base.presentation.event.Event(code)
    }
}

/** A request the screen registered came back: the restaurant loads again. */
class RequestCallback(private val viewModel: RestaurantDetailViewModel) : (Int) -> Unit {
    /**
     * The returned code is not read; any result refreshes with a null id.
     */
    override fun invoke(code: Int) = viewModel.refresh(null)
}

// ── Clicks ──────────────────────────────────────────────────────────────────

class HeaderCoverClickListener(private val fragment: RestaurantDetailFragment) : View.OnClickListener {
    /**
     * The cover and the header container both open the info page with RESTAURANT_DETAILS as the
     * source; ToRestaurantInfoAction passes the source's default value and null as its last
     * argument.
     */
    override fun onClick(v: View) = fragment.findNavController().navigate(ToRestaurantInfoAction(TSClickSource.RESTAURANT_DETAILS, fragment.args.restaurantId, fragment.args.branchId))
}

class HeaderContainerClickListener(private val fragment: RestaurantDetailFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.findNavController().navigate(ToRestaurantInfoAction(TSClickSource.RESTAURANT_DETAILS, fragment.args.restaurantId, fragment.args.branchId))
}

class NavigationClickListener(private val fragment: RestaurantDetailFragment) : View.OnClickListener {
    /**
     * Going through the back dispatcher lets any registered back callbacks handle the press before
     * the activity does.
     */
    override fun onClick(v: View) = fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
}

class SkeletonBackClickListener(private val fragment: RestaurantDetailFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.requireActivity().onBackPressedDispatcher.onBackPressed()
}

/** Shares the restaurant's link (the backend gives it). */
class ShareClickListener(private val fragment: RestaurantDetailFragment) : View.OnClickListener {
    /**
     * share only asks the view model; the link comes back as a value that ShareUrlEventObserver
     * passes to shareUrl.
     */
    override fun onClick(v: View) = fragment.viewModel.share()
}

class FavoriteClickListener(private val fragment: RestaurantDetailFragment) : View.OnClickListener {
    override fun onClick(v: View) = fragment.viewModel.toggleFavorite()
}

class CartClickListener(private val fragment: RestaurantDetailFragment) : View.OnClickListener {
    /**
     * The cart screen opens whatever the cart holds; the group cart button does the same.
     */
    override fun onClick(v: View) = FdCartActivity.start(fragment.requireActivity())
}

class GroupCartClickListener(private val fragment: RestaurantDetailFragment) : View.OnClickListener {
    override fun onClick(v: View) = FdCartActivity.start(fragment.requireActivity())
}

/** Lists the menu's items (search) or groups; the chosen one scrolls into view. */
internal fun showMenuPicker(fragment: RestaurantDetailFragment, rows: List<Pair<String, Int>>) {
    // The dialog shows each row's label, and the tapped index picks the row whose second value, a
    // list position, goes on scrollToMenuEvent. Example: rows [("A", 0), ("B", 7)]; tapping "B"
    // scrolls to position 7.
    MaterialAlertDialogBuilder(fragment.requireContext())
        .setItems(rows.map { it.first }.toTypedArray()) { _, which -> fragment.viewModel.scrollToMenuEvent.value = com.elmedex.base.presentation.event.Event(rows[which].second) }
        .show()
}

/** Opens the search over the restaurant's menu. */
class SearchClickListener(private val fragment: RestaurantDetailFragment) : View.OnClickListener {
    /**
     * The name is null until detailState has a value, and the search then gets only the restaurant
     * id.
     */
    override fun onClick(v: View) = fragment.findNavController().navigate(
        MenuSearchArgs(fragment.args.restaurantId, fragment.viewModel.detailState.value?.name),
    )
}

class MenuGroupClickListener(private val fragment: RestaurantDetailFragment) : View.OnClickListener {
    /**
     * Only section headers become rows, each keeping its index in menuSections, and a null name
     * shows as "". Example: [header A, item, item, header B] gives [("A", 0), ("B", 3)]. With no
     * sections loaded the picker is empty.
     */
    override fun onClick(v: View) = showMenuPicker(
        fragment,
        fragment.viewModel.menuSections.value.orEmpty().withIndex().mapNotNull { (i, row) -> (row as? SectionHeaderUiModel)?.let { it.sectionName.orEmpty() to i } },
    )
}

/** Keeps how far the header has collapsed. */
class MotionTransitionListener(private val fragment: RestaurantDetailFragment) : MotionLayout.TransitionListener {
    override fun onTransitionStarted(motionLayout: MotionLayout?, startId: Int, endId: Int) {}
    /**
     * Progress runs from 0 at the start state to 1 at the end state, and it is stored on every
     * change; the other three callbacks do nothing.
     */
    override fun onTransitionChange(motionLayout: MotionLayout?, startId: Int, endId: Int, progress: Float) {
        fragment.scrollOffset = progress.toDouble()
    }
    override fun onTransitionCompleted(motionLayout: MotionLayout?, currentId: Int) {}
    override fun onTransitionTrigger(motionLayout: MotionLayout?, triggerId: Int, positive: Boolean, progress: Float) {}
}

/** The page draws under the status bar: its top is padded by the bar's height. */
class MotionInsetsListener(private val fragment: RestaurantDetailFragment) : OnApplyWindowInsetsListener {
    override fun onApplyWindowInsets(v: View, insets: WindowInsetsCompat): WindowInsetsCompat {
        // Only the top padding changes, to the status bar's height, and the insets are returned
        // unconsumed, so child views still receive them.
        v.updatePadding(top = insets.getInsets(WindowInsetsCompat.Type.statusBars()).top)
        return insets
    }
}

// ── Jobs ────────────────────────────────────────────────────────────────────

class LoadRestaurantCoroutine(
    private val viewModel: RestaurantDetailViewModel,
    private val restaurantId: String,
    private val branchId: String?,
    private val reorderId: String?,
    private val isGroupOrder: Boolean,
    private val deliveryMode: String?,
    private val isInitialLoad: Boolean,
    private val searchKeyword: String?,
    private val referrer: String?,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    /**
     * Only the id and branch reach loadRestaurant; the other fields are used only in the log line
     * written on the initial load.
     */
    override suspend fun invoke(scope: CoroutineScope) {
        viewModel.loadRestaurant(restaurantId, branchId)
        if (isInitialLoad) Timber.d("restaurant %s opened (referrer %s, keyword %s, mode %s, reorder %s, group %s)", restaurantId, referrer, searchKeyword, deliveryMode, reorderId, isGroupOrder)
    }
}

/** Loads the restaurant's state (open, limits) ahead of the page when none is loading. */
class PrefetchRestaurantCoroutine(private val viewModel: RestaurantDetailViewModel, private val restaurantId: String, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // An id already set on the view model is kept, and this one is used only when none is set
        // yet; the state fetch then runs for whichever id is set.
        if (viewModel.restaurantId.isEmpty()) viewModel.restaurantId = restaurantId
        viewModel.fetchRestaurantState()
    }
}

class RefreshRestaurantCoroutine(private val viewModel: RestaurantDetailViewModel, private val restaurantId: String, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) = viewModel.refresh(restaurantId)
}

class ReloadCartCoroutine(private val viewModel: RestaurantDetailViewModel, @Suppress("UNUSED_PARAMETER") continuation: Any?, private val notify: Boolean) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // With notify false the job does nothing.
        if (notify) viewModel.reloadCart()
    }
}

class TrackScreenCoroutine(private val viewModel: RestaurantDetailViewModel, private val screenName: String?, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Only logs the screen name with the restaurant id and the tracking session.
        Timber.d("screen %s of %s (session %d)", screenName, viewModel.restaurantId, viewModel.getTrackingSessionId())
    }
}

class TrackMinBasketCoroutine(private val viewModel: RestaurantDetailViewModel, private val info: MinBasketProgressInfo, @Suppress("UNUSED_PARAMETER") continuation: Any?) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Logs the status text with the progress as a fraction of the node count, e.g.
        // progressStatus 2 and nodeSize 4 print "(2/4)".
        Timber.d("min basket of %s: %s (%d/%d)", viewModel.restaurantId, info.statusText, info.progressStatus, info.nodeSize)
    }
}

/** Likes or unlikes a review card and tells its row. */
class ReviewActionCoroutine(
    private val review: MenuItemReviewUiModel,
    private val viewModel: RestaurantDetailViewModel,
    private val handlerProvider: HandlerProvider,
    @Suppress("UNUSED_PARAMETER") continuation: Any?,
) : suspend (CoroutineScope) -> Unit {
    override suspend fun invoke(scope: CoroutineScope) {
        // Cards other than ReviewData are left alone. The liked flag is flipped in place before
        // tracking, so both the tracker and the handler see the new value, e.g. false becomes true
        // and onReviewActionDone gets true.
        val data = review as? MenuItemReviewUiModel.ReviewData ?: return
        data.liked = !data.liked
        viewModel.trackReviewItemClick(data)
        handlerProvider.onReviewActionDone(data.liked)
    }
}
