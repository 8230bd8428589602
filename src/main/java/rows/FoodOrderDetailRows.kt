/*
 * Turns FoodOrderDetailItem values into rows of a Square Cycler list: each matcher picks the items
 * of one subclass, and each RowCreator subclass builds a vertical LinearLayout of TextViews for
 * it. Taps go to nullable handlers on FoodOrderDetailRecycler, which are read when the tap
 * happens, so a handler set after binding is still used and an unset one is skipped. Many taps go
 * through action(), which passes an action string or URL to its onClickListener.
 */
package rows

import android.content.Context
import android.view.View
import android.widget.LinearLayout
import android.widget.TextView
import com.elmedex.fmc.food.feature.food.order.detail.presentation.recycler.FoodOrderDetailRecycler
import com.elmedex.linemanshared.feature.payment.presentation.select.title
import com.linecorp.linemanth.R
import com.squareup.cycler.Recycler
import com.squareup.cycler.toDataSource
import items.FoodOrderDetailItem

/* The rows of the food order detail list: which item each row takes, and the view it makes of it. */

object HeaderRowMatcher : (FoodOrderDetailItem) -> FoodOrderDetailItem? { override fun invoke(item: FoodOrderDetailItem) = item as? FoodOrderDetailItem.Header }
/**
 * Each matcher returns the item when it is of its own subclass and null otherwise (an as? cast),
 * so every row kind claims only its own items.
 */
object StatusRowMatcher : (FoodOrderDetailItem) -> FoodOrderDetailItem? { override fun invoke(item: FoodOrderDetailItem) = item as? FoodOrderDetailItem.Status }
object MerchantRowMatcher : (FoodOrderDetailItem) -> FoodOrderDetailItem? { override fun invoke(item: FoodOrderDetailItem) = item as? FoodOrderDetailItem.Merchant }
object DriverRowMatcher : (FoodOrderDetailItem) -> FoodOrderDetailItem? { override fun invoke(item: FoodOrderDetailItem) = item as? FoodOrderDetailItem.Driver }
object AddressRowMatcher : (FoodOrderDetailItem) -> FoodOrderDetailItem? { override fun invoke(item: FoodOrderDetailItem) = item as? FoodOrderDetailItem.Address }
object ItemsRowMatcher : (FoodOrderDetailItem) -> FoodOrderDetailItem? { override fun invoke(item: FoodOrderDetailItem) = item as? FoodOrderDetailItem.Items }
object SummaryRowMatcher : (FoodOrderDetailItem) -> FoodOrderDetailItem? { override fun invoke(item: FoodOrderDetailItem) = item as? FoodOrderDetailItem.Summary }
object PaymentRowMatcher : (FoodOrderDetailItem) -> FoodOrderDetailItem? { override fun invoke(item: FoodOrderDetailItem) = item as? FoodOrderDetailItem.Payment }
object TipRowMatcher : (FoodOrderDetailItem) -> FoodOrderDetailItem? { override fun invoke(item: FoodOrderDetailItem) = item as? FoodOrderDetailItem.Tip }
object NoteRowMatcher : (FoodOrderDetailItem) -> FoodOrderDetailItem? { override fun invoke(item: FoodOrderDetailItem) = item as? FoodOrderDetailItem.Note }
object HelpRowMatcher : (FoodOrderDetailItem) -> FoodOrderDetailItem? { override fun invoke(item: FoodOrderDetailItem) = item as? FoodOrderDetailItem.Help }
object FooterRowMatcher : (FoodOrderDetailItem) -> FoodOrderDetailItem? { override fun invoke(item: FoodOrderDetailItem) = item as? FoodOrderDetailItem.Footer }

/** Each row stands once in the list, so its kind is its id. */
object OrderDetailStableIdProvider : (FoodOrderDetailItem) -> Long {
    /**
     * The id is the hash of key widened to Long: equal keys always give equal ids, and different
     * keys collide only if their hashes match.
     */
    override fun invoke(item: FoodOrderDetailItem) = item.key.hashCode().toLong()
}

/** Replaces what the list shows with [items]. */
class SetDataUpdate(private val items: List<FoodOrderDetailItem>) : (Recycler.Update<FoodOrderDetailItem>) -> Unit {
    override fun invoke(update: Recycler.Update<FoodOrderDetailItem>) {
        // The whole data source is swapped for the given list on each update, not patched.
        update.data = items.toDataSource()
    }
}

/** A row made of one or more texts, padded by [paddingUnits] steps of 8 px. */
abstract class RowCreator(private val paddingUnits: Int) : (Recycler.Creator<FoodOrderDetailItem, View>, Context) -> Unit {
    /**
     * Makes the row container once per created view and registers a binder that runs again each
     * time the view shows another item.
     */
    override fun invoke(creator: Recycler.Creator<FoodOrderDetailItem, View>, context: Context) {
        val row = LinearLayout(context).apply {
            orientation = LinearLayout.VERTICAL
            val padding = paddingUnits * 8
            // Horizontal padding is twice the vertical: paddingUnits 2 gives 16 px top and bottom
            // and 32 px left and right, and 0 gives none.
            setPadding(padding * 2, padding, padding * 2, padding)
        }
        creator.view = row
        creator.bind { _, item ->
            row.removeAllViews()
            bindRow(row, item)
        }
    }

    /**
     * Appends a TextView after any texts already in the row and returns it so callers can add more
     * listeners; with no onClick, no click listener is set.
     */
    protected fun LinearLayout.text(value: CharSequence, onClick: (() -> Unit)? = null): TextView =
        TextView(context).apply {
            text = value
            onClick?.let { click -> setOnClickListener { click() } }
        }.also { addView(it) }

    /**
     * Does nothing when FoodOrderDetailRecycler.onClickListener is null.
     */
    protected fun action(url: String?) = FoodOrderDetailRecycler.onClickListener?.onClickAction(url)

    abstract fun bindRow(row: LinearLayout, item: FoodOrderDetailItem)
}

class HeaderRowCreator(paddingUnits: Int) : RowCreator(paddingUnits) {
    override fun bindRow(row: LinearLayout, item: FoodOrderDetailItem) {
        // Each creator casts without a check: bound to any item other than its own subclass, it
        // throws ClassCastException, so it depends on being paired with the matching matcher.
        item as FoodOrderDetailItem.Header
        row.text(item.restaurantName)
        // Only the second text is tappable, and it hands the raw order id, not the formatted
        // label, to onCopyOrderId.
        row.text(row.context.getString(R.string.order_detail_order_id, item.orderId)) { FoodOrderDetailRecycler.onCopyOrderId?.invoke(item.orderId) }
    }
}

class StatusRowCreator(paddingUnits: Int) : RowCreator(paddingUnits) {
    override fun bindRow(row: LinearLayout, item: FoodOrderDetailItem) {
        val status = (item as FoodOrderDetailItem.Status).status
        // When onStatusClick is null, the safe call yields null and the status's own actionUrl is
        // sent through action() instead.
        row.text(status.text) { FoodOrderDetailRecycler.onStatusClick?.invoke(status) ?: action(status.actionUrl) }
    }
}

class MerchantRowCreator(paddingUnits: Int) : RowCreator(paddingUnits) {
    override fun bindRow(row: LinearLayout, item: FoodOrderDetailItem) {
        row.text((item as FoodOrderDetailItem.Merchant).name)
    }
}

class DriverRowCreator(paddingUnits: Int) : RowCreator(paddingUnits) {
    override fun bindRow(row: LinearLayout, item: FoodOrderDetailItem) {
        item as FoodOrderDetailItem.Driver
        // Only the first phone number is shown; first() throws NoSuchElementException when the
        // list is empty.
        row.text(row.context.getString(R.string.order_detail_call_rider, item.phoneNumbers.first())) { action("action:call") }
        row.text(row.context.getString(R.string.order_detail_chat_rider)) { action("action:chat") }
    }
}

class AddressRowCreator(paddingUnits: Int) : RowCreator(paddingUnits) {
    override fun bindRow(row: LinearLayout, item: FoodOrderDetailItem) {
        val address = (item as FoodOrderDetailItem.Address).address
        // The long-click listener returns true, so the press is consumed and the map click does
        // not also fire.
        row.text(address) { FoodOrderDetailRecycler.openMap?.invoke(address) }
            .setOnLongClickListener { FoodOrderDetailRecycler.onLongClicked?.invoke(address); true }
    }
}

class ItemsRowCreator(paddingUnits: Int) : RowCreator(paddingUnits) {
    override fun bindRow(row: LinearLayout, item: FoodOrderDetailItem) {
        (item as FoodOrderDetailItem.Items).entries.forEach { entry ->
            row.text("${entry.quantity} x ${entry.name}   ${entry.price}") {
                // With an image, the tap opens a one-picture gallery; otherwise onItemClick runs.
                // If openGallery is null the let also yields null, so onItemClick runs even for an
                // item with an image.
                entry.imageUrl?.let { FoodOrderDetailRecycler.openGallery?.invoke(listOf(it)) } ?: FoodOrderDetailRecycler.onItemClick?.invoke(entry)
            }.setOnLongClickListener { FoodOrderDetailRecycler.onItemLongClicked?.invoke(entry); true }
        }
    }
}

class SummaryRowCreator(paddingUnits: Int) : RowCreator(paddingUnits) {
    override fun bindRow(row: LinearLayout, item: FoodOrderDetailItem) {
        (item as FoodOrderDetailItem.Summary).lines.forEach { line ->
            row.text("${line.label}   ${line.value}") { action("action:price_details") }
        }
    }
}

class PaymentRowCreator(paddingUnits: Int) : RowCreator(paddingUnits) {
    override fun bindRow(row: LinearLayout, item: FoodOrderDetailItem) {
        item as FoodOrderDetailItem.Payment
        row.text(row.context.getString(R.string.order_detail_payment, item.info?.title(row.context) ?: item.method))
    }
}

class TipRowCreator(paddingUnits: Int) : RowCreator(paddingUnits) {
    override fun bindRow(row: LinearLayout, item: FoodOrderDetailItem) {
        item as FoodOrderDetailItem.Tip
        // Tippable orders get a tap prompt; otherwise the given amount is printed with two
        // decimals and a null amount as 0.00, so 20.5 prints 20.50.
        if (item.canTip) row.text(row.context.getString(R.string.order_detail_tip_title)) { action("action:tip") }
        else row.text(row.context.getString(R.string.order_detail_tip_given, String.format("%.2f", item.amount ?: 0.0)))
    }
}

class NoteRowCreator(paddingUnits: Int) : RowCreator(paddingUnits) {
    override fun bindRow(row: LinearLayout, item: FoodOrderDetailItem) {
        row.text(row.context.getString(R.string.order_detail_note, (item as FoodOrderDetailItem.Note).text))
    }
}

class HelpRowCreator(paddingUnits: Int) : RowCreator(paddingUnits) {
    override fun bindRow(row: LinearLayout, item: FoodOrderDetailItem) {
        row.text(row.context.getString(R.string.order_detail_help)) { action((item as FoodOrderDetailItem.Help).actionUrl) }
    }
}

class FooterRowCreator(paddingUnits: Int) : RowCreator(paddingUnits) {
    override fun bindRow(row: LinearLayout, item: FoodOrderDetailItem) {
        row.text(row.context.getString(R.string.order_detail_receipt)) { action("action:receipt") }
        row.text(row.context.getString(R.string.order_detail_share)) { action("action:share") }
        row.text(row.context.getString(R.string.food_close)) { FoodOrderDetailRecycler.onClosePage?.invoke() }
    }
}
