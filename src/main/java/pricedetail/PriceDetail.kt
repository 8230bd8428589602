/*
 * Shows an order's price lines as plain TextViews in a TypedAdapter. Each item type has a
 * predicate object that recognises its rows and a binder that creates and fills the view. Both
 * binders share line and show, so the fee row looks like any price row but with the delivery fee
 * label.
 */
package pricedetail

import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import com.linecorp.linemanth.R
import typedadapter.ItemBinder
import typedadapter.TypedAdapter

/** A price line of an order, and its delivery (service) fee. */
data class PriceItem(val label: String, val amount: Double)
data class ServiceFeeItem(val amount: Double)

object PriceItemType : (Any) -> Boolean {
    override fun invoke(item: Any) = item is PriceItem
}

object ServiceFeeItemType : (Any) -> Boolean {
    override fun invoke(item: Any) = item is ServiceFeeItem
}

/**
 * Padding is 16 px per unit on the sides and 4 px per unit at top and bottom, so 2 units give 32
 * and 8.
 */
private fun line(parent: ViewGroup, paddingUnits: Int) = TextView(parent.context).apply { setPadding(paddingUnits * 16, paddingUnits * 4, paddingUnits * 16, paddingUnits * 4) }

private fun TextView.show(label: String, amount: Double) {
    // The amount is formatted to two decimals in the default locale, so 12.5 becomes "12.50", then
    // placed inside the common price string after the label.
    text = "$label   ${context.getString(R.string.common_price, String.format("%.2f", amount))}"
}

class PriceItemBinder(private val paddingUnits: Int) : ItemBinder<Any> {
    override fun create(parent: ViewGroup): View = line(parent, paddingUnits)
    override fun bind(view: View, item: Any) = (item as PriceItem).let { (view as TextView).show(it.label, it.amount) }
}

class ServiceFeeItemBinder(private val paddingUnits: Int) : ItemBinder<Any> {
    override fun create(parent: ViewGroup): View = line(parent, paddingUnits)
    override fun bind(view: View, item: Any) = (view as TextView).show(view.context.getString(R.string.order_detail_delivery_fee), (item as ServiceFeeItem).amount)
}

/** The price lines of the order being rated. */
class PriceDetailAdapter {
    /**
     * Has to be assigned before anything reads it.
     */
    lateinit var adapter: TypedAdapter<Any>
}
