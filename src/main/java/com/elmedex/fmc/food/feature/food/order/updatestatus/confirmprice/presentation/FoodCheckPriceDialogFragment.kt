/*
 * Shows the price check for one food order, whose id comes from the fragment arguments, and passes
 * the user's actions to a view model shared with the host activity. The lifecycle sets it up in
 * steps: onCreate reads the order id, onActivityCreated attaches the cancel-order presenter and
 * navigator to the context, and onViewCreated binds views, wires clicks and subscribes to view
 * model events. Events from the view model drive the screen: price details fill the text views,
 * and a confirm result either dismisses the fragment or shows a toast. Cancel-order events go to
 * the presenter, which dismisses the fragment on success, and messages go to the navigator.
 */
package com.elmedex.fmc.food.feature.food.order.updatestatus.confirmprice.presentation

import android.app.DialogFragment
import android.content.Context
import android.content.DialogInterface
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.lifecycle.ViewModelStoreOwner
import com.elmedex.base.util.BundleBuilder
import com.elmedex.fmc.R
import com.elmedex.fmc.food.feature.food.order.common.cancelorder.presentation.CancelOrderPresenter
import com.elmedex.fmc.food.feature.food.order.updatestatus.FoodOrderDialogViewModel
import com.elmedex.fmc.food.feature.food.order.updatestatus.confirmprice.presentation.model.ConfirmResult
import com.elmedex.fmc.food.feature.food.order.updatestatus.confirmprice.presentation.model.PriceDetails
import com.elmedex.linemanshared.common.base.BaseDialogFragment
import com.elmedex.linemanshared.common.custom.view.LmButton
import com.elmedex.linemanshared.feature.navigator.Navigator
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.extensions.observe as observeValue
import org.koin.androidx.viewmodel.ext.android.getViewModel

class FoodCheckPriceDialogFragment : BaseDialogFragment() {

    companion object {
        private const val ARG_ORDER_ID = "ARG_ORDER_ID"

        /**
         * A null orderId is still stored, and confirm clicks are then ignored by the null check in
         * setupClickListeners.
         */
        fun newInstance(orderId: String?): FoodCheckPriceDialogFragment {
            with(FoodCheckPriceDialogFragment()) {
                arguments = BundleBuilder
                        .build(mapOf(
                                ARG_ORDER_ID to orderId))
                return this
            }
        }
    }

    /**
     * Holds no state, so this single object can serve as the negative button of every call-driver
     * alert.
     */
    private object DismissClickListener : DialogInterface.OnClickListener {
        override fun onClick(dialog: DialogInterface, which: Int) {
            dialog.dismiss()
        }

    }

    /**
     * Keeps the last dialog returned by showCheckPriceDialog so that a second check-price event
     * does not stack another copy.
     */
    private var dialog: DialogFragment? = null
    private lateinit var tvTimeToDelivery: TextView
    private lateinit var tvFoodPrice: TextView
    private lateinit var tvDeliveryFee: TextView
    private lateinit var tvTotalPrice: TextView
    private lateinit var buttonConfirmOrder: LmButton
    private lateinit var btnCallDriver: LmButton
    private lateinit var tvCancelOrder: TextView
    private var orderId: String? = null

    /**
     * Both are created with the fragment but are given a context only by the attach calls in
     * onActivityCreated.
     */
    private val cancelOrderPresenter: CancelOrderPresenter = CancelOrderPresenter()
    private val navigator: Navigator = Navigator()

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        arguments?.let {
            orderId = it.getString(ARG_ORDER_ID)
        }
    }

    override fun onActivityCreated(savedInstanceState: Bundle?) {
        super.onActivityCreated(savedInstanceState)
        // With no context, neither the presenter nor the navigator is attached.
        context?.let {
            attachCancelOrder(
                    context = it,
                    fragment = this,
                    onCancelSuccess = { dismiss() })
            attachNavigator(it)
        }
    }

    override fun onCreateView(
            inflater: LayoutInflater,
            container: ViewGroup?,
            savedInstanceState: Bundle?
    ): View {
        return inflater.inflate(
                R.layout.fragment_food_check_price_dialog,
                container,
                false
        )
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        // bindViews must come before observeViewModel, because the observers write to the lateinit
        // views, and reading one before it is assigned throws
        // UninitializedPropertyAccessException.
        bindViews(view)
        setupClickListeners()
        observeViewModel()
    }

    private fun bindViews(parent: View) {
        tvTimeToDelivery = parent.findViewById(R.id.textview_check_price_dialog_timing)
        tvFoodPrice = parent.findViewById(R.id.textview_check_price_dialog_food_value)
        tvDeliveryFee = parent.findViewById(R.id.textview_check_price_dialog_fee_value)
        tvTotalPrice = parent.findViewById(R.id.textview_check_price_dialog_total_value)
        tvCancelOrder = parent.findViewById(R.id.textview_check_price_dialog_cancel_order)
        buttonConfirmOrder = parent.findViewById(R.id.button_check_price_dialog_confirm_order)
        btnCallDriver = parent.findViewById(R.id.button_check_price_dialog_call_driver)
    }

    private fun setupClickListeners() {
        buttonConfirmOrder.setOnClickListener {
            orderId?.let {
                viewModel.confirmOrder(it)
            }
        }
        btnCallDriver.setOnClickListener {
            showCallDriverDialog()
        }
        tvCancelOrder.setOnClickListener {
            viewModel.showCancelOrderDialog()
        }
    }

    private fun observeViewModel() {
        // Reading the lazy property here resolves the view model once, before any subscription is
        // made.
        val viewModel = this.viewModel
        bindViewModel(viewModel)
        observe(this, viewModel.checkPriceEvent()) {
            showCheckPriceDialog()
        }
        observe(this, viewModel.showMessageEvent()) {
            showMessage(it)
        }
        observe(this, viewModel.cancelOrderEvent()) {
            cancelOrder(it)
        }
        // observeValue is an import alias of the same observe extension used above.
        observeValue(this, viewModel.confirmResultEvent()) {
            handleConfirmResult(it)
        }
        observeValue(this, viewModel.priceDetailsEvent()) {
            bindPriceDetails(it)
        }
    }

    private fun showCheckPriceDialog() {
        // Checks the Dialog inside the kept DialogFragment, so two check-price events in a row
        // show only one dialog, while a dismissed one can be shown again.
        if (dialog?.dialog?.isShowing == true) return
        dialog = createDialog().show(activity)
    }

    private fun bindPriceDetails(priceDetails: PriceDetails) {
        tvTimeToDelivery.text = priceDetails.time
        tvFoodPrice.text = priceDetails.foodPrice
        tvDeliveryFee.text = priceDetails.deliveryFee
        tvTotalPrice.text = priceDetails.totalPrice
    }

    private fun handleConfirmResult(result: ConfirmResult) {
        // Success closes the whole fragment, while failure leaves it open with result.message in a
        // toast so the user can confirm again.
        if(result.success) {
            dismiss()
        } else {
            Toast.makeText(context, result.message, Toast.LENGTH_SHORT).show()
        }
    }

    private fun showCallDriverDialog() {
        // If the fragment has no context, no alert is built.
        context?.run {
            AlertDialog.Builder(this)
                    .setCancelable(true)
                    .setMessage(R.string.popup_call_driver)
                    .setPositiveButton(R.string.btn_ok) { dialog, _ ->
                        viewModel.callDriver()
                    }
                    .setNegativeButton(R.string.btn_cancel, DismissClickListener)
                    .show()
        }
    }

    // View model resolved from the host activity's view model store
    private val viewModel: FoodOrderDialogViewModel by lazy {
        // Resolved on first access with the activity as the store owner, so the instance is tied
        // to the activity's store rather than to this fragment and outlives the fragment's view.
        getViewModel<FoodOrderDialogViewModel>(
                null,
                { activity as ViewModelStoreOwner },
                null
        )
    }

    /**
     * Gives the navigator the context it needs before showMessage can show anything.
     */
    fun attachNavigator(context: Context?) {
        navigator.attach(context)
    }

    /**
     * onCancelSuccess is the callback the presenter is handed, which here dismisses this fragment.
     */
    fun attachCancelOrder(context: Context, fragment: BaseDialogFragment, onCancelSuccess: () -> Unit) {
        cancelOrderPresenter.attach(context, fragment, onCancelSuccess)
    }

    /**
     * Called for each cancel-order event, with the id carried by that event rather than the stored
     * orderId.
     */
    fun cancelOrder(orderId: String) {
        cancelOrderPresenter.cancelOrder(orderId)
    }

    /**
     * Message may be null, and it is passed to the navigator as is.
     */
    fun showMessage(message: String?) {
        navigator.showMessage(message)
    }
}
