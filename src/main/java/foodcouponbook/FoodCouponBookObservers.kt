/*
 * Three LiveData observers tied to a FoodCouponBookFragment: one fills the coupon list, creating
 * and attaching its CouponAdapter on the first list, and the other two take one-shot events from
 * FoodCouponBookViewModel, showing a message or opening a link or closing the activity. Event
 * content is taken with getContentIfNotHandled, so an event already consumed is ignored.
 */
package foodcouponbook

import androidx.lifecycle.Observer
import com.elmedex.base.presentation.event.Event
import com.elmedex.fmc.food.feature.food.couponbook.model.CouponBookState
import com.elmedex.fmc.food.feature.food.couponbook.presentation.FoodCouponBookFragment
import com.elmedex.fmc.food.feature.food.couponbook.presentation.adapter.CouponAdapter
import com.elmedex.linemanshared.data.model.api.coupon.CouponResponse
import com.elmedex.linemanshared.feature.coupon.data.CouponAction
import net.zalralia.elmedex.modules.deeplink.DeepLinkRouter

/** Shows the food coupon book's coupons in its list; a row's tap and button go to the view model. */
class CouponsObserver(private val fragment: FoodCouponBookFragment) : Observer<List<CouponBookState.Item>> {
    override fun onChanged(value: List<CouponBookState.Item>) {
        val list = fragment.couponList
        // The adapter is built only while the list has no CouponAdapter yet; later lists reuse it,
        // so the listener, impression helper and attach run once.
        val adapter = list.adapter as? CouponAdapter ?: CouponAdapter(object : CouponAdapter.Listener {
            // Resolved through the fragment's presenter each time the listener fires, not when the
            // adapter is built.
            private val viewModel get() = fragment.getPresenter() as FoodCouponBookViewModel
            override fun onItemClick(item: CouponBookState.Item.Coupon, coupon: CouponResponse) = viewModel.onCouponClick(coupon)
            override fun onCouponAction(coupon: CouponResponse, action: CouponAction) = viewModel.onCouponAction(coupon, action)
        }).also {
            it.impressionHelper = fragment.impressionHelper()
            it.attach(list)
        }
        adapter.submit(value)
    }
}

/** Shows the view model's messages on the book. */
class EventsObserver(private val fragment: FoodCouponBookFragment) : Observer<Event<String>> {
    override fun onChanged(value: Event<String>) {
        value.getContentIfNotHandled()?.let(fragment::showMessage)
    }
}

/** Opens a coupon's link, or closes the book once a coupon is on the quote. */
class ActionObserver(private val fragment: FoodCouponBookFragment) : Observer<Event<FoodCouponBookViewModel.Action>> {
    override fun onChanged(value: Event<FoodCouponBookViewModel.Action>) {
        when (val action = value.getContentIfNotHandled()) {
            is FoodCouponBookViewModel.Action.OpenDeepLink -> DeepLinkRouter.getInstance().openDeepLink(fragment.requireActivity(), action.deeplink)
            FoodCouponBookViewModel.Action.Close -> fragment.requireActivity().finish()
            // An event already handled yields null and does nothing.
            null -> Unit
        }
    }
}
