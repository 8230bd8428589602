/*
 * Shows a restaurant's photo menu as swipeable pages with a close button and a cart shortcut, and
 * fits its toolbar and root layout around the system bars. onCreateView caches the bound views.
 * onViewCreated then wires the click handlers, the page callback, the LiveData observers and the
 * restaurant id from the navigation args. onStart then launches the photo menu load in the view
 * model's scope. Every cart count change goes through updateCartBadge, which shows or hides the
 * cart button and its badge together.
 */
package com.elmedex.fmc.food.feature.food.restaurant.detailgraph.photomenu

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.ViewCompat
import androidx.core.view.WindowInsetsCompat
import androidx.lifecycle.viewModelScope
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.viewpager2.widget.ViewPager2
import base.BaseFragment
import com.linecorp.linemanth.R
import com.elmedex.fmc.databinding.FragmentFoodRestaurantDetailPhotoMenuBinding
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.extensions.observeEvent
import kotlinx.coroutines.launch
import org.koin.androidx.viewmodel.ext.android.viewModel
import photomenu.LoadPhotoMenuTask
import photomenu.MessageEventObserver
import photomenu.PhotoMenuPagesObserver
import photomenu.PhotoMenuPageCallback
import photomenu.RestaurantDetailPhotoMenuFragmentArgs
import photomenu.RestaurantDetailPhotoMenuViewModel
import photomenu.ShowProgressObserver
import photomenu.SnackbarEventObserver
import photomenu.StartInsetsListener
import photomenu.ViewInsetsListener
import snackbar.SnackbarViewModel

class RestaurantDetailPhotoMenuFragment : BaseFragment() {

    var topMarginPx: Int? = null

    // ViewModel
    val viewModel: RestaurantDetailPhotoMenuViewModel by viewModel()
    /**
     * Scoped to the activity, so every fragment of that activity shares this snackbar view model
     * and its events.
     */
    private val snackbarViewModel: SnackbarViewModel by viewModel(ownerProducer = { requireActivity() })
    private val args: RestaurantDetailPhotoMenuFragmentArgs by navArgs()

    //view
    lateinit var viewPager: ViewPager2
    lateinit var btnClose: ImageView
    lateinit var cartBtn: ImageView
    lateinit var cartBadgeSize: TextView

    lateinit var toolbar: ConstraintLayout
    lateinit var rootLayout: ConstraintLayout

    /**
     * Pushes the toolbar below the status bar through its top margin and pads the root bottom by
     * the navigation bar height. For a 24px status bar and a 48px navigation bar, the margin
     * becomes 24 and the bottom padding 48, with the other paddings reset to zero. Reassigning
     * layoutParams makes the new margin take effect.
     */
    fun updateInsets(newInsets: WindowInsetsCompat) {
        val toolbarLP = toolbar.layoutParams as ConstraintLayout.LayoutParams
        val statusBarHeight = newInsets.getInsets(WindowInsetsCompat.Type.statusBars()).top
        toolbarLP.topMargin = statusBarHeight
        toolbar.layoutParams = toolbarLP

        val navBarHeight = newInsets.getInsets(WindowInsetsCompat.Type.navigationBars()).bottom
        rootLayout.setPadding(0, 0, 0, navBarHeight)
    }

    var insetsRequested = false
    override fun onCreateView(
        inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?
    ): View {
        val binding = FragmentFoodRestaurantDetailPhotoMenuBinding.inflate(inflater)
        toolbar = binding.constraintlayoutFoodRestaurantDetailPhotoMenuToolbar
        rootLayout = binding.constraintlayoutFoodRestaurantDetailPhotoMenuRoot
        btnClose = binding.imageviewFoodRestaurantDetailPhotoMenuBack
        viewPager = binding.viewPagerFoodRestaurantDetailPhotoMenu
        cartBadgeSize = binding.textviewFoodRestaurantDetailPhotoMenuCartSize
        cartBtn = binding.imageviewFoodRestaurantDetailPhotoMenuCart
        return binding.root
    }

    override fun onStart() {
        super.onStart()
        with(viewModel) {
            // Starts a load on every start. Because onViewCreated runs before onStart,
            // restaurantId is already set from the arguments by this point.
            viewModelScope.launch(block = LoadPhotoMenuTask(this, null))
            view?.let {
                // A view holds only one insets listener, so this replaces the ViewInsetsListener
                // set in onViewCreated. Requesting insets makes the new listener receive the
                // current insets.
                ViewCompat.setOnApplyWindowInsetsListener(it, StartInsetsListener(this@RestaurantDetailPhotoMenuFragment))
                it.requestApplyInsets()
            }
        }
    }

    override fun onStop() {
        super.onStop()
        // Cleared on every stop so the flag is false again before the next start.
        insetsRequested = false
        if (activity != null) {
            view?.requestApplyInsets()
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        with(btnClose) {
            setOnClickListener {
                findNavController().popBackStack()
            }
        }

        with(cartBtn) {
            setOnClickListener {
                // A null or zero count does nothing. Only a positive count navigates; for example,
                // 2 items calls goToMenuListFromTemp.
                cartViewModel.cartCount.value?.let { count ->
                    if (count > DEFAULT_CART_COUNT) {
                        cartViewModel.goToMenuListFromTemp()
                    }
                }
            }
        }

        with(viewPager) {
            registerOnPageChangeCallback(PhotoMenuPageCallback(this@RestaurantDetailPhotoMenuFragment))
        }

        ViewCompat.setOnApplyWindowInsetsListener(view, ViewInsetsListener(this))
        view.requestApplyInsets()

        with(viewModel) {
            observeEvent(showProgress, ShowProgressObserver(this@RestaurantDetailPhotoMenuFragment))
            observe(messageEvent, MessageEventObserver(this@RestaurantDetailPhotoMenuFragment))
            observe(pages, PhotoMenuPagesObserver(this@RestaurantDetailPhotoMenuFragment))

            // Assigned after the observers are registered, and before onStart launches the load
            // that runs in the view model.
            restaurantId = args.restaurantId
        }

        observe(cartViewModel.cartCount) { count ->
            updateCartBadge(count)
        }

        observeEvent(snackbarViewModel.showSnackbarEvent, SnackbarEventObserver(this))

        // Sets the badge from the current count right away, treating a missing value as 0 so the
        // cart starts out hidden.
        val initialCartCount = cartViewModel.cartCount.value ?: DEFAULT_CART_COUNT
        updateCartBadge(initialCartCount)
    }

    fun updateCartBadge(count: Int) {
        // Counts of 0 or below hide both the badge and the button, so the disabled icon is only
        // set on a button that is gone. A count of 3 shows the enabled icon and the badge text
        // "3".
        val isCartUsable = count > DEFAULT_CART_COUNT
        val iconResId = if (isCartUsable) {
            R.drawable.ic_cart_enable_25dp
        } else {
            R.drawable.ic_cart_disable_25dp
        }
        val visibility = if (isCartUsable) View.VISIBLE else View.GONE

        cartBadgeSize.visibility = visibility
        cartBadgeSize.text = count.toString()
        cartBtn.visibility = visibility
        cartBtn.setImageResource(iconResId)
    }

    companion object {
        const val DEFAULT_CART_COUNT = 0
    }
}
