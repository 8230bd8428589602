/*
 * A bottom sheet lists one button per amount under a title. Amounts given before the view exists
 * are kept in options and drawn when onCreateView runs. Later calls to showOptions redraw the list
 * in place.
 */
package tip

import android.os.Bundle
import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.LinearLayout
import android.widget.TextView
import com.google.android.material.bottomsheet.BottomSheetDialogFragment
import com.linecorp.linemanth.R

/** The amounts the rider can be tipped; a tap hands the amount to [onTipChosen]. */
class TipBottomSheet : BottomSheetDialogFragment() {
    var onTipChosen: ((Double) -> Unit)? = null
    private var options: List<Double> = emptyList()
    private var list: LinearLayout? = null

    override fun onCreateView(inflater: LayoutInflater, container: ViewGroup?, savedInstanceState: Bundle?): View =
        LinearLayout(requireContext()).apply {
            orientation = LinearLayout.VERTICAL
            addView(TextView(context).apply { setText(R.string.order_detail_tip_title) })
            // list must be set before showOptions runs here, or showOptions would return early and
            // draw no buttons.
            list = this
            showOptions(options)
        }

    fun showOptions(amounts: List<Double>) {
        options = amounts
        val layout = list ?: return
        // Child 0 is the title, so removing at index 1 until one child remains clears only the old
        // buttons.
        while (layout.childCount > 1) layout.removeViewAt(1)
        amounts.forEach { amount ->
            layout.addView(Button(layout.context).apply {
                text = getString(R.string.common_price, String.format("%.2f", amount))
                setOnClickListener { onTipChosen?.invoke(amount) }
            })
        }
    }
}
