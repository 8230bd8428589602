/*
 * Shows a group order's cart summary: each participant's menus, the totals, a proceed-to-payment
 * button and an error panel, all driven by a screen-scoped view model plus an activity-scoped
 * shared one. onCreateView binds the views, wires the clicks and subscribes to the view model's
 * LiveData and events. onViewCreated then loads the order detail and status from the navigation
 * arguments and listens for results from menu editing and the remove-participant alert. onResume
 * refreshes according to the last known status and restarts a status-polling coroutine that
 * onPause cancels. Row actions from the adapter come back here as listener callbacks, which either
 * call the view model or rewrite its item list directly.
 */
package com.elmedex.fmc.food.feature.food.groupordering.groupordersummary.presentation

import alertdialog.BottomAlertDialogDS3Fragment
import android.content.Intent
import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.os.bundleOf
import androidx.core.view.doOnLayout
import androidx.core.view.isVisible
import androidx.fragment.app.setFragmentResultListener
import androidx.lifecycle.viewModelScope
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import foodbase.BaseFragment
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.base.data.model.core.error.ButtonAction
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexButton
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText
import com.linecorp.linemanth.android.coreui.v3.component.snackbar.ElmeDexSnackbarUiModel
import com.linecorp.linemanth.android.coreui.v3.component.snackbar.showElmeDexSnackbar
import com.elmedex.fmc.databinding.FragmentGroupOrderCartSummaryBinding
import com.elmedex.fmc.food.feature.food.groupordering.groupordersummary.util.GroupOrderCartSummaryListener
import com.elmedex.linemanshared.common.view.linemandls.alert.model.BottomAlertDialogDS3UiModel
import com.elmedex.fmc.food.feature.food.cart.data.model.FoodMenuItemDomainModel
import livedata.sendEvent as dispatchEvent
import kotlinx.coroutines.launch
import com.elmedex.linemanshared.extensions.observeEvent
import com.elmedex.linemanshared.extensions.observe as observeLiveData
import org.koin.android.ext.android.get
import org.koin.androidx.viewmodel.ext.android.sharedViewModel
import com.linecorp.linemanth.android.base.presentation.food.summary.FoodCartSummaryMode
import com.linecorp.linemanth.android.functional.navigation.NavigationController
import org.koin.androidx.viewmodel.ext.android.viewModel
import summary.GroupOrderSummarySharedViewModel
import summary.GroupOrderSummaryViewModel
import summaryadapter.GroupOrderSummaryAdapter
import summaryitem.SummaryItemUiModel

/**
 * The fragment is itself the adapter's listener, so every row action (edit, add, remove, expand,
 * suggestion) lands in one of the overrides below.
 */
class GroupOrderFoodSummaryFragment :
    BaseFragment(),
    GroupOrderCartSummaryListener {
    /**
     * Assigned in onCreateView; any access before that throws because the property is lateinit.
     */
    private lateinit var binding: FragmentGroupOrderCartSummaryBinding
    /**
     * Resolved lazily by Koin, which is why onCreateView reads it once to force creation.
     */
    private val sharedViewModel: GroupOrderSummarySharedViewModel by sharedViewModel<GroupOrderSummarySharedViewModel>()
    private val viewModel by viewModel<GroupOrderSummaryViewModel>()
    /** The cart id of the participant the remove alert asks about; kept across recreation, as the alert is. */
    private var removingCartId: String? = null
    /**
     * Must exist before setupViewModel runs, because the summaryItems observer submits lists to
     * it.
     */
    private lateinit var adapter: GroupOrderSummaryAdapter

    /**
     * These view references are copied from the binding in onCreateView so the rest of the class
     * can use short names.
     */
    private lateinit var toolbar: ElmedexToolbar
    private lateinit var recyclerView: RecyclerView
    private lateinit var errorReloadButton: ElmeDexButton
    private lateinit var errorLayout: ConstraintLayout
    private lateinit var proceedToPaymentButton: ElmeDexButton
    private lateinit var bottomLayout: LinearLayout
    private lateinit var totalPriceText: TextView
    private lateinit var fullPriceText: ElmeDexText

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?,
    ): View {
        // Inflates with the fragment's layoutInflater property rather than the inflater parameter.
        binding = FragmentGroupOrderCartSummaryBinding.inflate(layoutInflater, container, false)

        recyclerView = binding.recyclerviewGroupOrderCartSummary
        toolbar = binding.toolbarGroupOrderCartSummary
        errorLayout = binding.groupSummaryLayoutError
        errorReloadButton = binding.buttonGroupSummaryReloadPage
        bottomLayout = binding.bottomLayoutGroupOrderCartSummary
        totalPriceText = binding.groupOrderCartTotalPrice
        fullPriceText = binding.groupOrderCartFullPrice
        proceedToPaymentButton = binding.buttonGroupOrderProceedToPayment

        // The adapter is built and attached before setupViewModel, so an items value already
        // present is delivered to a ready list.
        recyclerView.layoutManager = LinearLayoutManager(recyclerView.context)
        adapter = GroupOrderSummaryAdapter().apply { listener = this@GroupOrderFoodSummaryFragment }
        recyclerView.adapter = adapter

        // Retries only the summary load; the order status is not refetched from this button.
        errorReloadButton.setOnThrottledClickListener {
            viewModel.fetchSummary()
        }

        proceedToPaymentButton.setOnThrottledClickListener {
            // Payment is requested with the group id from the arguments, not the order id.
            viewModel.proceedToPayment(screenArgs.groupId)
        }

        // Creates the activity-scoped view model before the screen observes its own one
        sharedViewModel

        // Runs after every view field above is assigned, since the observers write straight into
        // those views.
        setupViewModel()

        return binding.root
    }

    override fun onViewCreated(
        view: View,
        savedInstanceState: Bundle?,
    ) {
        super.onViewCreated(view, savedInstanceState)

        // Runs on every view creation, so a recreated view reloads the order detail; the coroutine
        // belongs to viewModelScope, not the view's lifecycle.
        val summaryViewModel = viewModel
        val groupId = screenArgs.groupId
        val orderId = screenArgs.orderId
        summaryViewModel.viewModelScope.launch {
            summaryViewModel.fetchGroupOrderDetail(groupId, orderId)
        }

        // The status request needs all four ids from the navigation arguments.
        viewModel.fetchCurrentGroupOrderingStatus(
            groupId = screenArgs.groupId,
            orderId = screenArgs.orderId,
            resId = screenArgs.resId,
            branchId = screenArgs.branchId,
        )

        // EDIT is checked before DELETE, so a bundle carrying both shows only the update toast;
        // the summary is refetched for any result, even one with neither flag.
        setFragmentResultListener("MENU_OPTION_UPDATED") { _, bundle ->
            if (bundle.getBoolean("EDIT", false)) {
                showSnackbar(getString(R.string.food_summary_editmenu_toast_update), null)
            } else if (bundle.getBoolean("DELETE", false)) {
                showSnackbar(getString(R.string.food_summary_editmenu_toast_delete), null)
            }

            viewModel.fetchSummary()
        }

        // Registered with each view, so the remove alert still reaches this screen after a
        // recreation. Any result sent under this key starts the removal; the bundle is not read.
        savedInstanceState?.getString("REMOVING_CART_ID")?.let { removingCartId = it }
        // The participant is found by cartId in the current list; if the list is null or no
        // participant has that id, the confirmation does nothing.
        childFragmentManager.setFragmentResultListener("GroupOrderingRemoveParticipantAlertDialog", viewLifecycleOwner) { _, _ ->
            viewModel.summaryItems.value?.filterIsInstance<SummaryItemUiModel.Participant>()
                ?.firstOrNull { it.cartId == removingCartId }?.let { viewModel.removeParticipant(it) }
        }
    }

    /**
     * Pairs with the restore in onViewCreated so a confirmation after recreation still names the
     * right cart.
     */
    override fun onSaveInstanceState(outState: Bundle) {
        super.onSaveInstanceState(outState)
        outState.putString("REMOVING_CART_ID", removingCartId)
    }

    /**
     * Together with onResume, this keeps status polling running only while the screen is resumed.
     */
    override fun onPause() {
        super.onPause()

        viewModel.statusPollingJob?.cancel()
    }

    override fun onResume() {
        super.onResume()

        // Null before any status has arrived, which falls into the else branch and fetches the
        // summary.
        val status = viewModel.groupOrderStatus.value

        // An expired or paused order refetches its status instead of the summary.
        when (status) {
            GroupOrderSummaryViewModel.Status.EXPIRED, GroupOrderSummaryViewModel.Status.PAUSED -> {
                viewModel.fetchCurrentGroupOrderingStatus(
                    groupId = screenArgs.groupId,
                    orderId = screenArgs.orderId,
                    resId = screenArgs.resId,
                    branchId = screenArgs.branchId,
                )
            }

            else -> viewModel.fetchSummary()
        }

        // Restarts the periodic status update for this order
        val summaryViewModel = viewModel
        val orderId = screenArgs.orderId
        // Cancels any job still stored so two polls from this screen never run side by side.
        summaryViewModel.statusPollingJob?.cancel()
        summaryViewModel.statusPollingJob =
            summaryViewModel.viewModelScope.launch {
                summaryViewModel.pollGroupOrderStatus(orderId)
            }
    }

    /**
     * openMenuOption is started in viewModelScope, so it is not cancelled when this view is
     * destroyed.
     */
    override fun onClickEditMenu(menu: FoodMenuItemDomainModel) {
        val summaryViewModel = viewModel
        summaryViewModel.viewModelScope.launch {
            summaryViewModel.openMenuOption(menu)
        }
    }

    /**
     * With no restaurant id yet, the click is ignored. Otherwise the id is sent as an event on
     * mutableAddMenuEvent, and its observer in setupViewModel presses back.
     */
    override fun onClickAddMenu() {
        val summaryViewModel = viewModel
        val restaurantId = summaryViewModel.restaurantId
        if (restaurantId != null) {
            dispatchEvent(restaurantId, summaryViewModel.mutableAddMenuEvent)
        }
    }

    /**
     * The dialog's requestKey matches the key the child-fragment-manager listener in onViewCreated
     * waits on, so the confirm result returns there.
     */
    override fun onClickRemoveParticipant(uiModel: SummaryItemUiModel.Participant) {
        val alertDetails =
            BottomAlertDialogDS3UiModel(
                getString(R.string.group_menu_summary_remove_participant_dialog_title),
                getString(R.string.group_menu_summary_remove_participant_dialog_message),
                getString(R.string.group_menu_summary_remove_participant_dialog_remove_button),
                getString(R.string.btn_go_back),
                ElmeDexButton.ButtonStyle.Negative,
            )

        val alertDialog = BottomAlertDialogDS3Fragment()
        alertDialog.requestKey = "GroupOrderingRemoveParticipantAlertDialog"
        alertDialog.arguments = bundleOf("ARGS_UI_MODEL" to alertDetails)

        // show commits a transaction that completes later, so removingCartId is set before any
        // result can arrive.
        alertDialog.show(childFragmentManager, "GroupOrderingRemoveParticipantAlertDialog")
        // Only the participant from the latest click is removed.
        removingCartId = uiModel.cartId
    }

    /**
     * Flips one participant's expanded flag and icon in place. For example, a collapsed row
     * becomes isExpanded = true with ic_collapse, and an expanded row gets ic_expand.
     */
    override fun onToggleExpand(uiModel: SummaryItemUiModel.Participant) {
        val summaryViewModel = viewModel
        val items = summaryViewModel.summaryItems.value
        val updatedItems =
            if (items != null) {
                // Matching uses equality, so a row whose data changed since binding is not found
                // and the method returns without change.
                val participant =
                    items.firstOrNull { it == uiModel } as? SummaryItemUiModel.Participant ?: return
                val toggled =
                    participant.copy(
                        isExpanded = !participant.isExpanded,
                        expandIconRes = if (participant.isExpanded) R.drawable.ic_expand else R.drawable.ic_collapse,
                    )
                val index = items.indexOf(participant)
                // A new list is built rather than mutating the old one, so submitList sees a
                // different list and diffs it.
                items.toMutableList().apply {
                    removeAt(index)
                    add(index, toggled)
                }
            } else {
                null
            }

        // When the list was null, null is written back; the observer then passes null to the
        // adapter.
        summaryViewModel.mutableSummaryItems.value = updatedItems
    }

    override fun onClickSuggestionMenu() {
        /* no-op */
    }

    /**
     * The new intent's contents are not read; only the order status is reloaded.
     */
    override fun handleNewIntent(intent: Intent?) {
        viewModel.fetchCurrentGroupOrderingStatus(
            groupId = screenArgs.groupId,
            orderId = screenArgs.orderId,
            resId = screenArgs.resId,
            branchId = screenArgs.branchId,
        )
    }

    override fun onDestroy() {
        super.onDestroy()
    }

    /**
     * summaryItems, toolbarTitle, isSummaryVisible and groupOrderStatus use observeLiveData; the
     * other streams use observeEvent.
     */
    private fun setupViewModel() {
        val summaryViewModel = viewModel
        bindViewModel(summaryViewModel)

        observeEvent(summaryViewModel.showPopupDetailErrorDialog) { error ->
            showPopupDetailErrorDialog(error)
        }

        observeLiveData(summaryViewModel.summaryItems) { items ->
            adapter.submitList(items)
        }

        observeLiveData(summaryViewModel.toolbarTitle) { title ->
            toolbar.setTitle(title)
        }

        observeEvent(summaryViewModel.totalPrice) { totalPrice ->
            totalPriceText.text = totalPrice
        }

        observeEvent(summaryViewModel.fullPrice) { fullPrice ->
            fullPriceText.text = fullPrice
        }

        observeEvent(summaryViewModel.isProceedToPaymentEnabled) { isEnabled ->
            proceedToPaymentButton.isEnabled = isEnabled
        }

        observeEvent(summaryViewModel.isBottomLayoutVisible) { isVisible ->
            bottomLayout.isVisible = isVisible
        }

        observeEvent(summaryViewModel.bottomError) { message ->
            showBottomError(message)
        }

        observeEvent(summaryViewModel.addMenuEvent) {
            // The restaurant id carried by the event is not used here; the handler only presses
            // back.
            activity?.onBackPressedDispatcher?.onBackPressed()
        }

        observeEvent(summaryViewModel.isErrorVisible) { isVisible ->
            errorLayout.isVisible = isVisible
        }

        observeEvent(summaryViewModel.snackbarMessage) { message ->
            showSnackbar(message, null)
        }

        observeEvent(summaryViewModel.errorButtonAction) { action ->
            handleButtonAction(action)
        }

        observeEvent(summaryViewModel.closeScreen) {
            // closeScreen ends the whole activity, not just this fragment.
            requireActivity().finish()
        }

        observeEvent(summaryViewModel.openFoodSummary) {
            // Opens the normal food summary with no extra arguments, then finishes this activity
            // so back does not return here.
            get<NavigationController>().navigateToFoodSummaryActivity(requireActivity(), FoodCartSummaryMode.Normal(), null, null, false)
            requireActivity().finish()
        }

        observeEvent(summaryViewModel.isReloadButtonVisible) { isVisible ->
            errorReloadButton.isVisible = isVisible
        }

        observeLiveData(summaryViewModel.isSummaryVisible) { isVisible ->
            recyclerView.isVisible = isVisible
        }

        // The payment button is hidden only for EXPIRED; a null or any other status shows it.
        observeLiveData(summaryViewModel.groupOrderStatus) { status ->
            proceedToPaymentButton.isVisible = status != GroupOrderSummaryViewModel.Status.EXPIRED
        }
    }

    /**
     * Shows a 3000 ms snackbar with no action. When the bottom bar is visible, the snackbar is
     * anchored to it, and doOnLayout waits for a pending layout before anchoring.
     */
    private fun showSnackbar(
        message: String?,
        description: String?,
    ) {
        val model =
            ElmeDexSnackbarUiModel(
                title = message,
                description = description,
                duration = 3000,
                action = null,
            )

        if (bottomLayout.isVisible) {
            bottomLayout.doOnLayout { anchor ->
                binding.root.showElmeDexSnackbar(model).setAnchorView(anchor)
            }
        } else {
            binding.root.showElmeDexSnackbar(model)
        }
    }

    /**
     * A null message shows nothing; otherwise the text goes in the description, anchored the same
     * way as showSnackbar.
     */
    override fun showBottomError(message: String?) {
        if (message != null) {
            if (bottomLayout.isVisible) {
                bottomLayout.doOnLayout { anchor ->
                    binding.root.showElmeDexSnackbar(ElmeDexSnackbarUiModel(description = message)).setAnchorView(anchor)
                }
            } else {
                binding.root.showElmeDexSnackbar(ElmeDexSnackbarUiModel(description = message))
            }
        }
    }

    /**
     * Forwards the error dialog's button action with the order and branch ids from the arguments.
     */
    fun handleButtonAction(actionButton: ButtonAction) {
        viewModel.onButtonAction(
            actionButton,
            screenArgs.orderId,
            screenArgs.branchId,
        )
    }

    /**
     * Rebuilt from arguments on every access; missing arguments are passed as an empty Bundle.
     */
    private val screenArgs: GroupOrderFoodSummaryFragmentArgs
        get() {
            val args = arguments
            return GroupOrderFoodSummaryFragmentArgs.fromBundle(args ?: Bundle())
        }

    companion object {
        const val initialValue = 0
    }
}
