/*
 * A tip-picking view that inflates its layout once, keeps the child views, and is filled by
 * bindRiderTip from a RiderTipUiModel: the info bubble, a grid of preset amounts, a custom amount
 * field with its max-amount warning, and the payment button. Tip state lives in two places, the
 * selected flag on preset entries and the custom field's text, and hasTipSelected merges them.
 * Callers register callbacks through the setters. updateSelectedPayment shows a payment choice and
 * reports through a callback whether confirming is allowed. bindRiderTip must run before uiModel
 * is read.
 */
package com.elmedex.linemanshared.feature.order.rating.presentation

import android.content.Context
import android.util.AttributeSet
import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.view.isVisible
import androidx.recyclerview.widget.GridLayoutManager
import androidx.recyclerview.widget.RecyclerView
import click.setOnTimedClickListener
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexInfoBubble
import com.elmedex.linemanshared.common.view.linemandls.ElmedexGroupFocusableEditText
import com.elmedex.linemanshared.databinding.ViewgroupElmedexRiderTipBinding
import com.elmedex.linemanshared.feature.order.rating.tip.data.RiderTipSelectAmountUiModel
import com.elmedex.linemanshared.feature.order.rating.tip.data.RiderTipUiModel
import image.bindImage
import org.koin.core.component.KoinComponent
import payment.SelectedPaymentUiModel
import presenter.TipPresenter
import ridertip.OrderSelectedTipViewInfoBubbleContent
import ridertip.RiderTipAmountTextWatcher
import ridertip.SelectAmountListener
import text.hasText
import tipamount.SelectAmountAdapter

/**
 * The two-argument constructor is the form used when the view is inflated from layout XML, with
 * the default style attribute fixed at 0.
 */
class OrderSelectedTipView(
    context: Context,
    attrs: AttributeSet?
) : ConstraintLayout(context, attrs, 0), KoinComponent {

    /**
     * Every view reference here is assigned from the binding in init, so each one is set by the
     * time construction ends.
     */
    lateinit var rvSelectAmount: RecyclerView
    lateinit var edtCustomAmount: ElmedexGroupFocusableEditText
    lateinit var tvCustomAmountWarning: TextView
    lateinit var tvSelectedPaymentName: TextView
    lateinit var imvSelectPaymentLeft: ImageView
    lateinit var imvSelectPaymentRight: ImageView
    lateinit var infoBubbleTipRider: ElmeDexInfoBubble
    lateinit var tvRiderTipTitle: TextView
    lateinit var tvRiderTipSubTitle: TextView
    lateinit var tvSelectPaymentTitle: TextView

    private lateinit var viewCustomAmountLine: View
    private lateinit var btnSelectPayment: ConstraintLayout
    private lateinit var viewOverlaySelectPaymentTooltipBlocker: View
    private lateinit var layoutRootRiderTip: View

    internal var tipPresenter: TipPresenter? = null
    /**
     * Assigned only in bindRiderTip, so reading it before the first bind throws
     * UninitializedPropertyAccessException.
     */
    internal lateinit var uiModel: RiderTipUiModel

    val riderTipTitle: CharSequence
        get() = tvRiderTipTitle.text

    /**
     * Each callback is nullable and called with a safe call, so a callback that was never set is
     * skipped without error.
     */
    internal var onSelectPaymentClickedListener: (() -> Unit)? = null

    internal var onUpdateRiderTipUiModelListener: ((RiderTipUiModel) -> Unit)? = null
    internal var onShowNotSelectPaymentErrorListener: (() -> Unit)? = null
    internal var onUpdateConfirmButtonListener: ((isEnabled: Boolean) -> Unit)? = null

    /**
     * applyCustomAmountStyleNormal sets this to true, and nothing in this class sets it back to
     * false.
     */
    var customAmountNormalState: Boolean = false
    /**
     * Starts empty and is replaced by the model's list, which may be null. Both null and empty
     * leave hasTipSelected relying only on the custom field text.
     */
    internal var selectAmountList: List<RiderTipSelectAmountUiModel>? = listOf()

    /**
     * Both are built once in init and reused on every later bind.
     */
    internal val amountTextWatcher: RiderTipAmountTextWatcher
    internal val selectAmountAdapter: SelectAmountAdapter

    init {
        // Attaching to this view makes the inflated layout the children of this ConstraintLayout.
        val binding = ViewgroupElmedexRiderTipBinding.inflate(LayoutInflater.from(context), this, true)
        // The watcher and the adapter's listener receive this view before the view fields below
        // are assigned.
        amountTextWatcher = RiderTipAmountTextWatcher(this)
        selectAmountAdapter = SelectAmountAdapter(SelectAmountListener(this))
        infoBubbleTipRider = binding.infoBubbleTipRider
        tvRiderTipTitle = binding.tvRiderTipTitle
        tvRiderTipSubTitle = binding.tvRiderTipSubTitle
        rvSelectAmount = binding.rvRiderTipSelectAmount
        edtCustomAmount = binding.edtRiderTipCustomAmount
        viewCustomAmountLine = binding.viewRiderTipCustomAmountLine
        tvCustomAmountWarning = binding.tvBottomSheetDialogRiderTipWarning
        btnSelectPayment = binding.btnBottomSheetDialogRiderTipSelectedPayment
        tvSelectedPaymentName = binding.tvSelectedPayment
        imvSelectPaymentLeft = binding.imvRiderTipSelectPaymentLeft
        imvSelectPaymentRight = binding.imvRiderTipSelectPaymentRight
        viewOverlaySelectPaymentTooltipBlocker = binding.viewOverlaySelectPaymentTooltipBlocker
        layoutRootRiderTip = binding.layoutRootRiderTip
        tvSelectPaymentTitle = binding.tvSelectPaymentTitle
    }

    fun setOnSelectPaymentClickedListener(onSelectPaymentClickedListener: () -> Unit) {
        this.onSelectPaymentClickedListener = onSelectPaymentClickedListener
    }

    fun setOnShowNotSelectPaymentErrorListener(onShowNotSelectPaymentErrorListener: () -> Unit) {
        this.onShowNotSelectPaymentErrorListener = onShowNotSelectPaymentErrorListener
    }

    fun setOnUpdateConfirmButton(onUpdateConfirmButtonListener: (isEnabled: Boolean) -> Unit) {
        this.onUpdateConfirmButtonListener = onUpdateConfirmButtonListener
    }

    fun setOnUpdateRiderTipUiModelListener(onUpdateRiderTipUiModelListener: (RiderTipUiModel) -> Unit) {
        this.onUpdateRiderTipUiModelListener = onUpdateRiderTipUiModelListener
    }

    /**
     * A null payment keeps whatever payment is already shown, but the confirm-button callback
     * still runs with the current tip state.
     */
    fun updateSelectedPayment(selectedPaymentUiModel: SelectedPaymentUiModel?) {
        if (selectedPaymentUiModel != null) {
            imvSelectPaymentLeft.bindImage(selectedPaymentUiModel.leftImage)
            imvSelectPaymentRight.bindImage(selectedPaymentUiModel.rightImage)
            tvSelectedPaymentName.text = selectedPaymentUiModel.name
            tvSelectedPaymentName.setTextAppearance(selectedPaymentUiModel.textAppearance)
        }
        onUpdateConfirmButtonListener?.invoke(hasTipSelected())
    }

    fun bindRiderTip(uiModel: RiderTipUiModel) {
        this.uiModel = uiModel
        // The info bubble is only shown when the model carries tip info.
        infoBubbleTipRider.isVisible = this.uiModel.tipInfoBubble != null
        // A new content helper is built on each bind and applied to the bubble only when the
        // bubble is visible.
        if (infoBubbleTipRider.isVisible) OrderSelectedTipViewInfoBubbleContent(this).invoke(infoBubbleTipRider)

        val rvSelectAmount = rvSelectAmount
        // One column per preset amount keeps all presets in a single row, e.g. 4 amounts give 4
        // columns; with no presets the grid still needs one.
        rvSelectAmount.layoutManager = GridLayoutManager(
            /* context = */ rvSelectAmount.context,
            /* spanCount = */ (this.uiModel.tipAmountList?.size ?: 0).coerceAtLeast(1),
        )

        // The adapter is attached on every bind, and the list is submitted only when the model's
        // list is non-null.
        this.selectAmountList = this.uiModel.tipAmountList
        selectAmountAdapter.attachToRecyclerView(this.rvSelectAmount)
        selectAmountList?.let(selectAmountAdapter::submitList)

        // The watcher is added before setText, so it also sees the custom amount restored from the
        // model.
        edtCustomAmount.addTextChangedListener(amountTextWatcher)
        edtCustomAmount.setText(this.uiModel.customAmount)
        // The max amount is placed into the warning text through toString, with no number
        // formatting.
        tvCustomAmountWarning.text =
            context.getString(
                com.linecorp.linemanth.R.string.tip_rider_custom_amount_warning,
                this.uiModel.maxTipAmount.toString()
            )

        // The click handler reads the callback when the click happens, so a callback set after
        // binding is still used.
        btnSelectPayment.setOnTimedClickListener { _, _ ->
            onSelectPaymentClickedListener?.invoke()
        }
    }

    /** Rating with a tip: a tip is chosen while the order is rated. */
    fun isRatingWithTip(): Boolean = hasTipSelected()

    /**
     * For example, presets 20 and 40 with 40 selected give true whatever the field holds. With
     * neither preset selected and an empty field, the result is false.
     */
    fun hasTipSelected(): Boolean {
        val hasAmountSelected: Boolean = selectAmountList
            ?.any(RiderTipSelectAmountUiModel::isSelected)
            ?: false
        // Falls back to the custom amount only when no preset amount is selected.
        return hasAmountSelected || hasText(edtCustomAmount.text)
    }

    companion object {
        @JvmStatic
        fun applyCustomAmountStyleNormal(view: OrderSelectedTipView) {
            // Restores grey styling to the field text, its underline and the warning text.
            view.context?.let { context ->
                view.edtCustomAmount.setTextColor(
                    context.getColor(com.linecorp.linemanth.R.color.lm_grey_700)
                )
                view.viewCustomAmountLine.setBackgroundColor(
                    context.getColor(com.linecorp.linemanth.R.color.lm_grey_300)
                )
                view.tvCustomAmountWarning.setTextColor(
                    context.getColor(com.linecorp.linemanth.R.color.lm_grey_600)
                )
            }
            // The flag is set after the let block, so it becomes true even when no context is
            // available.
            view.customAmountNormalState = true
        }
    }
}
