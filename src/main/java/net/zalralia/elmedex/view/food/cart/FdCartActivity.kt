/*
 * Shows the food cart for one restaurant. On every start it fetches that restaurant behind a
 * loading dialog, then builds a CartController that fills the RecyclerView and reports back
 * through two listeners. dataChangedListener uses numeric codes to open the restaurant, refresh
 * the cart button or hide the keyboard. cartListener routes quantity changes through
 * attemptAddMenuToCart. Checkout runs validation, then restaurant status checks, then saves the
 * cart and opens the summary. The cart is saved through FoodCartRepository on back, on close, when
 * leaving for the restaurant and on each quantity change, and the screen finishes when EventBus
 * posts CloseEvent or FinishEvent.
 */
package net.zalralia.elmedex.view.food.cart

import android.app.Activity
import android.content.Intent
import android.os.Bundle
import android.os.Handler
import android.widget.ImageView
import android.widget.Toast
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.linecorp.linemanth.R
import com.elmedex.base.presentation.view.PresentationUtils
import com.elmedex.base.presentation.util.ViewVisibility
import com.elmedex.fmc.food.common.analytics.ts.TrackClickCheckOutUseCase
import com.elmedex.fmc.food.common.analytics.ts.TrackLimitedCartSizeUseCase
import com.elmedex.fmc.food.common.data.restaurants.remote.LimitationType
import com.elmedex.fmc.food.common.data.restaurants.remote.RestaurantInfo
import com.elmedex.fmc.food.feature.common.event.CloseEvent
import com.elmedex.linemanshared.utils.FinishEvent
import com.elmedex.fmc.food.feature.food.cart.data.FoodCartRepository
import com.elmedex.fmc.food.feature.food.cart.data.model.CartMenuItem
import com.elmedex.fmc.food.feature.food.cart.domain.AttemptAddMenuToCartUseCase
import com.elmedex.fmc.food.feature.food.cart.domain.GetAllCartMenuItemUseCase
import com.elmedex.fmc.food.feature.food.cart.domain.GetCartDataUseCase
import com.elmedex.fmc.food.feature.food.cart.domain.GetCartRestaurantIdUseCase
import com.elmedex.fmc.food.feature.food.cart.domain.RemoveMenuFromCartByIndexUseCase
import com.elmedex.fmc.food.feature.food.cart.domain.ValidateCartCheckoutUseCase
import com.elmedex.fmc.food.feature.food.cart.summarygraph.common.presentation.CartSummaryActivity
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.EventKey
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.GraphEventTracker
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.RestaurantDetailActivity
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.common.domain.GetRestaurantDetailUseCase
import com.elmedex.fmc.food.feature.food.restaurant.detailgraph.menu.domain.model.CartLimit
import com.elmedex.linemanshared.common.base.BaseTrackingActivity
import com.elmedex.linemanshared.common.common.library.analytics.tracker.AnalyticsHub
import com.elmedex.linemanshared.common.common.library.analytics.ts.data.TSScreen
import com.elmedex.linemanshared.common.utils.StringUtils
import com.elmedex.linemanshared.common.utils.PriceFormatter
import com.elmedex.linemanshared.common.utils.data.ObservableData
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog
import com.elmedex.linemanshared.common.view.linemandls.ElmedexCartButton
import com.elmedex.linemanshared.data.DataResult
import com.elmedex.linemanshared.data.getOrDefault
import com.elmedex.linemanshared.data.model.api.enumerable.RestaurantType
import com.elmedex.linemanshared.utils.KeyboardUtils
import de.greenrobot.event.EventBus
import kotlinx.coroutines.Dispatchers
import kotlinx.coroutines.GlobalScope
import kotlinx.coroutines.launch
import net.zalralia.elmedex.utils.DialogHelper
import net.zalralia.elmedex.view.OrderSummaryHelper
import net.zalralia.elmedex.view.common.dialog.CartDialogFragment
import org.koin.android.ext.android.inject

class FdCartActivity : BaseTrackingActivity() {

    private val trackLimitedCartSizeUseCase: TrackLimitedCartSizeUseCase by inject()
    private val trackClickCheckOutUseCase: TrackClickCheckOutUseCase by inject()
    private val getCartDataUseCase: GetCartDataUseCase by inject()
    private val removeMenuFromCartByIndexUseCase: RemoveMenuFromCartByIndexUseCase by inject()
    private val getCartRestaurantIdUseCase: GetCartRestaurantIdUseCase by inject()
    private val getAllCartMenuItemUseCase: GetAllCartMenuItemUseCase by inject()
    private val foodCartRepository: FoodCartRepository by inject()
    private val getRestaurantDetailUseCase: GetRestaurantDetailUseCase by inject()
    private val validateCartCheckoutUseCase: ValidateCartCheckoutUseCase by inject()
    private val addMenuToCartUseCase: AttemptAddMenuToCartUseCase by inject()

    /**
     * Comes from the "intentAvailableItem" extra. When it is false, requestRestaurantInfo shows
     * the unavailable-menus toast on every start, not only the first one.
     */
    private var availableItemsFlag: Boolean = true
    /**
     * Rebuilt each time a restaurant loads. saveCartInstance and the remove and quantity paths
     * read it, so they depend on a first successful load.
     */
    private lateinit var data: CartController
    private lateinit var recyclerView: RecyclerView
    private lateinit var cartButton: ElmedexCartButton
    private lateinit var imgBack: ImageView
    /**
     * Stays null until requestRestaurantInfo succeeds. Until then, checkout stops early in
     * proceedToCheckoutInstance and code 1 from the controller does nothing.
     */
    private var restaurant: RestaurantInfo? = null
    /**
     * Set by onMenuRemoved for 300 ms so that a second removal inside that window is ignored.
     */
    private var isProcessing: Boolean = false
    private var loadingDialog: CartDialogFragment? = null

    public override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        setContentView(R.layout.fd_activity_cart)

        // greenrobot EventBus finds the onEventMainThread handlers below by method name. This
        // registration is paired with the unregister in onDestroy.
        EventBus.getDefault().register(this)
        readIntentExtras()
        bindViews()
        setupListeners()
    }

    /**
     * Runs every time the screen becomes visible, so coming back from the summary or the
     * restaurant detail rebuilds the controller from the current cart.
     */
    override fun onStart() {
        super.onStart()
        requestRestaurantInfo()
    }

    /**
     * Because start uses FLAG_ACTIVITY_REORDER_TO_FRONT, a running instance receives new extras
     * here. setIntent lets readIntentExtras see them before the next onStart reads the flag.
     */
    override fun onNewIntent(intent: Intent) {
        super.onNewIntent(intent)
        setIntent(intent)
        readIntentExtras()
    }

    fun onEventMainThread(event: CloseEvent) {
        finish()
    }

    fun onEventMainThread(event: FinishEvent) {
        finish()
    }

    private fun bindViews() {
        cartButton = findViewById(R.id.cartbutton_cart)
        recyclerView = findViewById(R.id.fd_cart_recyclerView)
        imgBack = findViewById(R.id.fd_cart_imageView_back)
    }

    /**
     * If the intent has no extras, the flag keeps its previous value instead of going back to
     * true.
     */
    private fun readIntentExtras() {
        intent?.extras?.let {
            availableItemsFlag = it.getBoolean("intentAvailableItem", true)
        }
    }

    /**
     * The restaurant id is tracked first, then validation runs on the main dispatcher. The result
     * code picks one of the outcomes: promo toast, checkout, over-price dialog, quantity-limit
     * toast or price-limit toast.
     */
    private fun onClickCheckOutInstance() {
        trackRestaurantId()
        GlobalScope.launch(Dispatchers.Main) {
            // An error result or a null value from validation ends the click silently.
            val validationResult = validateCartCheckoutUseCase.execute(null).getOrDefault(null) ?: return@launch

            when (validationResult.code) {
                ValidateCartCheckoutUseCase.ErrorCode.ERROR_CANNOT_USE_PROMOTION -> {
                    showPromoLimitToastInstance()
                }

                ValidateCartCheckoutUseCase.ErrorCode.SUCCESS -> {
                    // onCheckout only calls proceedToCheckoutInstance, so both branches end in the
                    // same step.
                    if (restaurant?.type == RestaurantType.FRANCHISE) {
                        onCheckout()
                    } else {
                        proceedToCheckoutInstance()
                    }
                }

                ValidateCartCheckoutUseCase.ErrorCode.ERROR_CART_LIMIT_PAY_RLP_ONLY -> {
                    val price = validationResult.amount

                    // With no amount there is no dialog and checkout goes ahead directly.
                    if (price != null) showOverPriceDialogInstance(price)
                    else proceedToCheckoutInstance()
                }

                ValidateCartCheckoutUseCase.ErrorCode.ERROR_CART_QUANTITY_LIMIT -> {
                    validationResult.message?.let {
                        Toast.makeText(this@FdCartActivity, it, Toast.LENGTH_LONG).show()
                    }
                }

                ValidateCartCheckoutUseCase.ErrorCode.ERROR_CART_LIMIT_PRICE -> {
                    showToastMessage(validationResult.message)
                }

                else -> {}
            }
        }
    }

    /**
     * setCancelable(false) means the dialog can only be closed with its positive button, and that
     * button continues to checkout.
     */
    private fun showOverPriceDialogInstance(price: Int) {
        val message = getString(R.string.dialog_description_over_price_pay_rlp_only, PriceFormatter.format(price))
        ElmedexDialog.Builder(this)
            .setTitle(R.string.dialog_title_over_price_pay_rlp_only)
            .setDescription(R.string.dialog_description_over_price_pay_rlp_only)
            .setDescription(message)
            .setCancelable(false)
            .setHeaderView(R.layout.view_rlp_only_dialog_header_icon)
            .setPositiveButton(R.string.dialog_action_ok_i_see_small) {
                proceedToCheckoutInstance()
            }
            .show(supportFragmentManager)
    }

    /**
     * A franchise that is not OPEN always gets the franchise dialog, whatever its status. For
     * other types, STOP_ORDERING gets its own dialog and any other non-open status gets the closed
     * dialog.
     */
    private fun proceedToCheckoutInstance() {
        val restaurant = restaurant ?: return
        if (restaurant.status != RestaurantInfo.Status.OPEN) {
            if (restaurant.type == RestaurantType.FRANCHISE) {
                DialogHelper.showFranchiseDialog(this)
            } else if (restaurant.status == RestaurantInfo.Status.STOP_ORDERING) {
                DialogHelper.showStopOrderingDialog(this)
            } else {
                DialogHelper.showClosedDialog(this)
            }
            return
        }

        // The restaurant details and the cart are both saved before the summary screen is started.
        trackCartDetails(restaurant)
        saveCartInstance()
        openCartSummary()
    }

    /**
     * The limit value shown comes from the first restaurant limitation whose type matches the
     * error, or 0 when there is none. For example, ERROR_LIMIT_ITEM with an ITEM limitation of 5
     * picks the plural form for 5.
     */
    private fun showPriceLimitError(addToCartResult: AttemptAddMenuToCartUseCase.Result, restaurant: RestaurantInfo?, price: Double) {
        val limitations = restaurant?.limitations ?: emptyList()
        // The SOCIAL fallback is read here but not used by the branches below.
        val restaurantType = restaurant?.type ?: RestaurantType.SOCIAL

        when (addToCartResult.error) {
            CartLimit.Error.ERROR_LIMIT_CURRENCY_RLP -> {
                val amount = limitations.firstOrNull { it.type == LimitationType.CURRENCY_RLP }?.value ?: 0
                showToastMessage(getString(R.string.food_restaurant_menudetail_maximum_price_per_order, PriceFormatter.format(amount)))
                // The price-limit branches also report the projected total to tracking; the item
                // branch does not.
                trackAddToCartDouble(price)
            }
            CartLimit.Error.ERROR_LIMIT_CURRENCY -> {
                val amount = limitations.firstOrNull { it.type == LimitationType.CURRENCY }?.value ?: 0
                showToastMessage(getString(R.string.food_restaurant_menudetail_maximum_price_per_order, PriceFormatter.format(amount)))
                trackAddToCartDouble(price)
            }
            CartLimit.Error.ERROR_LIMIT_ITEM -> {
                val limit = limitations.firstOrNull { it.type == LimitationType.ITEM }?.value ?: 0
                // The limit is used both to pick the plural form and as the formatted number in
                // the text.
                Toast.makeText(this,
                    this.resources.getQuantityString(R.plurals.food_restaurant_menudetail_maximum_quantity_per_order, limit, PriceFormatter.format(limit)),
                    Toast.LENGTH_LONG).show()
            }
            else -> {}
        }
    }

    private fun trackAddToCartDouble(price: Double) {
        // toInt drops the fraction, so 149.75 is tracked as 149.
        trackAddToCart(price.toInt())
    }

    private fun onCheckout() {
        proceedToCheckoutInstance()
    }

    private fun trackRestaurantId() {
        restaurant?.id?.let { restaurantId ->
            trackClickCheckOutUseCase.track(TrackClickCheckOutUseCase.Param(restaurantId))
        }
    }

    private fun setRestaurantInstance(restaurant: RestaurantInfo) {
        this.restaurant = restaurant
        bindCartData()
    }

    private fun bindCartData() {
        // The controller gets the restaurant as it is now, so the setRestaurantInstance order
        // (assign, then bind) matters.
        data = CartController(getCartDataUseCase, restaurant, removeMenuFromCartByIndexUseCase, cartListener)
        data.setActivity(this)
        data.setOnDataChangedListener(dataChangedListener)
        recyclerView.adapter = data.adapter
        loadCartItems()
        // Runs after loadCartItems so that the count and price reflect the loaded items.
        updateCartButtonInstance()
    }

    private fun loadCartItems() {
        val items = getAllCartMenuItemUseCase.execute(null)

        data.setItems(items?.toMutableList())
    }

    override fun onDestroy() {
        EventBus.getDefault().unregister(this)
        // Cancels the restaurant request so that a late result does not act on a destroyed screen.
        getRestaurantDetailUseCase.cancel()
        super.onDestroy()
    }

    private fun showLoadingDialog() {
        loadingDialog = OrderSummaryHelper.newCartDialog()
        loadingDialog?.show(supportFragmentManager, CartDialogFragment.tag())
    }

    private fun hideLoadingDialog() {
        // dismissAllowingStateLoss lets the dialog close even if the request finishes after the
        // activity state was saved.
        loadingDialog?.dismissAllowingStateLoss()
    }

    private fun setupListeners() {
        recyclerView.layoutManager = LinearLayoutManager(this)
        imgBack.setOnClickListener { closeAndFinishInstance() }
        cartButton.setOnClickListener { onClickCheckOutInstance() }
    }

    private fun openCartSummary() {
        trackCheckoutAnalytics()
        startActivity(CartSummaryActivity.start(this))
    }

    /**
     * Sent with a fixed "Food" content type each time the summary is opened from here.
     */
    private fun trackCheckoutAnalytics() {
        val eventValues = HashMap<String, Any>()
        eventValues["af_content_type"] = "Food"

        AnalyticsHub.track("af_checkout", eventValues)
    }

    private fun trackCartDetails(restaurant: RestaurantInfo) {
        val restaurantName = restaurant.name
        // The default ", " separator plus a trailing "," that is then removed: ["Thai","Noodle"]
        // becomes "Thai, Noodle," and then "Thai, Noodle". Null categories give null.
        val categories = restaurant.categories?.joinToString(postfix = ",")?.removeSuffix(",")
        val latitude = restaurant.coordinate?.latitude
        val longitude = restaurant.coordinate?.longitude

        foodCartRepository.save(restaurantName, categories, latitude, longitude)
    }

    /**
     * FLAG_ACTIVITY_CLEAR_TOP brings back an existing detail screen and clears the activities
     * above it. The extra "branch_id" is added only when the branch id is not null or empty.
     */
    private fun openRestaurantDetailInstance(restaurant: RestaurantInfo) {
        val intent = Intent(this, RestaurantDetailActivity::class.java)
        intent.putExtra("restaurant_id", restaurant.id)

        val branchId = restaurant.branchId
        if (!branchId.isNullOrEmpty()) {
            intent.putExtra("branch_id", branchId)
        }

        // Records that the detail graph was entered from the cart before the detail screen starts.
        GraphEventTracker.setEvent(EventKey.CART.value)

        intent.addFlags(Intent.FLAG_ACTIVITY_CLEAR_TOP)
        startActivity(intent)
        saveCartInstance()
    }

    private fun closeAndFinishInstance() {
        saveCartInstance()
        finish()
    }

    /**
     * An empty cart hides and disables the button. Count and price are pushed to the button in
     * both cases.
     */
    private fun updateCartButtonInstance() {
        if (StringUtils.isNull(data)) {
            cartButton.isEnabled = false
            return
        }

        if (data.count > 0) {
            ViewVisibility.show(cartButton)
            cartButton.isEnabled = true
        } else {
            ViewVisibility.hide(cartButton)
            cartButton.isEnabled = false
        }

        cartButton.setCount(data.count)
        cartButton.setPrice(data.price)
    }

    private val dataChangedListener = object : ObservableData.OnDataChangedListener {
        override fun onDataChanged(value: Any?, code: Int) {
            // 1: open the restaurant, 2: refresh the cart button, 3: hide the keyboard
            when (code) {
                // Ignored when no restaurant has loaded yet; any code other than 1–3 is ignored
                // too.
                1 -> restaurant?.let { openRestaurantDetailInstance(it) }
                2 -> {
                    updateCartButtonInstance()
                }

                3 -> {
                    KeyboardUtils.hideKeyboard(recyclerView)
                }
            }
        }
    }

    override fun onBackPressed() {
        saveCartInstance()
        super.onBackPressed()
    }

    private fun saveCartInstance() {
        // Saves the controller's current cart data, which replaces whatever the repository held.
        foodCartRepository.save(data.cartData)
    }

    private fun trackAddToCart(price: Int) {
        trackLimitedCartSizeUseCase.track(
            TrackLimitedCartSizeUseCase.Param(TSScreen.CART_ADDCART, getCartRestaurantIdUseCase.execute(null), price)
        )
    }

    /**
     * The cart is read synchronously before the coroutine starts. An empty cart passes null
     * restaurant and branch ids to the request.
     */
    private fun requestRestaurantInfo() {
        val cartData = getCartDataUseCase.execute(null)

        if (!availableItemsFlag) {
            PresentationUtils.showToast(this, getString(R.string.food_toast_menus_unavailable))
        }

        showLoadingDialog()
        GlobalScope.launch(Dispatchers.Main) {
            val result = getRestaurantDetailUseCase.execute(
                GetRestaurantDetailUseCase.Param(cartData?.restaurantId, cartData?.branchId)
            )

            // Hidden before the result is checked, so the dialog closes on success and failure
            // alike.
            hideLoadingDialog()

            when (result) {
                is DataResult.Success -> {
                    setRestaurantInstance(result.data)
                }

                is DataResult.Error -> {
                    PresentationUtils.showToast(this@FdCartActivity, getString(R.string.fd_cart_request_restaurant_failed))
                    // Without restaurant info the cart cannot be shown, so a failed request closes
                    // the screen after the toast.
                    finish()
                }

                else -> {}
            }
        }
    }

    /**
     * Returns whether the change was applied. A decrease always returns true. An increase returns
     * true only when the add use case reports SUCCESS.
     */
    private suspend fun attemptAddMenuToCart(item: CartMenuItem, add: Boolean): Boolean {
        // This ±1 goes into the use case parameter, but only the increase path actually calls the
        // use case.
        val quantity = if (add) 1 else -1

        // Only promotion items look up a limitation. Every menu category is searched for the first
        // item with the same promotionId, and the result is null if nothing matches.
        val limitation = if (item.promotionId == null) null
            else restaurant?.menuCategories
                ?.flatMap { menuItems -> menuItems.items ?: emptyList() }
                ?.firstOrNull { it.promotionId == item.promotionId }?.limitation

        val addMenuParam = AttemptAddMenuToCartUseCase.AddMenuParam(
            restaurant?.id,
            restaurant?.referenceId,
            restaurant?.type,
            restaurant?.delivery?.payments?.rlp == true,
            restaurant?.limitations,
            AttemptAddMenuToCartUseCase.AddMenuParam.AddMenuItemParam(
                item.menuId,
                item.menuName,
                quantity,
                item.price,
                item.remark,
                item.promotionId,
                limitation,
                item.options
            ),
            restaurant?.branchId,
            false
        )

        // A decrease skips the add use case and its limit checks: it lowers the quantity and
        // saves.
        if (!add) {
            changeQuantity(item, false)

            return true
        }

        val addResult = addMenuToCartUseCase.execute(addMenuParam)?.getOrDefault(null)
        // Projected total after one more unit. For example, 180.0 in the cart plus a unit price of
        // 45.0 gives 225.0, which feeds the price-limit tracking.
        val price = (foodCartRepository.totalPrice ?: 0.0) + (item.pricePerUnit ?: 0.0)

        if (addResult != null) {
            when (addResult.status) {
                // Quantity and the saved cart change only on SUCCESS; the other statuses just show
                // messages.
                AttemptAddMenuToCartUseCase.Status.SUCCESS -> changeQuantity(item, true)
                AttemptAddMenuToCartUseCase.Status.ERROR_CANNOT_USE_PROMOTION -> showPromoLimitToastInstance()
                AttemptAddMenuToCartUseCase.Status.ERROR_CART_LIMIT -> showPriceLimitError(addResult, restaurant, price)
                else -> {}
            }
        }

        return addResult?.status == AttemptAddMenuToCartUseCase.Status.SUCCESS
    }

    /**
     * Changes the item's quantity in place by one, then saves the whole cart right away.
     */
    private fun changeQuantity(item: CartMenuItem, increase: Boolean) {
        if (increase) {
            item.quantity++
        } else {
            item.quantity--
        }

        saveCartInstance()
    }

    private val cartListener = object : CartController.Listener {
        override suspend fun attemptAddMenuToCart(item: CartMenuItem, add: Boolean): Boolean {
            return this@FdCartActivity.attemptAddMenuToCart(item, add)
        }

        override fun onCartChanged() {
            saveCartInstance()
        }

        // Removes at most one menu per 300 ms. The cart button is refreshed when that delay ends,
        // not at the moment of removal.
        override fun onMenuRemoved(index: Int) {
            if (isProcessing) return

            isProcessing = true
            data.removeMenuFromCart(index)

            // Handler() with no argument binds to the looper of the current thread, which here is
            // the main thread.
            Handler().postDelayed(
                {
                    isProcessing = false
                    updateCartButtonInstance()
                },
                300
            )
        }
    }

    private fun showToastMessage(message: String?) {
        message?.let {
            Toast.makeText(this@FdCartActivity, message, Toast.LENGTH_LONG).show()
        }
    }

    private fun showPromoLimitToastInstance() {
        Toast.makeText(this, getString(R.string.food_toast_promo_limit_message), Toast.LENGTH_LONG).show()
    }

    companion object {
        @JvmOverloads
        fun start(activity: Activity, available: Boolean? = true) {
            // The view-cart event is tracked before the activity starts, once for each call to
            // start.
            trackViewCart()
            Intent(activity, FdCartActivity::class.java).run {
                putExtra("intentAvailableItem", available)
                // Reuses a running cart screen rather than creating a second one, which sends new
                // extras through onNewIntent.
                addFlags(Intent.FLAG_ACTIVITY_REORDER_TO_FRONT)
                activity.startActivity(this)
            }
        }

        private fun trackViewCart() {
            val eventValues = HashMap<String, Any>()
            eventValues["af_content_type"] = "Food"

            AnalyticsHub.track("af_view_cart", eventValues)
        }
    }
}
