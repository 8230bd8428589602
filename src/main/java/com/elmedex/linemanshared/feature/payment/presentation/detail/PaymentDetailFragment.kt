/*
 * Shows one stored payment method, chosen by the paymentId navigation argument, and lets the user
 * make it the default or delete it. onCreateView caches the binding's views in lateinit fields.
 * onViewCreated then wires the toolbar, toggle and delete button to the view model, subscribes to
 * its state and events, and only after that asks it to load the detail. The view model owns all
 * the data; the fragment maps state to visibility and leaves the screen when a default change or a
 * delete succeeds. isBindingDefaultToggle stops the toggle's own listener from acting while
 * view-model state is being applied to it.
 */
package com.elmedex.linemanshared.feature.payment.presentation.detail

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.motion.widget.MotionLayout
import androidx.core.view.isVisible
import androidx.navigation.findNavController
import androidx.navigation.fragment.findNavController
import androidx.navigation.fragment.navArgs
import com.elmedex.base.presentation.extension.hide
import com.elmedex.base.presentation.extension.show
import com.elmedex.linemanshared.common.base.BaseFragment
import com.google.android.material.button.MaterialButton
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.elmedex.linemanshared.common.view.linemandls.dialog.ElmedexDialog
import com.linecorp.linemanth.android.base.ui.linemandls.toolbar.PrimaryIconMenuToolbarOption
import com.linecorp.linemanth.android.coreui.component.input.ElmeDexToggle
import com.elmedex.linemanshared.databinding.FragmentPaymentDetailBinding
import com.elmedex.linemanshared.feature.payment.data.PaymentRemoteDataSource
import com.elmedex.linemanshared.extensions.observeEvent
import com.elmedex.linemanshared.extensions.observe as observeState
import org.koin.androidx.viewmodel.ext.android.viewModel
import paymentdetail.PaymentDetailFragmentArgs
import paymentdetail.PaymentDetailViewModel

class PaymentDetailFragment : BaseFragment() {

    private val viewModel: PaymentDetailViewModel by viewModel()
    private val args: PaymentDetailFragmentArgs by navArgs()

    private lateinit var toolBar: ElmedexToolbar
    private lateinit var cardNameView: TextView
    private lateinit var tvDefaultPayment: TextView
    private lateinit var cardNumberView: TextView
    private lateinit var ivRlp: ImageView
    private lateinit var cardTypeImageView: ImageView
    private lateinit var swDefaultPayment: ElmeDexToggle
    private lateinit var termAndConditionView: TextView
    private lateinit var buttonDeletePaymentCard: MaterialButton
    private lateinit var containerLayout: MotionLayout
    /**
     * True only while an observer sets the toggle from view-model state. The change listener
     * checks it so that these programmatic updates don't send a save request.
     */
    private var isBindingDefaultToggle = false

    override fun onCreateView(
        inflater: LayoutInflater,
        container: ViewGroup?,
        savedInstanceState: Bundle?
    ): View {
        FragmentPaymentDetailBinding.inflate(inflater).apply {
            toolBar = toolbarPaymentDetail
            cardNameView = textViewPaymentCardName
            tvDefaultPayment = textViewPaymentCardDefault
            cardNumberView = textViewPaymentCardNumber4
            ivRlp = imageViewPaymentCardRlp
            cardTypeImageView = imageViewPaymentCardType
            swDefaultPayment = tgbDefaultPayment
            termAndConditionView = textViewTermAndCondition
            // The qualifier is needed because inside apply the bare name resolves to the binding's
            // own property, so the assignment would not reach the fragment's field.
            this@PaymentDetailFragment.buttonDeletePaymentCard = buttonDeletePaymentCard
            containerLayout = layoutPaymentDetailContainer
            // The apply lambda is inline, so this return exits onCreateView itself and hands back
            // root.
            return root
        }
    }

    override fun onViewCreated(view: View, savedInstanceState: Bundle?) {
        super.onViewCreated(view, savedInstanceState)

        PrimaryIconMenuToolbarOption.applyTo(toolBar, true)
        toolBar.requestLayout()
        toolBar.setOnNavigationClickListener { toolBar.findNavController().navigateUp() }

        // Only switching the toggle on triggers a save. Switching it off sends nothing, and the
        // guard skips changes made by the isDefaultPayment observer below.
        swDefaultPayment.setOnCheckedChangeListener { _, isChecked ->
            if (isChecked && !isBindingDefaultToggle) {
                viewModel.saveToDefaultPayment(args.paymentId)
            }
        }

        buttonDeletePaymentCard.setOnClickListener {
            viewModel.deletePayment(args.paymentId)
        }

        // Observers are registered here, before loadPaymentDetail runs at the end, so the load's
        // results have subscribers.
        with(viewModel) {
            bindViewModel(this)

            // Example: CREDIT_CARD shows the terms and the delete button and hides the wallet
            // image. BALANCE hides both and shows the image. Any other type shows only the delete
            // button.
            observeState(paymentDetailState) { state ->
                cardNameView.text = state.cardName
                cardNumberView.text = state.cardNumber
                cardTypeImageView.setImageDrawable(state.cardTypeImageDrawable)
                termAndConditionView.isVisible =
                    state.paymentType == PaymentRemoteDataSource.RLP_CREDIT_CARD_TYPE
                buttonDeletePaymentCard.isVisible =
                    state.paymentType != PaymentRemoteDataSource.RLP_WALLET_TYPE
                setRlpImageVisible(state.paymentType == PaymentRemoteDataSource.RLP_WALLET_TYPE)
            }
            observeState(isDefaultPayment) { isDefault ->
                isBindingDefaultToggle = true
                swDefaultPayment.isChecked = isDefault
                isBindingDefaultToggle = false
                setDefaultPaymentVisible(isDefault)
            }

            // Both success events end this screen by navigating up.
            observeEvent(isDefaultToggleSuccess) {
                findNavController().navigateUp()
            }
            observeEvent(isDeletePaymentSuccess) {
                findNavController().navigateUp()
            }

            observeEvent(errorMessage, ::showErrorDialog)

            // While locked, the toggle and the container are disabled; both are re-enabled when
            // the event carries false.
            observeEvent(isLockPaymentSelection) { isLocked ->
                swDefaultPayment.isEnabled = !isLocked
                containerLayout.isEnabled = !isLocked
            }
        }

        viewModel.loadPaymentDetail(args.paymentId)
    }

    private fun setDefaultPaymentVisible(visible: Boolean) {
        if (visible) {
            tvDefaultPayment.show()
        } else {
            tvDefaultPayment.hide()
        }
    }

    private fun setRlpImageVisible(visible: Boolean) {
        if (visible) {
            ivRlp.show()
        } else {
            ivRlp.hide()
        }
    }

    /**
     * The dialog is shown on childFragmentManager, so it belongs to this fragment, and it has a
     * single OK button.
     */
    private fun showErrorDialog(message: String) {
        ElmedexDialog.Builder(requireContext()).setMessage(message).setPositiveButton(android.R.string.ok).show(childFragmentManager)
    }

    companion object {
        const val defaultRequestCode = 0
    }
}
