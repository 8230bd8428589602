/*
 * Connects the rating fragment to its view models. Each listener forwards a tap or view callback
 * to RatingViewModel or the tip view model, and each observer turns a LiveData value or event into
 * view changes, toasts, dialogs or navigation. A confirm goes from ConfirmClickListener to
 * onConfirm, which either submits at once or raises a tip confirm dialog whose OK submits with a
 * tip. SubmitRatingResultEventObserver then sends the tip or shows the result. Several observers
 * write the confirm button's enabled flag, so the latest value to arrive wins.
 */
package rating

import android.view.LayoutInflater
import android.view.View
import android.widget.Toast
import androidx.appcompat.app.AlertDialog
import androidx.core.os.bundleOf
import androidx.core.view.isVisible
import androidx.lifecycle.Observer
import com.elmedex.fmc.food.feature.food.order.rating.presentation.OrderRatingFragment
import com.elmedex.fmc.food.feature.food.order.rating.presentation.model.OrderRatingUiModel
import com.elmedex.fmc.food.feature.food.order.rating.presentation.model.RatingReasonSelection
import com.elmedex.fmc.food.feature.food.order.tracking.FoodOrderTrackingGraphActivity
import com.elmedex.linemanshared.common.textinputlist.TextInputListDialogFragment
import com.elmedex.linemanshared.feature.order.rating.presentation.OrderSelectedTipView
import com.elmedex.linemanshared.feature.order.rating.tip.data.RiderTipUiModel
import com.elmedex.linemanshared.feature.payment.data.SelectPaymentDataModel
import com.elmedex.linemanshared.feature.payment.presentation.select.SelectPaymentActivity
import com.linecorp.linemanth.R
import payment.SelectedPaymentUiModel
import ridertipconfirm.RiderTipConfirmUiModel

/* What the rating screen does with the states and events of RatingViewModel, the tip view models and its views. */

private fun OrderRatingFragment.toast(text: CharSequence) = Toast.makeText(requireContext(), text, Toast.LENGTH_SHORT).show()

/** The tip to confirm, when one is chosen: its amount and the payment it goes on. */
private fun OrderRatingFragment.tipToConfirm(): RiderTipConfirmUiModel? {
    // Two checks must both pass: a tip is chosen in the view, and the tip view model says it can
    // confirm. Otherwise this returns null, which ConfirmClickListener reads as either no tip or a
    // tip that is not ready.
    if (!binding.viewOrderSelectedTip.hasTipSelected() || !tipViewModel.canConfirm()) return null
    // A missing amount becomes an empty string, so the title then formats an empty price.
    val amount = tipViewModel.tipUiModel.value?.userSelectAmount.orEmpty()
    val payment = tipViewModel.selectedPaymentUiModel.value
    // The price string is nested inside the confirm title, and the payment part is null when no
    // payment is selected.
    return RiderTipConfirmUiModel(getString(R.string.rating_tip_confirm_title, getString(R.string.common_price, amount)), null,
        payment?.let { RiderTipConfirmUiModel.SelectedPayment(it.leftImage, it.rightImage, it.name, it.textAppearance) })
}

class RateClickListener(private val fragment: OrderRatingFragment) : () -> Unit {
    /**
     * onRatingChosen only republishes the stored comment to commentUiModel. The chosen rating
     * itself reaches the view model through ReasonClickListener.
     */
    override fun invoke() = fragment.ratingViewModel.onRatingChosen()
}

class ReasonClickListener(private val fragment: OrderRatingFragment) : (RatingReasonSelection) -> Unit {
    /**
     * Stores the selection and sends events that show the comment button and enable confirm for
     * ratings 1 to 5.
     */
    override fun invoke(selection: RatingReasonSelection) = fragment.ratingViewModel.onReasonsChosen(selection)
}

class RetryClickListener(private val fragment: OrderRatingFragment) : View.OnClickListener {
    /**
     * Reloads the rating form and the tips, each in its own coroutine.
     */
    override fun onClick(v: View?) = fragment.ratingViewModel.retry()
}

/** A chosen tip that can't be confirmed yet (no payment, or no valid amount) holds the rating back: the tip view says what is missing. */
class ConfirmClickListener(private val fragment: OrderRatingFragment) : View.OnClickListener {
    override fun onClick(v: View?) {
        val tip = fragment.tipToConfirm()
        // A null tip while a tip is chosen means the tip is not ready, so nothing is sent. A null
        // tip with no tip chosen falls through and rates without a tip.
        if (tip == null && fragment.binding.viewOrderSelectedTip.hasTipSelected()) return
        fragment.ratingViewModel.onConfirm(tip)
    }
}

class CallDriverClickListener(private val fragment: OrderRatingFragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.ratingViewModel.onCallDriver()
}

/**
 * Makes the view model send the current comment, or an empty one, to open the comment dialog.
 */
class CommentRatingClickListener(private val fragment: OrderRatingFragment) : View.OnClickListener {
    override fun onClick(v: View?) = fragment.ratingViewModel.onCommentRequested()
}

/** Clears the comment. */
class CommentActionClickListener(private val fragment: OrderRatingFragment) : View.OnClickListener {
    /**
     * Blank text is stored as null, which hides this button and restores the default comment
     * label.
     */
    override fun onClick(v: View?) = fragment.ratingViewModel.onCommentEntered("")
}

class SelectPaymentClickListener(private val fragment: OrderRatingFragment) : () -> Unit {
    override fun invoke() = fragment.ratingViewModel.onSelectPayment()
}

class RiderTipUiModelListener(private val fragment: OrderRatingFragment) : (RiderTipUiModel) -> Unit {
    override fun invoke(uiModel: RiderTipUiModel) = fragment.tipViewModel.onTipChanged(uiModel)
}

class NotSelectPaymentErrorListener(private val tipView: OrderSelectedTipView, private val fragment: OrderRatingFragment) : () -> Unit {
    override fun invoke() {
        // Colours the payment title red. TipNoteEventObserver sets it back to grey once a payment
        // is named.
        tipView.tvSelectPaymentTitle.setTextColor(fragment.requireContext().getColor(R.color.error_red))
        fragment.toast(fragment.getString(R.string.rating_tip_choose_payment))
    }
}

/** The tip view tells whether a tip is chosen; a rating must be chosen too. */
class ConfirmButtonListener(private val fragment: OrderRatingFragment) : (Boolean) -> Unit {
    override fun invoke(tipChosen: Boolean) {
        // Only swaps the label; the label that includes the amount comes from
        // TipAmountEventObserver.
        fragment.binding.btnBottomConfirmRating.setText(if (tipChosen) R.string.rating_confirm_with_tip else R.string.rating_confirm)
    }
}

class RatingUiModelObserver(private val fragment: OrderRatingFragment) : Observer<OrderRatingUiModel.RatingUiModel> {
    override fun onChanged(value: OrderRatingUiModel.RatingUiModel) = fragment.binding.viewOrderSelectedRating.bindUiModel(value)
}

class DriverUiModelObserver(private val fragment: OrderRatingFragment) : Observer<DriverUiModel> {
    override fun onChanged(value: DriverUiModel) {
        // The call button shows only when the order has at least one rider phone, and onCallDriver
        // dials the first one.
        fragment.binding.btnCallToDriver.isVisible = value.phoneNumbers.isNotEmpty()
    }
}

class PriceDetailsObserver(private val fragment: OrderRatingFragment) : Observer<List<Any>> {
    /**
     * The item rows, the fee and the total arrive as one list in display order.
     */
    override fun onChanged(value: List<Any>) = fragment.priceDetailAdapter.adapter.submit(value)
}

class CommentUiModelObserver(private val fragment: OrderRatingFragment) : Observer<String?> {
    override fun onChanged(value: String?) {
        // A null comment shows the default label and hides the clear button. Any text becomes the
        // label itself.
        fragment.binding.btnCommentRating.text = value ?: fragment.getString(R.string.rating_comment)
        fragment.binding.btnCommentAction.isVisible = value != null
    }
}

class LoadingStateObserver(private val fragment: OrderRatingFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // The button is disabled while the rating is being sent and comes back on when sending
        // ends, whatever the outcome.
        fragment.binding.btnBottomConfirmRating.isEnabled = !value
    }
}

class ScreenStateObserver(private val fragment: OrderRatingFragment) : Observer<ScreenState> {
    override fun onChanged(value: ScreenState) {
        // LOADING hides both the retry button and the rating view.
        fragment.binding.btnOrderRatingRetry.isVisible = value == ScreenState.ERROR
        fragment.binding.viewOrderSelectedRating.isVisible = value == ScreenState.CONTENT
    }
}

class SubmitRatingEventObserver(private val fragment: OrderRatingFragment) : Observer<Unit> {
    override fun onChanged(value: Unit) {
        // Disables the button as the submit starts, and LoadingStateObserver re-enables it when
        // sending ends.
        fragment.binding.btnBottomConfirmRating.isEnabled = false
    }
}

/** After the rating: with a tip, the tip goes next; otherwise the result is shown. */
class SubmitRatingResultEventObserver(private val fragment: OrderRatingFragment) : Observer<Pair<Boolean, Boolean>> {
    override fun onChanged(value: Pair<Boolean, Boolean>) {
        // first tells whether the rating was saved, and second whether a tip went with it. The
        // view model sends (true, withTip) on success and (false, false) on any failure.
        val (rated, withTip) = value
        // A tip is sent only after a saved rating. A failed rating shows the result dialog with
        // false.
        if (rated && withTip) fragment.tipViewModel.submitTip() else fragment.showRatingResultDialog(rated)
    }
}

class CallDriverEventObserver(private val fragment: OrderRatingFragment) : Observer<String> {
    /**
     * Dials the single number given, which is the first of the rider's phones.
     */
    override fun onChanged(value: String) = fragment.startPhoneDialWithSinglePhoneNumber(fragment.requireContext(), value)
}

class CommentDialogEventObserver(private val fragment: OrderRatingFragment) : Observer<String> {
    override fun onChanged(value: String) {
        // The dialog is kept on the fragment until ReasonResultObserver clears it, and the current
        // comment goes in as ARGS_TEXT.
        fragment.inputListDialog = TextInputListDialogFragment().apply { arguments = bundleOf("ARGS_TEXT" to value) }
            .also { it.show(fragment.childFragmentManager, "comment") }
    }
}

/** Once a rating is picked the comment can be written. */
class ReasonEventObserver(private val fragment: OrderRatingFragment) : Observer<RatingReasonSelection> {
    override fun onChanged(value: RatingReasonSelection) {
        // Ratings outside 1 to 5, such as the initial 0, hide the comment button.
        fragment.binding.btnCommentRating.isVisible = value.selectedRating in 1..5
    }
}

class ReasonResultObserver(private val fragment: OrderRatingFragment) : Observer<String> {
    override fun onChanged(value: String) {
        // Drops the finished dialog, then stores the text; blank text clears the comment.
        fragment.inputListDialog = null
        fragment.ratingViewModel.onCommentEntered(value)
    }
}

/** Rating with a tip: the tip is confirmed first. */
class RiderTipConfirmEventObserver(private val fragment: OrderRatingFragment) : Observer<RiderTipConfirmUiModel> {
    override fun onChanged(value: RiderTipConfirmUiModel) {
        // Inflated with no parent, because it becomes the alert dialog's content view.
        val view = LayoutInflater.from(fragment.requireContext()).inflate(R.layout.layout_confirm_rider_tip, null)
        fragment.bindRiderTipConfirm(value, view)
        // Cancel does nothing. OK submits with withTip true, so a saved rating then goes on to
        // send the tip.
        AlertDialog.Builder(fragment.requireContext()).setView(view)
            .setNegativeButton(R.string.btn_cancel, null)
            .setPositiveButton(R.string.btn_ok) { _, _ -> fragment.ratingViewModel.submitRating(true) }
            .show()
    }
}

class OrderDetailEventObserver(private val fragment: OrderRatingFragment) : Observer<String> {
    /**
     * Opens order tracking in DETAIL mode for the given order id.
     */
    override fun onChanged(value: String) = fragment.startActivity(
        FoodOrderTrackingGraphActivity.newIntent(fragment.requireContext(), value, FoodOrderTrackingGraphActivity.TrackingMode.DETAIL)
    )
}

class ToastEventObserver(private val fragment: OrderRatingFragment) : Observer<Int> {
    /**
     * The value is a string resource id and is resolved here.
     */
    override fun onChanged(value: Int) = fragment.toast(fragment.getString(value))
}

class CloseEventObserver(private val fragment: OrderRatingFragment) : Observer<Unit> {
    override fun onChanged(value: Unit) = fragment.navigateBack()
}

class SelectPaymentEventObserver(private val fragment: OrderRatingFragment) : Observer<Unit> {
    override fun onChanged(value: Unit) = fragment.tipViewModel.showPaymentMethods()
}

class RatingErrorEventObserver(private val fragment: OrderRatingFragment) : Observer<String> {
    override fun onChanged(value: String) {
        // Shows the backend's error body, or the HTTP message when there is no body, as
        // submitRating sends it.
        AlertDialog.Builder(fragment.requireContext()).setMessage(value).setPositiveButton(R.string.btn_ok, null).show()
    }
}

class ConfirmButtonEventObserver(private val fragment: OrderRatingFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // This is true once a rating from 1 to 5 is chosen, and false right after the form loads.
        fragment.binding.btnBottomConfirmRating.isEnabled = value
    }
}

class TipUiModelObserver(private val fragment: OrderRatingFragment) : Observer<RiderTipUiModel> {
    override fun onChanged(value: RiderTipUiModel) {
        // The tip view stays hidden until the first tip model arrives, and nothing here hides it
        // again.
        fragment.binding.viewOrderSelectedTip.isVisible = true
        fragment.binding.viewOrderSelectedTip.bindRiderTip(value)
    }
}

class TipAmountEventObserver(private val fragment: OrderRatingFragment) : Observer<String> {
    override fun onChanged(value: String) {
        // An empty amount gives the plain confirm label; otherwise the price goes into the label
        // with the amount.
        fragment.binding.btnBottomConfirmRating.text = if (value.isEmpty()) fragment.getString(R.string.rating_confirm)
        else fragment.getString(R.string.rating_confirm_with_tip_amount, fragment.getString(R.string.common_price, value))
    }
}

/** The tip's payment is chosen on SelectPaymentActivity; the fragment's onActivityResult takes its EXTRA_PAYMENT_INFO (for any request code). */
class PaymentMethodsEventObserver(private val fragment: OrderRatingFragment) : Observer<SelectPaymentDataModel> {
    override fun onChanged(value: SelectPaymentDataModel) =
        fragment.startActivityForResult(SelectPaymentActivity.IntentFactory.createIntent(fragment.requireContext(), value, false), 0)
}

/** No payment chosen yet for the tip: the payment list opens. */
class TipConfirmDialogEventObserver(private val fragment: OrderRatingFragment) : Observer<Unit> {
    /**
     * Calls the tip view's not-selected-payment listener when one is set, for example
     * NotSelectPaymentErrorListener's red title and toast. With none set, nothing happens.
     */
    override fun onChanged(value: Unit) = fragment.binding.viewOrderSelectedTip.onShowNotSelectPaymentErrorListener?.invoke() ?: Unit
}

class PaymentSelectionEventObserver(private val fragment: OrderRatingFragment) : Observer<SelectedPaymentUiModel?> {
    override fun onChanged(value: SelectedPaymentUiModel?) = fragment.binding.viewOrderSelectedTip.updateSelectedPayment(value)
}

class TipSuccessEventObserver(private val fragment: OrderRatingFragment) : Observer<Double> {
    /**
     * Always shows the tip result dialog as a success.
     */
    override fun onChanged(value: Double) = fragment.showTipResultDialog(true)
}

/** The rating went through but the tip did not: the rating's result is shown, with the tip's error. */
class TipFailedEventObserver(private val fragment: OrderRatingFragment) : Observer<String> {
    override fun onChanged(value: String) {
        fragment.toast(value)
        // Passes true because the rating was already saved before the tip was tried.
        fragment.showRatingResultDialog(true)
    }
}

class TipLoadingEventObserver(private val fragment: OrderRatingFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // Also disables confirm while the tip is being sent.
        fragment.binding.btnBottomConfirmRating.isEnabled = !value
    }
}

class TipErrorEventObserver(private val fragment: OrderRatingFragment) : Observer<Int> {
    override fun onChanged(value: Int) = fragment.toast(fragment.getString(value))
}

/** The payment the tip goes on, said under the tip. */
class TipNoteEventObserver(private val fragment: OrderRatingFragment) : Observer<String> {
    override fun onChanged(value: String) {
        // Resets the payment title from the red set by NotSelectPaymentErrorListener to grey.
        fragment.binding.viewOrderSelectedTip.tvSelectPaymentTitle.setTextColor(fragment.requireContext().getColor(R.color.lm_grey_700))
        // value is the payment's name, which goes into the paid-with line.
        fragment.binding.viewOrderSelectedTip.tvRiderTipSubTitle.text = fragment.getString(R.string.rating_tip_paid_with, value)
    }
}

class TipValidationEventObserver(private val fragment: OrderRatingFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // The custom amount warning shows when the tip model reports false, meaning the amount is
        // invalid.
        fragment.binding.viewOrderSelectedTip.tvCustomAmountWarning.isVisible = !value
    }
}

/** The "done" sheet was closed: the rating is over. */
class CompleteDialogObserver(private val fragment: OrderRatingFragment) : Observer<Boolean> {
    override fun onChanged(value: Boolean) {
        // false keeps the screen open.
        if (value) fragment.navigateBack()
    }
}

class RatingTipEventObserver(private val fragment: OrderRatingFragment) : Observer<Unit> {
    /**
     * Leaves the screen whenever this event arrives.
     */
    override fun onChanged(value: Unit) = fragment.navigateBack()
}
