/*
 * Displays the food summary as a list of single-text rows and turns each tap into a call on the
 * screen's listener. Each row is inflated from one layout in the fragment's context. It is filled
 * with the text that mapper returns for its model, and it gets a click handler that captures the
 * model bound at that moment. onClick picks the listener method by the model's subtype, and a tap
 * does nothing while foodSummaryListener is null. The swipe hint is requested at most once per
 * adapter instance, from the first menu row that is bound, and lifecycleObserver lets the screen
 * learn when its lifecycle is destroyed.
 */
package summaryadapter

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.TextView
import androidx.fragment.app.Fragment
import androidx.lifecycle.DefaultLifecycleObserver
import androidx.lifecycle.LifecycleOwner
import androidx.recyclerview.widget.DiffUtil
import androidx.recyclerview.widget.ListAdapter
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.fmc.food.feature.food.summary.data.util.FoodSummaryListener
import com.elmedex.fmc.food.feature.food.summary.presentation.view.LinePointView
import com.linecorp.linemanth.R
import deliverytype.DeliveryType
import summaryuimodel.FoodSummaryUiModel

/**
 * The food summary's rows: each shows [mapper]'s text for its model and reports its tap to
 * [foodSummaryListener]. The first menu line shown asks for the swipe hint once.
 */
class FoodSummaryAdapter(
    private val mapper: (FoodSummaryUiModel) -> CharSequence,
    private val fragmentProvider: () -> Fragment,
    private val pickParticipant: (FoodSummaryUiModel.GroupMenuItem) -> Unit,
    private val showSwipeHint: (View) -> Unit,
) : ListAdapter<FoodSummaryUiModel, FoodSummaryAdapter.RowViewHolder>(Diff) {

    /**
     * Assigned by the screen after construction. Until it is set, every tap is dropped, including
     * taps on group menu items that would otherwise go to pickParticipant.
     */
    var foodSummaryListener: FoodSummaryListener? = null
    var linePointClickListener: LinePointView.LinePointViewClickListener? = null
    /**
     * The screen registers this on a lifecycle, and its callback runs when that lifecycle is
     * destroyed.
     */
    val lifecycleObserver = AdapterLifecycleObserver()
    /**
     * Set on the first bind of a menu row and never reset, so binding a refreshed list with this
     * same adapter does not ask for the hint again.
     */
    private var swipeHintShown = false

    /** Tells [callBack] when the screen is gone, so the screen can let go of this adapter. */
    class AdapterLifecycleObserver : DefaultLifecycleObserver {
        /**
         * Only the last callback set is kept. If none was set, destroy only unregisters the
         * observer.
         */
        private var callBack: (() -> Unit)? = null

        fun setCallBack(callBack: () -> Unit) {
            this.callBack = callBack
        }

        /**
         * It unregisters first, so this observer handles one destroy per registration, and then it
         * runs the callback, if any.
         */
        override fun onDestroy(owner: LifecycleOwner) {
            owner.lifecycle.removeObserver(this)
            callBack?.invoke()
        }
    }

    class RowViewHolder(val textView: TextView) : RecyclerView.ViewHolder(textView)

    /**
     * Returns the model's own number, such as 3 for a menu line. onCreateViewHolder inflates the
     * same layout whatever type is passed.
     */
    override fun getItemViewType(position: Int) = getItem(position).viewType

    /**
     * requireContext throws if the fragment is not attached when a row is created, and the
     * layout's root must be a TextView for the cast to succeed.
     */
    override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) = RowViewHolder(
        LayoutInflater.from(fragmentProvider().requireContext()).inflate(R.layout.item_food_summary_row, parent, false) as TextView
    )

    override fun onBindViewHolder(holder: RowViewHolder, position: Int) {
        val item = getItem(position)
        holder.textView.text = mapper(item)
        // The handler is replaced on every bind, so a recycled view reports the model it shows
        // now, not the one it showed before.
        holder.textView.setOnClickListener { onClick(item, holder) }
        // Binding order decides which row asks for the hint. For example, when two menu rows are
        // bound in turn, showSwipeHint gets the first one's view, and the second finds the flag
        // already set.
        if (item is FoodSummaryUiModel.MenuItem && !swipeHintShown) {
            swipeHintShown = true
            showSwipeHint(holder.textView)
        }
    }

    private fun onClick(item: FoodSummaryUiModel, holder: RowViewHolder) {
        // This early return comes before the branch choice, so every branch needs a listener, the
        // pickParticipant one included.
        val listener = foodSummaryListener ?: return
        // Some branches choose by field. A PriceLine with isTotal false does nothing. A Coupon
        // with a null code asks to apply one, and with a code it opens its details. A DeliveryMode
        // of DELIVERY calls onClickPickUp, and any other type calls onClickDelivery, so the tap
        // asks for the other mode.
        when (item) {
            is FoodSummaryUiModel.DeliveryAddress -> listener.onClickEditAddress(item)
            FoodSummaryUiModel.AddMenu -> listener.onClickAddMenu()
            is FoodSummaryUiModel.MenuItem -> listener.onClickEditMenuItem(item.generateMenuItemId)
            is FoodSummaryUiModel.PriceLine -> if (item.isTotal) listener.onClickTotalPriceDetail()
            is FoodSummaryUiModel.Payment -> listener.onClickSelectPayment()
            is FoodSummaryUiModel.Coupon -> if (item.code == null) listener.onClickApplyCoupon() else listener.onClickCouponDetail()
            is FoodSummaryUiModel.GroupMenuItemHeader -> listener.onClickEditGroupMenuItem(item)
            is FoodSummaryUiModel.GroupMenuItem -> pickParticipant(item)
            is FoodSummaryUiModel.MobileBankingNotice -> listener.onClickMobileBankingElmedexCreditNotice(item.tooltip)
            is FoodSummaryUiModel.DeliveryMode ->
                if (item.type == DeliveryType.DELIVERY) listener.onClickPickUp(item.type) else listener.onClickDelivery(item.type)
        }
    }

    /**
     * Rows count as the same only when they are fully equal. A row whose data changes is therefore
     * diffed as one removal plus one insertion, not as an updated row.
     */
    private object Diff : DiffUtil.ItemCallback<FoodSummaryUiModel>() {
        override fun areItemsTheSame(oldItem: FoodSummaryUiModel, newItem: FoodSummaryUiModel) = oldItem == newItem
        override fun areContentsTheSame(oldItem: FoodSummaryUiModel, newItem: FoodSummaryUiModel) = oldItem == newItem
    }
}
