/*
 * Shows and manages the payment-method picker used by checkout, order-tracking, tipping and
 * settings screens. The fragment forwards clicks and back presses to an activity-shared
 * SelectPaymentViewModel, then renders the state it emits and reacts to its one-shot events.
 * onViewCreated sets up views and observers first, and only then asks the view model to load data
 * from the checkout data in the navigation arguments. A chosen payment goes back by storing it in
 * the previous back stack entry under "KEY_SELECT_PAYMENT" and popping; if there is nothing to
 * pop, the activity finishes. Results from the RLP login flow arrive in two ways, EventBus and
 * rlpRegisterViewModel observers, and each adds a method to the other-payment list.
 */
package com.elmedex.linemanshared.feature.payment.presentation.select

import android.app.Activity
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.activity.result.contract.ActivityResultContracts
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.navigation.NavDirections
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.base.presentation.extension.gone
import com.elmedex.base.presentation.extension.visible
import com.elmedex.linemanshared.R
import com.elmedex.linemanshared.common.base.BaseFragment
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog
import com.elmedex.linemanshared.data.model.api.discovery.GroupBannersResponse
import com.elmedex.linemanshared.data.model.api.order.PaymentMethodType
import com.elmedex.linemanshared.databinding.FragmentSelectPaymentBinding
import com.elmedex.linemanshared.extensions.observeEvent
import com.elmedex.linemanshared.extensions.observe as observeState
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentDomainModel
import com.elmedex.linemanshared.feature.payment.domain.model.PaymentSelectionModel
import com.elmedex.linemanshared.feature.payment.presentation.adapter.OtherPaymentAdapter
import com.elmedex.linemanshared.feature.payment.presentation.adapter.UserPaymentAdapter
import com.elmedex.linemanshared.feature.rlp.register.RlpLoginResultEvent
import com.elmedex.linemanshared.feature.rlp.register.RlpRegisterAnalytics
import com.elmedex.linemanshared.feature.rlp.register.RlpRegisterViewModel
import com.elmedex.linemanshared.utils.ImageLoader
import de.greenrobot.event.EventBus
import org.koin.android.ext.android.inject
import org.koin.androidx.viewmodel.ext.android.sharedViewModel

/**
 * Serves as the click listener for both list adapters, which receive this fragment in setupViews.
 */
class SelectPaymentFragment :
    BaseFragment(),
    OtherPaymentAdapter.OtherPaymentListener,
    UserPaymentAdapter.UserPaymentListener {

    companion object

    /**
     * All view fields are assigned in bindViews from onCreateView, so touching any of them before
     * the view exists throws UninitializedPropertyAccessException.
     */
    private lateinit var toolBar: ElmedexToolbar
    private lateinit var layoutOtherPaymentTitle: LinearLayout
    private lateinit var tvOtherPaymentTitle: TextView
    private lateinit var tvSelectPaymentOtherRlp: TextView
    private lateinit var rvUserPaymentMethod: RecyclerView
    private lateinit var rvOtherPaymentMethod: RecyclerView
    private lateinit var layoutRlpPayment: LinearLayout
    private lateinit var layoutEditRlpPayment: LinearLayout
    private lateinit var layoutEditRlp: ConstraintLayout
    private lateinit var layoutRlpPaymentCreditCard: ConstraintLayout
    private lateinit var layoutRlpPaymentWallet: ConstraintLayout
    private lateinit var imgPaymentAds: ImageView
    private lateinit var cardOtherPaymentMethod: View

    /**
     * Both adapters are created in setupViews, which must run before observeViewModel because
     * renderUiModel calls setItems on them.
     */
    private lateinit var userPaymentCycler: UserPaymentAdapter
    private lateinit var otherPaymentCycler: OtherPaymentAdapter

    /**
     * Every read of checkoutData comes from these arguments, and navArgs() throws if the fragment
     * was opened without them.
     */
    private val navArgs: SelectPaymentFragmentArgs by navArgs()

    /**
     * Koin's sharedViewModel scopes this to the host activity, so its state and events can outlive
     * this fragment and be shared with sibling fragments.
     */
    private val viewModel: SelectPaymentViewModel by sharedViewModel()

    private val rlpRegisterViewModel: RlpRegisterViewModel by inject()

    /**
     * Registered as a property initializer because result launchers must be registered before the
     * fragment reaches STARTED. The error handler launches with it, and only an OK result adds the
     * ELMEDEX_CREDIT_CARD method to the other-payment list.
     */
    private val activityLauncher = registerForActivityResult(ActivityResultContracts.StartActivityForResult()) { result ->
        if (result.resultCode == Activity.RESULT_OK) {
            viewModel.addPaymentMethodToOtherPayment(PaymentMethodType.ELMEDEX_CREDIT_CARD)
        }
    }

    private fun bindViews(binding: FragmentSelectPaymentBinding) {
        toolBar = binding.toolbarSelectPayment
        layoutOtherPaymentTitle = binding.layoutSelectPaymentOtherTitle
        tvOtherPaymentTitle = binding.textviewSelectPaymentOtherPaymentTitle
        rvUserPaymentMethod = binding.recyclerviewSelectPaymentUser
        rvOtherPaymentMethod = binding.recyclerviewSelectPaymentOther
        layoutRlpPayment = binding.layoutRlpPaymentSection
        layoutEditRlpPayment = binding.layoutRlpChangePaymentSection
        layoutEditRlp = binding.layoutEditRlp
        layoutRlpPaymentCreditCard = binding.layoutRlpCreditCard
        layoutRlpPaymentWallet = binding.layoutRlpWallet
        imgPaymentAds = binding.imgPaymentAds
        tvSelectPaymentOtherRlp = binding.textviewSelectPaymentOtherRlp
        cardOtherPaymentMethod = binding.cardSelectPaymentOther
    }

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        // The layout is inflated without the container; the returned root is attached by the
        // fragment manager.
        val binding = FragmentSelectPaymentBinding.inflate(inflater)
        bindViews(binding)
        return binding.root
    }

    override fun onCreate(savedInstanceState: Bundle?) {
        super.onCreate(savedInstanceState)
        // Registration lasts from onCreate to onDestroy, so RLP login events still reach this
        // fragment while its view is destroyed.
        EventBus.getDefault().register(this)
    }

    override fun onBackPressed() {
        // The view model decides what a back press means, and it answers through isPopBackEvent or
        // returnResultEvent, which are observed below.
        viewModel.handleBackPressEvent()
    }

    override fun onStart() {
        super.onStart()
        rlpRegisterViewModel.apply {
            // These calls run on every onStart; the login bottom sheet callback adds RLP to the
            // other-payment list after a login completed there.
            setSystemBarsBehaviorHackHandler(this@SelectPaymentFragment)
            observeRlpErrorDialog()
            observeRlpLoginBottomSheet { viewModel.addPaymentMethodToOtherPayment(PaymentMethodType.RLP) }
        }
    }

    override fun onDestroy() {
        super.onDestroy()
        EventBus.getDefault().unregister(this)
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setHandleBackPress(true)
        setupViews()
        observeViewModel()
        // All three calls use the same checkoutData, and they run after observeViewModel so the
        // observers are in place for whatever they emit.
        viewModel.loadPaymentMethods(navArgs.checkoutData)
        viewModel.setCheckoutData(navArgs.checkoutData)
        viewModel.getPayment(navArgs.checkoutData)
    }

    override fun setupViews() {
        toolBar.showNavigationIcon()
        with(toolBar) {
            // The listed screens and SETTING set the same listener; any other screen keeps the
            // navigation icon but gets no click listener here.
            when (navArgs.checkoutData.screen) {
                PaymentSelectionModel.Screen.FOOD_SUMMARY,
                PaymentSelectionModel.Screen.FOOD_ORDER_TRACKING,
                PaymentSelectionModel.Screen.MESSENGER_SUMMARY,
                PaymentSelectionModel.Screen.MART_SUMMARY,
                PaymentSelectionModel.Screen.MART_ORDER_TRACKING,
                PaymentSelectionModel.Screen.RATING_RIDER_TIP -> setOnNavigationClickListener {
                    viewModel.handleBackPressEvent()
                }
                PaymentSelectionModel.Screen.SETTING -> setOnNavigationClickListener {
                    viewModel.handleBackPressEvent()
                }
                else -> Unit
            }
        }

        rvUserPaymentMethod.apply {
            layoutManager = LinearLayoutManager(this@SelectPaymentFragment.context)
        }

        rvOtherPaymentMethod.apply {
            layoutManager = LinearLayoutManager(this@SelectPaymentFragment.context)
        }

        // setupRecycleView receives the RecyclerView whose LinearLayoutManager was set just above.
        userPaymentCycler = UserPaymentAdapter(this).apply {
            setupRecycleView(rvUserPaymentMethod)
        }

        otherPaymentCycler = OtherPaymentAdapter(this).apply {
            setupRecycleView(rvOtherPaymentMethod)
        }

        // The credit card tile and the wallet tile both call addRlpCreditCard.
        layoutRlpPaymentCreditCard.setOnClickListener { viewModel.addRlpCreditCard() }
        layoutRlpPaymentWallet.setOnClickListener { viewModel.addRlpCreditCard() }
        layoutEditRlp.setOnClickListener { viewModel.clickEditRlpMethod() }
    }

    private fun observeViewModel() {
        viewModel.apply {
            observeBaseViewModel(this)
            // observeState is the extensions observe function imported under an alias, used for
            // continuous state; observeEvent handles one-shot events.
            observeState(uiModel) { uiModel -> renderUiModel(uiModel) }
            observeState(bannerUiModel) { showBanner(it) }
            observeEvent(isPopBackEvent) { popBackOrFinish() }
            observeEvent(isNavigateRlpLoginEvent) {
                rlpRegisterViewModel.loginToRlp(RlpRegisterAnalytics.Params.Source.PAYMENT_SELECTION)
            }
            observeEvent(returnResultEvent) { returnPaymentResult(it) }
            observeEvent(navigationEvent) { navigateTo(it) }
            observeEvent(errorEvent) { showErrorMessage(it) }
            observeEvent(showSetDefaultDialog) { showSetDefaultDialog(it) }
        }

        // The current entry at this point is this screen's own entry, where a screen opened from
        // here stores "KEY_DELETE_PAYMENT_METHOD". The value is shown as a message and then
        // removed, so the same message is not delivered again when the LiveData is observed anew
        // after the view is recreated.
        findNavController().currentBackStackEntry?.apply {
            savedStateHandle
                ?.getLiveData<String>("KEY_DELETE_PAYMENT_METHOD")
                ?.observe(
                    viewLifecycleOwner,
                    {
                        viewModel.handleActivePaymentMethodDeactivated()
                        showMessage(it)
                        findNavController().currentBackStackEntry
                            ?.savedStateHandle
                            ?.remove<String>("KEY_DELETE_PAYMENT_METHOD")
                    }
                )
        }
    }

    private fun showSetDefaultDialog(data: BottomSheetDialogSelectedPaymentToDefaultUiModel) {
        // Confirming leads to applySelectedDefault and cancelling leads to cancelSelectedDefault;
        // both receive the same data.
        ElmedexDialog.Builder(requireContext())
            .setTitle(getString(R.string.set_selected_payment_to_default_modal_title))
            .setMessage(getString(R.string.set_selected_payment_to_default_modal_body))
            .setPositiveButton(getString(R.string.set_selected_payment_to_default_modal_confirm)) { applySelectedDefault(data) }
            .setNegativeButton(getString(R.string.set_selected_payment_to_default_modal_cancel)) { cancelSelectedDefault(data) }
            .show(childFragmentManager, null)
    }

    private fun applySelectedDefault(data: BottomSheetDialogSelectedPaymentToDefaultUiModel) {
        // With FOOD_SUMMARY the new default is patched and the selection is returned, which closes
        // this screen; with SETTING the default is only patched and the screen stays open; any
        // other screen does nothing.
        when (data.screen) {
            BottomSheetDialogSelectedPaymentToDefaultUiModel.Screen.FOOD_SUMMARY -> {
                viewModel.patchApplySelectedDefault(data)
                viewModel.returnResult(data.selectedPayment)
            }
            BottomSheetDialogSelectedPaymentToDefaultUiModel.Screen.SETTING -> {
                viewModel.patchApplySelectedDefault(data)
            }
            else -> Unit
        }
    }

    private fun cancelSelectedDefault(data: BottomSheetDialogSelectedPaymentToDefaultUiModel) {
        // Cancelling from FOOD_SUMMARY still returns the selected payment but does not patch the
        // default, and any other screen does nothing.
        when (data.screen) {
            BottomSheetDialogSelectedPaymentToDefaultUiModel.Screen.FOOD_SUMMARY -> {
                viewModel.returnResult(data.selectedPayment)
            }
            else -> Unit
        }
    }

    private fun showBanner(banner: GroupBannersResponse.BannerResponse) {
        // A banner with no imageUrl is skipped entirely, even if it has a link; a link only
        // becomes clickable when an image was loaded.
        banner.imageUrl?.let {
            ImageLoader.load(imgPaymentAds, it).centerCrop().into(imgPaymentAds)
            banner.link?.let { link ->
                imgPaymentAds.setOnClickListener {
                    getLinkNavigator().openLink(activity, link)
                }
            }
        }
    }

    private fun renderUiModel(value: SelectPaymentUiModel) {
        toolBar.setTitle(value.toolbar.title)

        // Branch order matters: isRlpEditable wins over isRlpDisabled. For example, editable=false
        // and disabled=true hides both sections, while both false shows only the edit section.
        when {
            // Editable RLP Payment
            value.isRlpEditable -> {
                layoutRlpPayment.visible()
                layoutEditRlpPayment.gone()
            } // Disabled RLP Payment
            value.isRlpDisabled -> {
                layoutRlpPayment.gone()
                layoutEditRlpPayment.gone()
            } // Non editable RLP Payment
            else -> {
                layoutRlpPayment.gone()
                layoutEditRlpPayment.visible()
            }
        }

        // A null list and an empty list both hide the list. Only a non-null list reaches setItems,
        // so null keeps the adapter's previous items, while an empty list clears them.
        rvUserPaymentMethod.visibility = if (value.userPayments.isNullOrEmpty()) View.GONE else View.VISIBLE

        value.userPayments?.let { paymentItems ->
            userPaymentCycler.setItems(paymentItems)
        }

        when {
            // The title row, the list and its card are shown or hidden together, driven by the
            // isVisible flag alone.
            value.otherPaymentSection.isVisible -> {
                layoutOtherPaymentTitle.visible()
                rvOtherPaymentMethod.visible()

                cardOtherPaymentMethod.visible()
            }
            else -> {
                layoutOtherPaymentTitle.gone()
                rvOtherPaymentMethod.gone()

                cardOtherPaymentMethod.gone()
            }
        }

        tvOtherPaymentTitle.text = value.otherPaymentTitle
        // Null items leave the adapter's previous items in place; the title and RLP text are set
        // whatever the visibility is.
        value.otherPaymentSection.items?.let {
            otherPaymentCycler.setItems(it)
        }
        tvSelectPaymentOtherRlp.text = value.otherRlpText
    }

    override fun onPaymentMethodClick(paymentId: String) {
        // Sends the clicked id together with the payment that was current when this screen opened,
        // taken from the navigation arguments.
        viewModel.patchSelectedDefault(paymentId, navArgs.checkoutData.currentPayment)
    }

    override fun onPaymentMethodListClick() {
        viewModel.navigatePaymentMethodListEvent()
    }

    override fun onEditRlpClick() {
        viewModel.clickEditRlpMethod()
    }

    private fun returnPaymentResult(paymentInfo: PaymentDomainModel.PaymentInfo) {
        // The previous entry belongs to the screen that opened this one; if there is none, nothing
        // is stored, but the pop or finish still happens.
        findNavController().previousBackStackEntry?.apply {
            savedStateHandle?.set("KEY_SELECT_PAYMENT", paymentInfo)
        }
        popBackOrFinish()
    }

    private fun navigateTo(navDirections: NavDirections) {
        findNavController().navigate(navDirections)
    }

    private fun showErrorMessage(message: String) {
        // activityLauncher is handed to the error handler so that an activity it starts can report
        // back through the launcher's result callback.
        getPaymentErrorHandler().showError(activityLauncher, message, getString(R.string.select_payment_error_title), false)
    }

    // Looked up by name by EventBus and delivered on the main thread
    @Suppress("unused")
    fun onEventMainThread(bus: RlpLoginResultEvent) {
        // Events with a null uri are ignored; otherwise RLP joins the other-payment list and the
        // uri string is passed on with the ORDER_SUMMARY source.
        bus.uri?.apply {
            viewModel.addRlpPaymentToOtherPayment()
            rlpRegisterViewModel.dismissRlpErrorDialog(
                toString(),
                RlpRegisterAnalytics.Params.Source.ORDER_SUMMARY
            )
        }
    }

    private fun popBackOrFinish() {
        // popBackStack returns false when there is no destination to pop to. The activity is then
        // finished, unless the fragment is detached and activity is null.
        if (!findNavController().popBackStack()) {
            activity?.finish()
        }
    }
}
