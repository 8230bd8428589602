/*
 * Shows an empty-menu screen for the cart summary, with a title and message taken from the
 * navigation arguments or from default strings. Views are looked up and filled in onViewCreated,
 * while the view model's three events are observed only from onActivityCreated. Toolbar back and
 * retry both call onBackClicked. The positive button passes the argument restaurant and branch ids
 * to the view model, and the negative button calls onNegativeButtonClicked. Each event ends by
 * finishing the host activity, after opening restaurant detail or food home where that event calls
 * for it.
 */
package com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.core.content.ContextCompat
import androidx.navigation.fragment.navArgs
import com.google.android.material.button.MaterialButton
import com.elmedex.fmc.R
import com.elmedex.fmc.food.feature.food.cart.summarygraph.summary.presentation.uimodel.CartSummaryUiModel.RestaurantUiModel
import com.elmedex.linemanshared.common.base.BaseFragment
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.linecorp.linemanth.android.base.data.model.deeplink.FoodRestaurantDetailDeepLinkData
import com.elmedex.linemanshared.extensions.observe
import org.koin.androidx.viewmodel.ext.android.viewModel

class CartSummaryEmptyMenuFragment : BaseFragment() {

    private val viewModel: CartSummaryViewModel by viewModel()
    /**
     * Lazily read from the fragment's arguments; supplies the title and message texts and the
     * restaurant and branch ids.
     */
    private val args: CartSummaryArgs by navArgs()

    private lateinit var toolBar: ElmedexToolbar
    private lateinit var tvTitle: TextView
    private lateinit var tvMessage: TextView

    private lateinit var buttonPositive: MaterialButton
    private lateinit var buttonNegative: MaterialButton

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? {
        return inflater.inflate(R.layout.cart_summary_empty_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        // bindViews must run first because bindContent and bindListeners read the lateinit views;
        // reading them earlier throws UninitializedPropertyAccessException.
        bindViews(view)
        bindContent()
        bindListeners()
        setLightStatusBar(true)
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)

        observeViewModel()
    }

    /**
     * Retry is handled the same way as pressing the toolbar back button.
     */
    override fun onRetryClicked() {
        viewModel.onBackClicked()
    }

    private fun bindViews(view: View) {
        toolBar = view.findViewById(R.id.toolbar_empty_menu)
        tvTitle = view.findViewById(R.id.textview_error_empty_title)
        tvMessage = view.findViewById(R.id.textview_error_empty_message)
        buttonPositive = view.findViewById(R.id.button_bottom_alert_positive)
        buttonNegative = view.findViewById(R.id.button_bottom_alert_negative)
    }

    private fun bindContent() {
        toolBar.setTitle(getString(R.string.title))
        toolBar.showPrimaryMenuLayout()
        toolBar.navigationIcon = ContextCompat.getDrawable(toolBar.context, R.drawable.ic_back)

        // Fall back to the default texts when no title or message was passed in
        tvTitle.text = args.title ?: getString(R.string.defaultTitle)
        tvMessage.text = args.message ?: getString(R.string.defaultMessage)
    }

    private fun bindListeners() {
        toolBar.setOnNavigationClickListener {
            viewModel.onBackClicked()
        }
        buttonPositive.setOnClickListener {
            // The ids come straight from the navigation arguments, so the positive action depends
            // on what the caller passed in.
            viewModel.onPositiveButtonClicked(args.restaurantId, args.branchId)
        }
        buttonNegative.setOnClickListener {
            viewModel.onNegativeButtonClicked()
        }
    }

    private fun observeViewModel() {
        viewModel.run {
            observe(viewModel.navigateToRestaurantEvent()) { navigateToRestaurant(it) }
            observe(viewModel.closeAndClearCartEvent()) { closeAndClearCart() }
            observe(viewModel.finishActivityEvent()) { finishActivity() }
        }
    }

    private fun navigateToRestaurant(restaurant: RestaurantUiModel) {
        // Opens restaurant detail for the event's restaurant and branch ids, then finishes this
        // activity so back does not return to the empty screen.
        navigationController.openRestaurantDetail(activity, FoodRestaurantDetailDeepLinkData(
            restaurantId = restaurant.restaurantId,
            branchId = restaurant.branchId
        ))
        activity?.finish()
    }

    private fun closeAndClearCart() {
        // Opens food home before finishing, so the user lands on the home screen rather than the
        // cart.
        navigationController.openFoodHome(activity)
        activity?.finish()
    }

    private fun finishActivity() {
        activity?.finish()
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
