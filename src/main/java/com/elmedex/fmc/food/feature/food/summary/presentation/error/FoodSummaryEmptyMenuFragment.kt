/*
 * Shows an empty-menu error screen for one restaurant. The toolbar title, heading and message come
 * from the navigation arguments, with string resources used where an argument is null. Both
 * buttons and back presses go through the view model, and its three navigation events are observed
 * in onActivityCreated. Each of those events finishes the hosting activity. The views are bound in
 * onViewCreated before any handler reads them, and checkNetworkError is called only after that
 * binding.
 */
package com.elmedex.fmc.food.feature.food.summary.presentation.error

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import foodbase.BaseFragment
import com.google.android.material.button.MaterialButton
import com.google.android.material.snackbar.Snackbar
import com.linecorp.linemanth.R
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.linecorp.linemanth.android.base.ui.linemandls.toolbar.PrimaryIconMenuToolbarOption
import com.elmedex.base.presentation.event.Event
import androidx.navigation.NavArgsLazy
import org.koin.android.ext.android.getKoinScope
import org.koin.core.annotation.KoinInternalApi
import org.koin.androidx.viewmodel.resolveViewModel
import org.koin.core.parameter.parametersOf
import foodsummaryerror.FoodSummaryEmptyMenuFragmentArgs
import foodsummaryerror.FoodSummaryEmptyMenuViewModel
import com.elmedex.linemanshared.extensions.observe

@OptIn(KoinInternalApi::class)
class FoodSummaryEmptyMenuFragment : BaseFragment() {

    /**
     * The arguments are parsed on first access, here or through the view-model parameter lambda. A
     * fragment created without an arguments bundle fails at that point with IllegalStateException.
     */
    val args: FoodSummaryEmptyMenuFragmentArgs by NavArgsLazy(FoodSummaryEmptyMenuFragmentArgs::class) {
        arguments ?: throw IllegalStateException("Fragment $this has null arguments")
    }

    // Resolved from this fragment's own store, with the restaurant id from the arguments as parameter
    val viewModel: FoodSummaryEmptyMenuViewModel by lazy(LazyThreadSafetyMode.NONE) {
        // The parameter lambda reads args.restaurantId, so resolving the view model also forces
        // the arguments to be parsed.
        resolveViewModel(
            FoodSummaryEmptyMenuViewModel::class,
            viewModelStore,
            null,
            defaultViewModelCreationExtras,
            null,
            getKoinScope(),
            { parametersOf(args.restaurantId) }
        )
    }

    /**
     * These views are assigned in onViewCreated. Reading any of them earlier throws
     * UninitializedPropertyAccessException.
     */
    lateinit var rootLayout: ConstraintLayout
    lateinit var toolBar: ElmedexToolbar
    lateinit var tvTitle: TextView
    lateinit var tvMessage: TextView
    lateinit var buttonPositive: MaterialButton
    lateinit var buttonNegative: MaterialButton

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        viewModel.run {
            observeBaseViewModel(this)
            // All three events end the screen the same way. The activity?. call does nothing when
            // the fragment is detached.
            observe(navigateToRestaurantListLandingPage) {
                activity?.finish()
            }
            observe(navigateToFoodSummaryAtLandingPage) {
                activity?.finish()
            }
            observe(back) { activity?.finish() }
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(R.layout.fragment_food_summary_empty_menu, container, false)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        rootLayout = view.findViewById(R.id.constraintlayout_error_empty_landing)
        toolBar = view.findViewById(R.id.toolbar_empty_menu)
        tvTitle = view.findViewById(R.id.textview_error_empty_title)
        tvMessage = view.findViewById(R.id.textview_error_empty_message)
        buttonPositive = view.findViewById(R.id.button_bottom_alert_positive)
        buttonNegative = view.findViewById(R.id.button_bottom_alert_negative)
        toolBar.run {
            // A null filterTitle falls back to food_title_capital. The same null-to-resource rule
            // applies to the title and the message below.
            title = args.filterTitle ?: getString(R.string.food_title_capital)
            PrimaryIconMenuToolbarOption.applyTo(this, true)
            requestLayout()
        }
        tvTitle.run {
            text = args.title ?: getString(
                R.string.food_summary_cart_empty_header
            )
        }
        tvMessage.run {
            text = args.message ?: getString(
                R.string.food_summary_cart_empty_body
            )
        }
        // The toolbar's navigation icon shares the onBackPressed override. That override emits the
        // back event instead of finishing the activity directly.
        toolBar.setOnNavigationClickListener { onBackPressed() }

        buttonPositive.setOnClickListener {
            viewModel.navigateToRestaurantLandingPage()
        }

        buttonNegative.setOnClickListener {
            viewModel.navigateToFoodSummary()
        }

        // This runs last because the handleNetworkError override reads buttonPositive and
        // rootLayout, which are bound above.
        checkNetworkError()
    }

    override fun onBackPressed() {
        // Wrapping Unit in a new Event triggers the back observer set up in onActivityCreated,
        // which finishes the activity.
        viewModel.mutableBack.value = Event(Unit)
    }

    override fun handleNetworkError(actionText: String?) {
        // While the positive button is visible, the snackbar is anchored to it so that it sits
        // above the button. A null actionText shows empty text. In every other case the base
        // handling is used.
        if (buttonPositive.visibility == View.VISIBLE) {
            Snackbar.make(rootLayout, actionText.orEmpty(), Snackbar.LENGTH_SHORT).setAnchorView(buttonPositive).show()
        } else {
            super.handleNetworkError(actionText)
        }
    }
}
