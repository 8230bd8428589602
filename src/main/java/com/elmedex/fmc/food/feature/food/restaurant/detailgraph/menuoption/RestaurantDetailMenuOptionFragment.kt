/*
 * Shows the option screen for one restaurant menu item: a collapsing header with an optional cover
 * image, a list of option rows and an add-to-cart button. onViewCreated binds the views, registers
 * observers on the screen's own view model and on the shared view model, and only then asks for a
 * load using the navigation arguments. showHeaderSection sets the flags isCoverHidden and
 * topMaskVisible. The app bar offset listener reads them, with isTinted, to fade the toolbar or
 * its title and recolour the back button. A closed restaurant, an empty menu or a successful add
 * to cart each pops the screen with navigateUp.
 */
package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.menuoption

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.FrameLayout
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.appcompat.widget.Toolbar
import androidx.coordinatorlayout.widget.CoordinatorLayout
import androidx.core.content.ContextCompat
import androidx.lifecycle.Observer
import androidx.navigation.Navigation
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import androidx.recyclerview.widget.SimpleItemAnimator
import com.bumptech.glide.Glide
import com.bumptech.glide.load.resource.drawable.DrawableTransitionOptions
import com.google.android.material.appbar.AppBarLayout
import com.elmedex.fmc.R
import com.elmedex.base.presentation.util.DimensionUtils
import com.elmedex.base.presentation.util.RecyclerViewUtils
import com.elmedex.base.presentation.util.ViewVisibility
import com.elmedex.base.presentation.livedata.LiveDataUtils
import com.elmedex.base.presentation.livedata.ObserverWrapper
import com.elmedex.fmc.food.common.presentation.view.ElmedexAddToCartButton
import com.elmedex.fmc.food.feature.common.error.ErrorNavigator
import com.elmedex.fmc.food.feature.food.cart.domain.AttemptAddMenuToCartUseCase
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.BaseRestaurantDetailFragment
import com.elmedex.linemanshared.common.view.snackbar.SnackbarUtils
import org.koin.android.viewmodel.ext.android.viewModel
import kotlin.math.abs

class RestaurantDetailMenuOptionFragment : BaseRestaurantDetailFragment() {
    companion object {
        /**
         * Collapse threshold used only when the top mask is hidden. Collapse counts once the app
         * bar offset passes this many dp.
         */
        private const val APP_BAR_COLLAPSE_THRESHOLD_DP = 20
    }

    private lateinit var frameLayout: FrameLayout
    private lateinit var rootMenuOption: CoordinatorLayout
    private lateinit var coverImageView: ImageView
    private lateinit var titleTextView: TextView
    private lateinit var descriptionTextView: TextView
    private lateinit var recyclerView: RecyclerView
    private lateinit var headerLinearLayout: LinearLayout
    private lateinit var toolbar: Toolbar
    private lateinit var appBarLayout: AppBarLayout
    private lateinit var toolbarTitle: TextView
    private lateinit var backButton: ImageView
    private lateinit var topMask: View
    private lateinit var addToCartButton: ElmedexAddToCartButton

    /**
     * True when the header has no cover image. On collapse, the offset listener then fades only
     * toolbarTitle instead of the whole toolbar.
     */
    private var isCoverHidden: Boolean = false
    /**
     * True while a cover image is shown. isHeaderCollapsed then waits for a full collapse rather
     * than the small dp threshold.
     */
    private var topMaskVisible: Boolean = false
    /**
     * Records that the collapsed styling is applied. The fades and recolouring then run once per
     * transition, not on every offset callback.
     */
    private var isTinted: Boolean = false
    private val args: RestaurantDetailMenuOptionFragmentArgs by navArgs()
    private lateinit var adapter: RestaurantDetailMenuOptionAdapter
    private lateinit var linearLayoutManager: LinearLayoutManager
    /**
     * True only for the first load of this fragment instance. A view recreated later on the same
     * instance passes false to viewModel.load.
     */
    private var isFirstLoad = true
    private val viewModel: RestaurantDetailMenuOptionViewModel by viewModel()
    /**
     * Lazy, so getString runs on first use (a deactivated button click), when the fragment is
     * attached.
     */
    private val xltPleaseInputAllRequired: String by lazy {
        getString(R.string.food_restaurant_menudetail_please_input_all_required)
    }
    /**
     * Converted on every read, so it follows the current display density.
     */
    private val collapseThresholdPx: Int
        get() = DimensionUtils.dpToPx(APP_BAR_COLLAPSE_THRESHOLD_DP)

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Reset here so a new instance's first view load reports true.
        isFirstLoad = true
    }

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View? = inflater.inflate(R.layout.fragment_restaurant_menu_option, container, false)

    /**
     * Views and the adapter must exist before any observer fires, and loading starts only after
     * every observer is registered.
     */
    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        setupViews(view)
        initViewModel(viewModel)
        viewModel.apply {
            // Consume
            LiveDataUtils.nonNull(isLoading).observe(viewLifecycleOwner, Observer { setLoadingVisible(it) })
            LiveDataUtils.nonNull(headerSection).observe(viewLifecycleOwner, ::showHeaderSection)
            LiveDataUtils.nonNull(menuItems).observe(viewLifecycleOwner, ::showContent)
            LiveDataUtils.nonNull(selectMenuOptionEvent).observe(viewLifecycleOwner, ::selectMenuOption)
            LiveDataUtils.nonNull(addToCartButtonUiModel).observe(viewLifecycleOwner, ::updateAddToCartButton)

            // Consume events
            addToCartEvent.observe(viewLifecycleOwner, ObserverWrapper(::addToCart))
            // Messages from this view model and from the shared view model go to the same
            // snackbar.
            messageEvent.observe(viewLifecycleOwner, ObserverWrapper(::showMessage))
            checkRestaurantIsOpenEvent.observe(viewLifecycleOwner, ObserverWrapper(::checkRestaurantIsOpen))
            checkNoMenuItemEvent.observe(viewLifecycleOwner, ObserverWrapper(::checkNoMenuItem))
            LiveDataUtils.nonNull(scrollToRequireOptionPositionEvent)
                .observe(viewLifecycleOwner, ::scrollToRequireOptionPosition)
        }
        sharedViewModel().apply {
            // A successful add to cart closes this screen (see onItemsAddedToCart).
            itemsAddedToCart.observe(viewLifecycleOwner, ObserverWrapper(::onItemsAddedToCart))
            messageEvent.observe(viewLifecycleOwner, ObserverWrapper(::showMessage))
        }

        loadMenuOptions()
    }

    override fun onStart() {
        super.onStart()
        // Runs on every start, including a return to the foreground, not just the first display.
        viewModel.onFragmentStart()
    }

    private fun loadMenuOptions() {
        viewModel.load(
            args.restaurantId, args.restaurantName, args.menuId, args.menuName, isFirstLoad
        )
        // Cleared after the first call, so reloads on view recreation pass false.
        isFirstLoad = false
    }

    private fun setupViews(view: View) {
        bindViews(view)
        linearLayoutManager = LinearLayoutManager(context)
        recyclerView.layoutManager = linearLayoutManager
        // The adapter gets the view model and the app bar. context!! requires the fragment to be
        // attached here.
        recyclerView.adapter = RestaurantDetailMenuOptionAdapter(recyclerView.context!!, viewModel, appBarLayout)
        adapter = recyclerView.adapter as RestaurantDetailMenuOptionAdapter
        (recyclerView.itemAnimator as SimpleItemAnimator).supportsChangeAnimations = false
        // Runs on every scroll step of the app bar. verticalOffset runs from 0 (expanded) to minus
        // totalScrollRange (collapsed).
        appBarLayout.addOnOffsetChangedListener { appBar, verticalOffset ->
            if (isHeaderCollapsed(topMaskVisible, verticalOffset, appBarLayout)) {
                // Collapsed
                if (!isTinted) {
                    // Without a cover the toolbar stays visible, so only its title fades. With a
                    // cover the whole toolbar fades and the back button turns greyish_black.
                    if (isCoverHidden) {
                        ViewVisibility.fadeOut(toolbarTitle, 300)
                    } else {
                        ViewVisibility.fadeOut(toolbar, 300)
                        backButton.setColorFilter(
                            ContextCompat.getColor(context!!, R.color.greyish_black),
                            android.graphics.PorterDuff.Mode.SRC_IN
                        )
                    }
                    isTinted = true
                }
            } else if (isTinted) {
                if (isCoverHidden) {
                    ViewVisibility.fadeIn(toolbarTitle, 100)
                } else {
                    ViewVisibility.fadeIn(toolbar, 100)
                    backButton.setColorFilter(
                        ContextCompat.getColor(context!!, R.color.white),
                        android.graphics.PorterDuff.Mode.SRC_IN
                    )
                }
                isTinted = false
            }
            // The header fades in proportion to the scroll. With a totalScrollRange of 400 and an
            // offset of -100, alpha is 0.25, so the cover and header are drawn at 0.75.
            val alpha = abs(verticalOffset / appBarLayout.totalScrollRange.toFloat());
            coverImageView.alpha = 1f - alpha
            headerLinearLayout.alpha = 1f - alpha
        }
        backButton.setOnClickListener {
            // Pops one destination in this fragment's nav graph.
            Navigation.findNavController(backButton).navigateUp()
        }
        addToCartButton.setOnActivatedClickListener {
            viewModel.onAddToCartActivatedClick()
        }
        // A press while the button is deactivated shows the required-input message, then lets the
        // view model react, e.g. by emitting scrollToRequireOptionPositionEvent.
        addToCartButton.setOnDeactivatedClickListener {
            viewModel.showRequiredInputMessage(xltPleaseInputAllRequired)
            viewModel.onAddToCartDeactivatedClick()
        }
    }

    private fun bindViews(view: View) {
        frameLayout = view.findViewById(R.id.restaurant_menu_option_frame_layout)
        rootMenuOption = view.findViewById(R.id.restaurant_menu_option_root_layout)
        coverImageView = view.findViewById(R.id.restaurant_menu_option_cover_photo)
        titleTextView = view.findViewById(R.id.restaurant_menu_option_title)
        descriptionTextView = view.findViewById(R.id.restaurant_menu_option_description)
        recyclerView = view.findViewById(R.id.restaurant_menu_option_recycler_view)
        headerLinearLayout = view.findViewById(R.id.restaurant_menu_option_header)
        toolbar = view.findViewById(R.id.restaurant_menu_option_toolbar)
        appBarLayout = view.findViewById(R.id.restaurant_menu_option_app_bar_layout)
        toolbarTitle = view.findViewById(R.id.restaurant_menu_option_toolbar_title)
        backButton = view.findViewById(R.id.restaurant_menu_option_back_button)
        topMask = view.findViewById(R.id.restaurant_menu_option_cover_image_overlay)
        addToCartButton = view.findViewById(R.id.button_restaurant_menu_option_add_to_cart)
    }

    /**
     * INVISIBLE rather than GONE keeps the layout space, so nothing reflows when loading ends.
     */
    private fun setLoadingVisible(isVisible: Boolean) {
        if (isVisible) {
            rootMenuOption.visibility = View.INVISIBLE
            addToCartButton.visibility = View.INVISIBLE
        } else {
            rootMenuOption.visibility = View.VISIBLE
            addToCartButton.visibility = View.VISIBLE
        }
    }


    /**
     * The parameters shadow the fields of the same name, and the listener passes them in. With the
     * mask shown, only a full collapse counts: offset -400 with a range of 400 gives 0. Without
     * it, 20 dp counts; at density 2 that is 40 px, so offset -41 counts.
     */
    private fun isHeaderCollapsed(
        topMaskVisible: Boolean,
        verticalOffset: Int,
        appBarLayout: AppBarLayout
    ): Boolean = if (topMaskVisible) {
        // Fully collapsed
        abs(verticalOffset) - appBarLayout.totalScrollRange == 0
    } else {
        abs(verticalOffset) > collapseThresholdPx
    }

    private fun showHeaderSection(headerSectionUiModel: MenuOptionHeaderSectionUiModel) {
        // With no cover image, the toolbar and its title show at once. The header moves down by
        // the toolbar height so the toolbar does not cover it.
        if (headerSectionUiModel.coverImageUrl.isNullOrEmpty()) {
            coverImageView.visibility = View.GONE
            toolbar.visibility = View.VISIBLE
            ViewVisibility.fadeIn(toolbarTitle, 0)
            // The top margin changes only when the header sits in a FrameLayout. Any other params
            // are reassigned unchanged.
            val layoutParams = headerLinearLayout.layoutParams as ViewGroup.LayoutParams
            (layoutParams as? FrameLayout.LayoutParams)?.topMargin = context!!.resources.getDimensionPixelOffset(
                R.dimen.food_restaurant_menu_option_toolbar_height
            )
            headerLinearLayout.layoutParams = layoutParams
            isCoverHidden = true
            backButton.setColorFilter(
                ContextCompat.getColor(context!!, R.color.greyish_black),
                android.graphics.PorterDuff.Mode.SRC_IN
            )
            topMask.visibility = View.GONE
            topMaskVisible = false
        } else {
            // With a cover, Glide crossfades the image in and the back button is white over the
            // image with its mask.
            coverImageView.visibility = View.VISIBLE
            Glide.with(this)
                .load(headerSectionUiModel.coverImageUrl)
                .transition(DrawableTransitionOptions.withCrossFade())
                .into(coverImageView)
            ViewVisibility.fadeIn(toolbar, 0)
            toolbarTitle.visibility = View.VISIBLE
            isCoverHidden = false
            backButton.setColorFilter(
                ContextCompat.getColor(context!!, R.color.white),
                android.graphics.PorterDuff.Mode.SRC_IN
            )
            topMask.visibility = View.VISIBLE
            topMaskVisible = true
        }

        // A null or empty title hides the header title. toolbarTitle still receives the value as
        // is.
        if (headerSectionUiModel.title.isNullOrEmpty()) {
            titleTextView.visibility = View.GONE
        } else {
            titleTextView.visibility = View.VISIBLE
            titleTextView.text = headerSectionUiModel.title
        }
        toolbarTitle.text = headerSectionUiModel.title

        // The description is hidden when null or empty.
        if (headerSectionUiModel.description.isNullOrEmpty()) {
            descriptionTextView.visibility = View.GONE
        } else {
            descriptionTextView.text = headerSectionUiModel.description
            descriptionTextView.visibility = View.VISIBLE
        }
    }

    private fun showContent(menuItemUiModel: List<MenuItemUiModel>) {
        // The adapter holds the list. Each emission replaces its items.
        adapter.setItems(menuItemUiModel)
    }

    private fun selectMenuOption(position: Int) {
        // Selection changes reach the adapter by position, as emitted by the view model.
        adapter.selectMenuOption(position)
    }

    private fun updateAddToCartButton(
        addToCartButtonUiModel: AddToCartButtonUiModel
    ) {
        // The view model decides the activation state. The activated and deactivated click
        // listeners set in setupViews cover the two states.
        addToCartButton.isActivated = addToCartButtonUiModel.isActivated
        addToCartButton.setPrice(addToCartButtonUiModel.price)
    }

    private fun addToCart(addMenuItemParam: AttemptAddMenuToCartUseCase.Param.MenuItem) {
        // The add itself runs in the shared view model with a confirmation message. Its outcome
        // returns through itemsAddedToCart.
        sharedViewModel().addToCart(addMenuItemParam, showConfirmMessage = true)
    }

    private fun onItemsAddedToCart(itemsAdded: Boolean?) {
        // Only an explicit true closes the screen. Null or false leaves it open.
        if (itemsAdded == true) {
            findNavController().navigateUp()
        }
    }

    private fun showMessage(message: String) {
        // Anchored to the add-to-cart button so the snackbar shows above it, and tied to this
        // fragment's lifecycle.
        SnackbarUtils.show(view, message, anchorView = addToCartButton, lifecycle = lifecycle)
    }

    private fun checkRestaurantIsOpen(isRestaurantOpen: Boolean) {
        // A false value pops the screen.
        if (!isRestaurantOpen) {
            // The restaurant is closed when user enter this page.
            // Pop this page.
            findNavController().navigateUp()
        }
    }

    private fun checkNoMenuItem(isNoMenuItem: Boolean) {
        // A true value pops the screen.
        if (isNoMenuItem) {
            // There is no any menu in this menu store
            // Pop this page.
            findNavController().navigateUp()
        }
    }

    private fun scrollToRequireOptionPosition(position: Int) {
        // Collapse the header first so the target row is not left below the expanded app bar, then
        // scroll to it.
        appBarLayout.setExpanded(false)
        RecyclerViewUtils.scrollToPosition(recyclerView, position)
    }

    override fun showErrorMessage(message: String) {
        // Error messages use the same anchored snackbar as other messages.
        SnackbarUtils.show(view, message, anchorView = addToCartButton, lifecycle = lifecycle)
    }

    override fun navigateToErrorPage() {
        // Replaces this screen's flow with the shared error destination.
        val errorDirection = ErrorNavigator.errorDirections()
        findNavController().navigate(errorDirection)
    }

    override fun onDestroyView() {
        super.onDestroyView()
    }
}
