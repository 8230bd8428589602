/*
 * Shows the coupon book's coupons in a RecyclerView and sends each row's Use tap to the callback
 * set through setCallBack. The list, the in-use code and the callback are held in fields that
 * submit and setCallBack replace and that the adapter reads on every bind. Besides filling the
 * rows, submit toggles the empty text and hides the spinner, so a load ends with submit rather
 * than with setLoading(false).
 */
package couponbook

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.Button
import android.widget.ProgressBar
import android.widget.TextView
import androidx.recyclerview.widget.LinearLayoutManager
import androidx.recyclerview.widget.RecyclerView
import com.elmedex.linemanshared.data.model.api.coupon.CouponResponse
import com.linecorp.linemanth.R

/**
 * The coupon book's list: one row a coupon (title, description, why it can't be used yet, and its
 * Use button), the one in use marked, a text when there are none, a spinner while loading.
 */
class CouponBookList(private val list: RecyclerView, private val empty: TextView, private val progress: ProgressBar) {

    interface CallBack {
        fun onUseCoupon(coupon: CouponResponse)
    }

    /**
     * Null until setCallBack runs; a tap before then does nothing because of the ?. call in the
     * click listener.
     */
    private var callBack: CallBack? = null
    /**
     * Empty until the first submit, so getItemCount is 0 and no row binds before then.
     */
    private var coupons: List<CouponResponse> = emptyList()
    /**
     * The code of the coupon kept for the order, compared with each row's code on bind.
     */
    private var inUse: String? = null

    private val adapter = object : RecyclerView.Adapter<RecyclerView.ViewHolder>() {
        override fun onCreateViewHolder(parent: ViewGroup, viewType: Int) =
            object : RecyclerView.ViewHolder(LayoutInflater.from(parent.context).inflate(R.layout.item_coupon_book_coupon, parent, false)) {}

        override fun onBindViewHolder(holder: RecyclerView.ViewHolder, position: Int) {
            val coupon = coupons[position]
            val row = holder.itemView
            // A coupon without a title shows its code instead.
            row.findViewById<TextView>(R.id.tv_coupon_book_title).text = coupon.title ?: coupon.code
            row.findViewById<TextView>(R.id.tv_coupon_book_description).text = coupon.description
            // A coupon is usable when it has no validation or no status, or when the status is
            // SUCCESS; any other status makes it unusable.
            val usable = coupon.validation?.status.let { it == null || it == CouponResponse.Validation.Status.SUCCESS }
            row.findViewById<TextView>(R.id.tv_coupon_book_validation).apply {
                text = coupon.validation?.message
                // The reason shows only for an unusable coupon that has a message: a non-SUCCESS
                // status with a message is VISIBLE, while SUCCESS or an empty message is GONE.
                visibility = if (usable || text.isNullOrEmpty()) View.GONE else View.VISIBLE
            }
            row.findViewById<Button>(R.id.btn_coupon_book_use).apply {
                // A coupon with a null code never counts as in use, even when inUse is also null.
                val used = coupon.code != null && coupon.code == inUse
                setText(if (used) R.string.coupon_book_in_use else R.string.coupon_book_use)
                // The in-use coupon and unusable coupons get a disabled button, so only a usable
                // coupon that is not in use can be tapped.
                isEnabled = usable && !used
                // The listener is set again on every bind because rows are recycled; each one
                // captures the coupon of its current position.
                setOnClickListener { callBack?.onUseCoupon(coupon) }
            }
        }

        override fun getItemCount() = coupons.size
    }

    init {
        list.layoutManager = LinearLayoutManager(list.context)
        list.adapter = adapter
    }

    fun setCallBack(callBack: CallBack) {
        this.callBack = callBack
    }

    fun setLoading(loading: Boolean) {
        progress.visibility = if (loading) View.VISIBLE else View.GONE
    }

    /** Shows [coupons], [inUse] being the code already kept for the order. */
    fun submit(coupons: List<CouponResponse>, inUse: String?) {
        this.coupons = coupons
        this.inUse = inUse
        // Every row is rebound, because a change of inUse can change the label and state of any
        // row.
        adapter.notifyDataSetChanged()
        empty.visibility = if (coupons.isEmpty()) View.VISIBLE else View.GONE
        setLoading(false)
    }
}
