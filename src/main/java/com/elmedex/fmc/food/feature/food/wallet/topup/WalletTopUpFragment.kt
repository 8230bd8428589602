/*
 * Shows a wallet top-up screen where the user picks one of three preset amounts or types one, then
 * confirms. Views are bound in onCreateView, click and text listeners are wired in setupViews, and
 * observeViewModel subscribes to the view model's LiveData before asking it to load options.
 * Clicks and the typed text go to WalletTopUpViewModel, which answers through state, selected
 * amount, error and message streams that this fragment renders into the views.
 */
package com.elmedex.fmc.food.feature.food.wallet.topup

import android.os.Bundle
import android.text.Editable
import android.text.TextWatcher
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import com.google.android.material.button.MaterialButton
import com.elmedex.fmc.R
import com.elmedex.fmc.databinding.FragmentWalletTopupBinding
import com.elmedex.fmc.food.feature.food.wallet.topup.viewmodel.WalletTopUpState
import com.elmedex.fmc.food.feature.food.wallet.topup.viewmodel.WalletTopUpViewModel
import com.elmedex.linemanshared.common.base.BaseFragment
import com.elmedex.linemanshared.common.view.linemandls.ElmedexInputTextLayout
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.elmedex.linemanshared.common.view.linemandls.cart.ElmedexCartButton
import com.elmedex.linemanshared.extensions.observe
import com.elmedex.linemanshared.extensions.observeEvent
import com.elmedex.linemanshared.utils.PhoneUtils
import androidx.navigation.findNavController
import org.koin.androidx.viewmodel.ext.android.viewModel
import com.elmedex.fmc.food.feature.food.wallet.common.presentation.attachPresenter
import com.elmedex.fmc.food.feature.food.wallet.common.presentation.setStatusBarColor

class WalletTopUpFragment : BaseFragment() {

    /**
     * Resolved lazily through Koin, so the view model is first created when a listener or observer
     * touches it.
     */
    private val viewModel by viewModel<WalletTopUpViewModel>()

    /**
     * These lateinit views are set only in bindViews, so any access before onCreateView throws.
     */
    private lateinit var btnConfirmTopup: ElmedexCartButton
    private lateinit var toolBar: ElmedexToolbar
    private lateinit var inputText: ElmedexInputTextLayout
    private lateinit var imgPaymentType: ImageView
    private lateinit var btnTopup1stAmount: MaterialButton
    private lateinit var btnTopup2ndAmount: MaterialButton
    private lateinit var btnTopup3rdAmount: MaterialButton

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View? {
        val binding = FragmentWalletTopupBinding.inflate(inflater)
        // Must run before onViewCreated, because setupViews and the observers read these fields.
        bindViews(binding)
        setStatusBarColor(R.color.wallet_topup_status_bar, true)
        return binding.root
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)
        setupViews()
        // Observers are registered after the listeners, so values they push into the input already
        // hit amountWatcher.
        observeViewModel()
    }

    override fun setupViews() {
        toolBar.setTitle(getString(R.string.wallet_topup_title))
        toolBar.setOnNavigationClickListener {
            toolBar.findNavController().navigateUp()
        }
        btnTopup1stAmount.setOnClickListener {
            // Each preset button passes its position, 1 to 3, together with whatever text is
            // currently typed.
            viewModel.onAmountOptionClicked(1, inputText.getText())
        }
        btnTopup2ndAmount.setOnClickListener {
            viewModel.onAmountOptionClicked(2, inputText.getText())
        }
        btnTopup3rdAmount.setOnClickListener {
            viewModel.onAmountOptionClicked(3, inputText.getText())
        }
        // The placeholder string is formatted with a literal "1", the same minimum shown by the
        // minimum-amount error.
        inputText.setHint(getString(R.string.wallet_topup_placeholder).format("1"))
        inputText.setHelperText("")
        // amountWatcher is a property initialised at construction, so it already exists when this
        // runs.
        inputText.editText.addTextChangedListener(amountWatcher)
        btnConfirmTopup.setRightIcon(null)
        btnConfirmTopup.setOnClickListener {
            viewModel.onConfirmTopUpClicked(inputText.getText())
        }
    }

    // Keeps the confirm button disabled while the amount is empty or zero.
    private val amountWatcher = object : TextWatcher {
        override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
        override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
        // Empty text only disables the button. Only a value that parses to exactly 0 also notifies
        // the view model; for example "00" parses to 0 and takes that branch.
        override fun afterTextChanged(s: Editable?) {
            val text = s.toString()
            if (text.isEmpty()) {
                btnConfirmTopup.isEnabled = false
                return
            }
            val amount = text.toIntOrNull()
            if (amount == 0) {
                btnConfirmTopup.isEnabled = false
                viewModel.onZeroAmountEntered()
                return
            }
            // Any other text clears a minimum or range message left by an earlier error before
            // re-enabling confirm.
            inputText.setHelperText("")
            btnConfirmTopup.isEnabled = true
        }
    }

    private fun observeViewModel() {
        attachPresenter(viewModel)
        observe(viewModel.topUpState) { paymentOptions -> showPaymentOptions(paymentOptions) }
        // Setting the text here fires amountWatcher, so a chosen preset also updates the button
        // state.
        observe(viewModel.selectedAmount) { amount -> inputText.setText(amount.toString()) }
        // The emitted value is ignored; the message always uses "1".
        observe(viewModel.minimumAmountError) {
            inputText.setHelperText(getString(R.string.wallet_topup_minimum_amount, "1"))
        }
        // The range message uses the minimum and maximum carried by the emitted options object.
        observe(viewModel.amountLimitError) { paymentOptions ->
            inputText.setHelperText(
                getString(R.string.wallet_topup_amount_range, paymentOptions.minimumAmount, paymentOptions.maximumAmount)
            )
        }
        // Uses observeEvent, unlike the streams above, to show each message as a toast.
        observeEvent(viewModel.messageEvent) { message ->
            PhoneUtils.showToast(requireContext(), message)
        }
        // Called last so every observer above is already subscribed when results arrive.
        viewModel.loadTopUpOptions()
    }

    private fun showPaymentOptions(state: WalletTopUpState) {
        // The payment method icon and the three preset labels all come from one WalletTopUpState.
        imgPaymentType.setImageDrawable(state.paymentMethodIcon)
        btnTopup1stAmount.text = state.firstAmountOption.displayText
        btnTopup2ndAmount.text = state.secondAmountOption.displayText
        btnTopup3rdAmount.text = state.thirdAmountOption.displayText
    }

    private fun bindViews(binding: FragmentWalletTopupBinding) {
        toolBar = binding.toolbarWalletTopup
        btnConfirmTopup = binding.linemancartbuttonWalletConfirmTopup
        imgPaymentType = binding.imageviewWalletTopupPaymentMethodType
        btnTopup1stAmount = binding.buttonWalletTopupFirstAmount
        btnTopup2ndAmount = binding.buttonWalletTopupSecondAmount
        btnTopup3rdAmount = binding.buttonWalletTopupThirdAmount
        inputText = binding.linemaninputtextlayoutWalletTopupInput
    }
}
