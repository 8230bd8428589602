package viewext

import android.graphics.drawable.Drawable
import android.view.View
import android.widget.ImageView
import android.widget.TextView
import com.bumptech.glide.Glide
import com.elmedex.linemanshared.feature.order.list.base.data.OrderStatusModel
import com.linecorp.linemanth.R

/** Shows the image at [url] ([placeholder] meanwhile), or takes the view out of the layout when there is none. */
fun ImageView.loadUrlOrGone(url: String?, placeholder: Drawable?) {
    if (url.isNullOrEmpty()) {
        visibility = View.GONE
        return
    }
    visibility = View.VISIBLE
    Glide.with(this).load(url).placeholder(placeholder).into(this)
}

/** Shows the order's state in words, or hides the view when it is not known. */
fun TextView.setOrderStatus(status: OrderStatusModel.OrderStatus?) {
    val text = when (status) {
        OrderStatusModel.OrderStatus.ONGOING -> R.string.cs_order_ongoing
        OrderStatusModel.OrderStatus.COMPLETED -> R.string.orderlist_tab_completed
        OrderStatusModel.OrderStatus.CANCELED -> R.string.orderlist_tab_canceled
        OrderStatusModel.OrderStatus.EXPIRED -> R.string.orderlist_status_expired
        else -> null
    }
    visibility = if (text == null) View.GONE else View.VISIBLE
    if (text != null) setText(text)
}
