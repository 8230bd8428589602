package ridertip

import android.text.Editable
import android.text.TextWatcher
import com.elmedex.linemanshared.feature.order.rating.presentation.OrderSelectedTipView
import com.elmedex.linemanshared.feature.order.rating.tip.data.RiderTipSelectAmountUiModel
import com.elmedex.linemanshared.feature.order.rating.tip.data.RiderTipType
import com.linecorp.linemanth.R
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexInfoBubble

/* The parts of the rider tip view: the info bubble, the preset amounts and the typed-in amount. */

private fun OrderSelectedTipView.changed() {
    onUpdateRiderTipUiModelListener?.invoke(uiModel)
    onUpdateConfirmButtonListener?.invoke(hasTipSelected())
}

/** Fills the info bubble with the tip note of the order. */
class OrderSelectedTipViewInfoBubbleContent(private val view: OrderSelectedTipView) : (ElmeDexInfoBubble) -> Unit {
    override fun invoke(bubble: ElmeDexInfoBubble) {
        bubble.setTitle(view.uiModel.tipInfoBubble?.title)
        bubble.setSubtitle(view.uiModel.tipInfoBubble?.description)
    }
}

/** A preset amount was tapped: it becomes the only one selected (a second tap clears it) and the typed amount goes. */
class SelectAmountListener(private val view: OrderSelectedTipView) : (RiderTipSelectAmountUiModel) -> Unit {
    override fun invoke(item: RiderTipSelectAmountUiModel) {
        val select = !item.isSelected
        view.selectAmountList?.forEach { it.isSelected = select && it == item }
        view.selectAmountList?.let(view.selectAmountAdapter::submitList)
        if (select && !view.edtCustomAmount.text.isNullOrEmpty()) view.edtCustomAmount.setText("")
        view.uiModel.userSelectAmount = if (select) item.amount.orEmpty() else ""
        view.uiModel.tipType = if (select) RiderTipType.PRESET else null
        view.changed()
    }
}

/** A typed amount replaces the preset one; above the highest tip allowed, the warning turns red. */
class RiderTipAmountTextWatcher(private val view: OrderSelectedTipView) : TextWatcher {
    override fun beforeTextChanged(s: CharSequence?, start: Int, count: Int, after: Int) = Unit
    override fun onTextChanged(s: CharSequence?, start: Int, before: Int, count: Int) = Unit
    override fun afterTextChanged(s: Editable?) {
        val typed = s?.toString().orEmpty()
        view.uiModel.customAmount = typed
        if (typed.isEmpty()) {
            OrderSelectedTipView.applyCustomAmountStyleNormal(view)
            if (view.uiModel.tipType == RiderTipType.CUSTOM) {
                view.uiModel.userSelectAmount = ""
                view.uiModel.tipType = null
            }
            view.changed()
            return
        }
        view.selectAmountList?.filter { it.isSelected }?.takeIf { it.isNotEmpty() }?.let { selected ->
            selected.forEach { it.isSelected = false }
            view.selectAmountList?.let(view.selectAmountAdapter::submitList)
        }
        val tooHigh = (typed.toIntOrNull() ?: Int.MAX_VALUE) > view.uiModel.maxTipAmount
        if (tooHigh) {
            view.tvCustomAmountWarning.setTextColor(view.context.getColor(R.color.error_red))
            view.customAmountNormalState = false
        } else {
            OrderSelectedTipView.applyCustomAmountStyleNormal(view)
        }
        view.uiModel.userSelectAmount = if (tooHigh) "" else typed
        view.uiModel.tipType = if (tooHigh) null else RiderTipType.CUSTOM
        view.changed()
    }
}
