/*
 * Drives the option screen for one restaurant menu item: it inflates a view binding, keeps its
 * views in fields, and wires the option list, app bar, window insets, quantity stepper and cover
 * image to the Koin-provided view model. Each view-model stream is handed to its own listener or
 * observer object, and each of those objects is given this fragment. The Host and Snackbar view
 * models are scoped to the activity, so they outlive this screen. The call order is onCreate
 * (reset the first-load flag), onCreateView (fill the view fields), onViewCreated (wire
 * everything, then load), onStart (start loading and observing) and onDestroy (detach the
 * impression helper).
 */
package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.menuoption.presentation

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import androidx.appcompat.widget.Toolbar
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.view.ViewCompat
import androidx.core.view.isVisible
import androidx.navigation.ActionOnlyNavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.google.android.material.appbar.AppBarLayout
import com.elmedex.base.presentation.extension.dp
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexButton
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexCartButton
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexIconButton
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexStepperButton
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText
import com.linecorp.linemanth.android.coreui.v3.component.snackbar.ElmeDexSnackbarUiModel
import com.linecorp.linemanth.android.coreui.v3.component.snackbar.showElmeDexSnackbar
import com.elmedex.fmc.databinding.FragmentRestaurantMenuOptionBinding
import com.elmedex.linemanshared.common.view.linemandls.ElmedexUssdRedeemCard
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.extensions.observeEvent
import com.elmedex.linemanshared.extensions.observeNotNull as observeNonNull
import host.HostActivityViewModel
import org.koin.androidx.viewmodel.ext.android.activityViewModel
import org.koin.androidx.viewmodel.ext.android.viewModel
import restaurantbase.RestaurantDetailBaseFragment
import snackbar.SnackbarViewModel

class RestaurantDetailMenuOptionFragment : RestaurantDetailBaseFragment() {
    /**
     * Set in onCreateView. Reading it, or any view field below, before that call throws
     * UninitializedPropertyAccessException.
     */
    lateinit var binding: FragmentRestaurantMenuOptionBinding

    /**
     * Scoped to this fragment. The two view models below are shared with every fragment of the
     * same activity.
     */
    val viewModel: RestaurantDetailMenuOptionViewModel by viewModel()
    private val hostActivityViewModel: HostActivityViewModel by activityViewModel()
    private val snackbarViewModel: SnackbarViewModel by activityViewModel()

    private val navArgs: RestaurantDetailMenuOptionArgs by navArgs()

    /**
     * These fields are public, so the listener and observer objects that hold this fragment can
     * reach them. They are reassigned each time the view is created again.
     */
    lateinit var rootLayout: ConstraintLayout
    lateinit var coordinatorLayout: CoordinatorLayout
    lateinit var coverImageView: ImageView
    lateinit var titleTextView: ElmeDexText
    lateinit var descriptionTextView: ElmeDexText
    lateinit var recyclerView: RecyclerView
    lateinit var headerLayout: LinearLayout
    lateinit var appBarLayout: AppBarLayout
    lateinit var toolbar: Toolbar
    lateinit var toolbarTitleView: ElmeDexText
    lateinit var statusBarPlaceholder: View
    lateinit var backButton: ElmeDexIconButton
    lateinit var coverImageOverlay: View
    lateinit var elmedexUssdRedeemCard: ElmedexUssdRedeemCard
    lateinit var addToCartButton: ElmeDexCartButton
    lateinit var deleteButton: ElmeDexButton
    lateinit var amountStepper: ElmeDexStepperButton

    /**
     * Tells loadMenuOption whether this fragment instance is loading for the first time. It stays
     * false when only the view is rebuilt, for example on return from the back stack.
     */
    var isFirstLoad = true
    var isAddToCartShown: Boolean = false
    var isDeleteShown: Boolean = false
    var isUssdRedeemCardShown: Boolean = false

    /**
     * A fixed 20 dp value kept on the fragment. No shown method reads it.
     */
    var offsetThreshold = 20.dp

    /**
     * Resolved on first access and cached afterwards. The first access needs the fragment attached
     * to a context, or getString throws.
     */
    val requiredFieldsMessage by lazy {
        getString(R.string.food_restaurant_menudetail_please_input_all_required)
    }
    /**
     * Null until onViewCreated runs. A new adapter replaces it each time the view is rebuilt.
     */
    var adapter: RestaurantDetailMenuOptionAdapter? = null

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Runs once per fragment instance, so a later view rebuild in the same instance sees
        // false.
        isFirstLoad = true
    }

    override fun onDestroy() {
        super.onDestroy()

        // When no view was ever created, the adapter is still null and this step is skipped.
        adapter?.let {
            lifecycle.removeObserver(it.impressionHelper.value)
        }
    }

    override fun onStart() {
        super.onStart()

        // Runs on every start, including a return from the background, and not only on the first
        // display.
        with(viewModel) {
            startLoading()
            startObserving()
        }
    }

    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        // Inflated without a parent container, so the binding's root is returned as a standalone
        // view.
        val binding = FragmentRestaurantMenuOptionBinding.inflate(inflater)
        this.binding = binding
        rootLayout = binding.layoutRestaurantMenuDetailRoot
        coordinatorLayout = binding.layoutRestaurantMenuDetailOptionContainer
        coverImageView = binding.imgRestaurantMenuDetailCoverImage
        titleTextView = binding.tvRestaurantMenuDetailTitle
        descriptionTextView = binding.tvRestaurantMenuDetailDescription
        recyclerView = binding.rcvRestaurantMenuDetailOption
        headerLayout = binding.layoutRestaurantMenuDetailHeader
        toolbar = binding.tbRestaurantMenuDetail
        appBarLayout = binding.layoutRestaurantMenuDetailAppBar
        toolbarTitleView = binding.tvRestaurantMenuDetailToolbarTitle
        statusBarPlaceholder = binding.viewStatusBarPlaceHolder
        backButton = binding.btnRestaurantMenuDetailBack
        coverImageOverlay = binding.viewRestaurantMenuDetailCoverImageOverlay
        elmedexUssdRedeemCard = binding.elmedexUssdRedeemCardRestaurantMenuOption
        addToCartButton = binding.btnRestaurantMenuDetailAddToCart
        deleteButton = binding.btnRestaurantMenuDetailDelete
        amountStepper = binding.amountStepper
        return this.binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        val layoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = layoutManager
        adapter = RestaurantDetailMenuOptionAdapter(viewModel, appBarLayout).apply {
            // The impression callback gets this fragment so it can reach its fields. The adapter
            // is attached to the list only after the callback is set.
            impressionHelper.value.setCallBack(RestaurantDetailMenuOptionFragmentImpressionCallback(this@RestaurantDetailMenuOptionFragment))
            recyclerView.adapter = this
        }
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false

        appBarLayout.addOnOffsetChangedListener(RestaurantDetailMenuOptionOffsetListener(this@RestaurantDetailMenuOptionFragment))
        backButton.setOnClickListener { findNavController().navigateUp() }
        coverImageView.setOnClickListener {
            // Tapping the cover does nothing until the view model has an option to display. Once
            // it does, the tap navigates with that option's uuid.
            val menuOption = viewModel.getDisplayMenuOption() ?: return@setOnClickListener
            navigate(
                RestaurantDetailMenuOptionFragmentDirections.actionToRestaurantMenuImagePickerGraph(menuOption.uuid)
            )
        }
        ViewCompat.setOnApplyWindowInsetsListener(rootLayout, RestaurantDetailMenuOptionInsetsListener(this@RestaurantDetailMenuOptionFragment))
        // The safe call skips wiring when the stepper has no view with this id. The disabled-click
        // listener handles taps while the button is disabled.
        amountStepper.findViewById<ElmeDexIconButton>(R.id.btnPlus)?.apply {
            setOnClickListener { viewModel.onIncreaseItemCountClick() }
            setOnDisableClickListener(RestaurantDetailMenuOptionPlusDisabledListener(this@RestaurantDetailMenuOptionFragment))
        }
        amountStepper.findViewById<ElmeDexIconButton>(R.id.btnMinus)?.apply {
            setOnClickListener { viewModel.onDecreaseItemCountClick() }
            setOnDisableClickListener(RestaurantDetailMenuOptionMinusDisabledListener(this@RestaurantDetailMenuOptionFragment))
        }

        with(viewModel) {
            // Every binding and observer is registered before loadMenuOption runs.
            bindViewModel(this)

            observe(menuTitle, RestaurantDetailMenuOptionTitleObserver(this@RestaurantDetailMenuOptionFragment))
            observe(menuDescription, RestaurantDetailMenuOptionDescriptionObserver(this@RestaurantDetailMenuOptionFragment))
            observe(coverImageUrl, RestaurantDetailMenuOptionCoverImageObserver(this@RestaurantDetailMenuOptionFragment))
            observe(menuOptionItems, RestaurantDetailMenuOptionItemsObserver(this@RestaurantDetailMenuOptionFragment))
            observe(totalPrice, RestaurantDetailMenuOptionTotalPriceObserver(this@RestaurantDetailMenuOptionFragment))
            observe(itemCount, RestaurantDetailMenuOptionItemCountObserver(this@RestaurantDetailMenuOptionFragment))
            observe(isEditMode, RestaurantDetailMenuOptionEditModeObserver(this@RestaurantDetailMenuOptionFragment))
            observe(isPlusEnabled, RestaurantDetailMenuOptionPlusEnabledObserver(this@RestaurantDetailMenuOptionFragment))
            observe(isMinusEnabled, RestaurantDetailMenuOptionMinusEnabledObserver(this@RestaurantDetailMenuOptionFragment))
            observe(ussdRedeemCard, RestaurantDetailMenuOptionUssdRedeemCardObserver(this@RestaurantDetailMenuOptionFragment))
            observe(addToCartEnabled, RestaurantDetailMenuOptionAddToCartEnabledObserver(this@RestaurantDetailMenuOptionFragment))
            observe(toolbarTitle, RestaurantDetailMenuOptionToolbarTitleObserver(this@RestaurantDetailMenuOptionFragment))
            // Uses the non-null variant, so null scroll positions never reach the observer.
            observeNonNull(scrollPosition, RestaurantDetailMenuOptionScrollPositionObserver(this@RestaurantDetailMenuOptionFragment))
            observeEvent(showRequiredOptionEvent, RestaurantDetailMenuOptionRequiredOptionObserver(this@RestaurantDetailMenuOptionFragment))
            observeEvent(addToCartEvent, RestaurantDetailMenuOptionAddToCartEventObserver(this@RestaurantDetailMenuOptionFragment))
            observeEvent(updateCartEvent, RestaurantDetailMenuOptionUpdateCartEventObserver(this@RestaurantDetailMenuOptionFragment))
            observeEvent(deleteItemEvent, RestaurantDetailMenuOptionDeleteItemEventObserver(this@RestaurantDetailMenuOptionFragment))
            observeEvent(showErrorEvent, RestaurantDetailMenuOptionShowErrorEventObserver(this@RestaurantDetailMenuOptionFragment))
            observeEvent(showDialogEvent, RestaurantDetailMenuOptionShowDialogEventObserver(this@RestaurantDetailMenuOptionFragment))
            observeEvent(navigateBackEvent, RestaurantDetailMenuOptionNavigateBackEventObserver(this@RestaurantDetailMenuOptionFragment))
            observeEvent(openImageEvent, RestaurantDetailMenuOptionOpenImageEventObserver(this@RestaurantDetailMenuOptionFragment))

            // Takes snackbar requests from the activity-wide view model, so other screens of the
            // same activity can post them.
            observeEvent(snackbarViewModel.showSnackbarEvent, RestaurantDetailMenuOptionShowSnackbarObserver(this@RestaurantDetailMenuOptionFragment))

            // These events come from restaurantDetailViewModel, which is reached through this
            // fragment's view model.
            with(restaurantDetailViewModel) {
                observeEvent(cartUpdatedEvent, RestaurantDetailMenuOptionCartUpdatedObserver(this@RestaurantDetailMenuOptionFragment))
                observeEvent(closeEvent, RestaurantDetailMenuOptionCloseEventObserver(this@RestaurantDetailMenuOptionFragment))
            }

            // The flag is cleared right after the call, so only the first view of this instance
            // loads with true.
            loadMenuOption(navArgs, isFirstLoad)
            isFirstLoad = false
        }
    }

    override fun navigateToErrorEmptyLanding() {
        // Navigates by a bare action id, with no arguments.
        findNavController().navigate(ActionOnlyNavDirections(R.id.to_errorEmptyLandingFragment))
    }

    override fun showMessage(msg: String) {
        // Anchor the snackbar above the redeem card or cart button when one is shown
        val anchor = when {
            // The redeem card is checked first, so it wins when both it and the cart button are
            // visible.
            elmedexUssdRedeemCard.isVisible -> elmedexUssdRedeemCard
            addToCartButton.isVisible -> addToCartButton
            else -> view
        }
        (anchor?.parent as? ViewGroup ?: rootLayout).showElmeDexSnackbar(ElmeDexSnackbarUiModel(description = msg))
    }
}
