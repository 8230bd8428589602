/*
 * Shows a restaurant's info screen as one RecyclerView whose ConcatAdapter starts empty and gains
 * sections as view-model data arrives. onCreateView inflates the binding, then onViewCreated
 * builds the list, registers observers on the fragment's view model and on an activity-scoped
 * snackbar view model, and finally starts the load with the navigation arguments. onStart sends a
 * view-restaurant-info analytics event on every start, not only the first. Each observer, the
 * scroll listener and the review-stat click listener is given the fragment instance itself.
 * Phone-dial calls are forwarded to a helper, and the companion's updateReviewStats appends the
 * review stats section.
 */
package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.info.presentation

import android.content.Context
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup

import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.ConcatAdapter
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView

import analytics.TrackAnalyticsUseCase
import foodbase.BaseFragment
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.analytics.TSClickTarget
import com.linecorp.linemanth.android.base.data.model.analytics.TSScreen
import com.elmedex.fmc.databinding.FragmentFoodRestaurantDetailInfoBinding
import com.elmedex.linemanshared.utils.PhoneDialFeature
import com.elmedex.base.presentation.event.Event
import com.elmedex.linemanshared.extensions.observeEvent
import com.elmedex.linemanshared.extensions.observe as observeLiveData
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import phone.PhoneDialDelegate as PhoneDialHelper
import restaurantinfo.AllReviewStatsObserver
import restaurantinfo.DismissLoadingObserver
import restaurantinfo.HideHeaderObserver
import restaurantinfo.InfoScrollListener
import restaurantinfo.NavHomeObserver
import restaurantinfo.ReloadReviewImagesObserver
import restaurantinfo.ReportRestaurantObserver
import restaurantinfo.RestaurantDataObserver
import restaurantinfo.RestaurantDetailInfoFragmentArgs
import restaurantinfo.RestaurantDetailInfoViewModel
import restaurantinfo.ReviewPhotoImagesObserver
import restaurantinfo.ReviewStatClickListener
import restaurantinfo.SelectFoodCategoryObserver
import restaurantinfo.ShowErrorPageObserver
import restaurantinfo.ShowSnackbarObserver
import reviewstat.ReviewStatAdapter
import reviewstat.ReviewStatUiModel
import section.RestaurantSectionAdapter
import snackbar.SnackbarViewModel
import clickbinding.ButtonClickBinder

class RestaurantDetailInfoFragment :
    BaseFragment(),
    PhoneDialFeature {
    /**
     * Holds one helper per fragment instance, and all three phone-dial overrides below forward to
     * it.
     */
    val phoneDialHelper = PhoneDialHelper()

    val args by navArgs<RestaurantDetailInfoFragmentArgs>()
    val viewModel by viewModel<RestaurantDetailInfoViewModel>()
    /**
     * Set only in onViewCreated, so reading it earlier throws
     * UninitializedPropertyAccessException; for example, calling updateReviewStats before the view
     * exists would fail.
     */
    lateinit var concatAdapter: ConcatAdapter
    lateinit var layoutManager: LinearLayoutManager
    lateinit var unusedAdapter: RestaurantSectionAdapter
    lateinit var reviewStatAdapter: ReviewStatAdapter
    /**
     * Assigned in onCreateView, so it is valid from that call onward.
     */
    lateinit var binding: FragmentFoodRestaurantDetailInfoBinding
    var restoredTabIndex = -1
    var restoredScrollIndex = -1
    /**
     * Scoped to the activity, so the snackbar event is shared with other fragments that use the
     * same activity view model.
     */
    private val snackbarViewModel by activityViewModel<SnackbarViewModel>()

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with the fragment's own layoutInflater and no parent, ignoring the supplied
        // inflater and container; the root is returned to be attached by the framework.
        binding =
            FragmentFoodRestaurantDetailInfoBinding.inflate(layoutInflater).apply {
                ButtonClickBinder.bind(root)
            }
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        // Runs on each onStart, so returning to this screen from the back stack or background
        // sends the event again.
        viewModel.let { vm ->
            val clickSourceDao = vm.clickSourceDao
            // When the click source records no target or screen, RESTAURANT_INFO and
            // RESTAURANT_DETAILS are used, and a null restaurant name is sent as an empty string.
            val event =
                TrackAnalyticsUseCase.ViewRestaurantInfo(
                    restaurantId = vm.restaurantId,
                    restaurantName = vm.restaurantName.orEmpty(),
                    clickTarget = clickSourceDao.clickTarget ?: TSClickTarget.RESTAURANT_INFO,
                    screenName = clickSourceDao.clickSourceScreen ?: TSScreen.RESTAURANT_DETAILS,
                    clickSourceId = clickSourceDao.clickSourceId,
                )
            vm.sendAnalyticsUseCase.send(event)
        }
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)
        binding.toolbar.setOnNavigationClickListener { findNavController().popBackStack() }
        // Both adapters are created before any observer is registered or loading starts.
        reviewStatAdapter = ReviewStatAdapter(ReviewStatClickListener(this))
        concatAdapter = ConcatAdapter()

        layoutManager = LinearLayoutManager(context)
        binding.recyclerView.apply {
            // Gives this list a fresh pool of its own instead of sharing recycled views with other
            // lists.
            setRecycledViewPool(RecyclerView.RecycledViewPool())
            layoutManager = this@RestaurantDetailInfoFragment.layoutManager
            adapter = concatAdapter
        }
        binding.recyclerView.addOnScrollListener(InfoScrollListener(this@RestaurantDetailInfoFragment))

        // All observers are registered before loadRestaurantInfo is called further down.
        viewModel.let { vm ->
            collectSessionExpired(vm)
            observeLiveData(vm.dismissLoading, DismissLoadingObserver(this))
            observeLiveData(vm.showErrorPage, ShowErrorPageObserver(this))
            observeLiveData(vm.hideHeader, HideHeaderObserver(this))
            observeLiveData(vm.getAllRestaurantData, RestaurantDataObserver(this))
            observeLiveData(vm.allReviewStats, AllReviewStatsObserver(this))
            observeLiveData(vm.navHome, NavHomeObserver(this))
            observeEvent(vm.toReportRestaurant, ReportRestaurantObserver(this))
            observeEvent(vm.selectFoodCategory, SelectFoodCategoryObserver(this))
            observeEvent(vm.toReviewPhotoImages, ReviewPhotoImagesObserver(this))
            observeEvent(vm.reloadWithNewReviewImages, ReloadReviewImagesObserver(this))
            observeEvent(snackbarViewModel.showSnackbarEvent, ShowSnackbarObserver(this))

            // Calls the same view-model instance as vm, passing the three navigation arguments in
            // this order.
            viewModel.loadRestaurantInfo(
                args.displayAllReviews,
                args.restaurantId,
                args.showPhoto,
            )
        }
    }

    /**
     * Posts the loading dismissal before leaving for the error landing screen.
     */
    override fun navigateToErrorPage() {
        viewModel.postDismissLoading()
        val navigateToErrorEmptyLandingFragment =
            ActionOnlyNavDirections(R.id.to_errorEmptyLandingFragment)
        findNavController().navigate(navigateToErrorEmptyLandingFragment)
    }

    /**
     * Passes the raw number string and delimiter unchanged to the helper.
     */
    override fun startPhoneDialWithMultiplePhoneNumber(
        context: Context,
        phoneNumber: String?,
        delimiter: String,
    ) {
        phoneDialHelper.startPhoneDialWithMultiplePhoneNumber(context, phoneNumber, delimiter)
    }

    override fun startPhoneDialWithSinglePhoneNumber(
        context: Context,
        phoneNumber: String?,
    ) {
        phoneDialHelper.startPhoneDialWithSinglePhoneNumber(context, phoneNumber)
    }

    /**
     * Overload for numbers that are already split into a list.
     */
    override fun startPhoneDialWithMultiplePhoneNumber(
        context: Context,
        phoneNumbers: List<String>,
    ) {
        phoneDialHelper.startPhoneDialWithMultiplePhoneNumber(context, phoneNumbers)
    }

    companion object {
        // Appends the review stats section and, when opened for reviews, asks to scroll to it.
        @JvmStatic
        fun updateReviewStats(
            fragment: RestaurantDetailInfoFragment,
            uiModel: ReviewStatUiModel,
        ) {
            // Submits the model before the adapter joins the ConcatAdapter, so the new section has
            // its data when it is first shown.
            fragment.reviewStatAdapter.submitUiModel(uiModel)
            fragment.concatAdapter.addAdapter(fragment.reviewStatAdapter)
            // Only the exact value "REVIEW" triggers a scroll, posted as Event(1) to the view
            // model's scrollToPosition. Because postValue is used, the request is delivered later
            // on the main thread. Any other navigateTo value leaves the scroll position unchanged.
            if (fragment.args.navigateTo == "REVIEW") {
                fragment.viewModel.scrollToPosition.postValue(Event(1))
            }
        }
    }
}
