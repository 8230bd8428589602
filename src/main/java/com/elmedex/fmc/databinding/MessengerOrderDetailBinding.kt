/*
 * Holds the views of the courier order detail screen and groups its included sections into nested
 * binding classes. Every view is looked up with findViewById from property initializers, so all
 * lookups run in declaration order while the private constructor executes. There is no bind
 * method, so inflate in the companion object is the only way to get an instance. Each nested class
 * takes the view found under an include id and resolves its own children beneath it. Each also
 * implements ViewBinding, so a section can be passed around alone and reached through getRoot.
 */
package com.elmedex.fmc.databinding

import android.view.LayoutInflater
import android.view.View
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elmedex.linemanshared.common.view.linemandls.ElmedexButton
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.elmedex.linemanshared.feature.order.tracking.rating.presentation.ElmedexOrderRatingView
import com.linecorp.linemanth.R

/** Views of the courier order detail screen (messenger_order_detail) and of its sections. */
class MessengerOrderDetailBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    /**
     * The same object getRoot() returns, exposed under another name; no lookup happens for it.
     */
    val constraintlayoutMessengerOrderDetailRootView: ConstraintLayout = rootView
    /**
     * Because the property is declared non-null, Kotlin checks the value findViewById returns. A
     * missing id makes construction fail with a NullPointerException here instead of leaving a
     * null, and a view of another class fails with a ClassCastException.
     */
    val toolbarMessengerOrderDetail: ElmedexToolbar = rootView.findViewById(R.id.toolbar_messenger_order_detail)
    val viewMessengerOrderDetailLoading: View = rootView.findViewById(R.id.view_messenger_order_detail_loading)
    val nestedscrollviewMessengerOrderDetail: NestedScrollView = rootView.findViewById(R.id.nestedscrollview_messenger_order_detail)
    val layoutMessengerOrderDetailContent: LinearLayout = rootView.findViewById(R.id.layout_messenger_order_detail_content)
    /**
     * The include's view goes straight to OrderNo, whose own lookups run in its initializers. A
     * missing section child therefore fails while this outer property is being set.
     */
    val includeOrderNo = OrderNo(rootView.findViewById(R.id.include_order_no))
    val includeOrderInfo = OrderInfo(rootView.findViewById(R.id.include_order_info))
    /**
     * The addresses list is a plain RecyclerView field, not a section class; whoever uses the
     * binding supplies its adapter.
     */
    val recyclerviewMessengerOrderDetailAddresses: RecyclerView = rootView.findViewById(R.id.recyclerview_messenger_order_detail_addresses)
    val includeNoteToDriver = NoteToDriver(rootView.findViewById(R.id.include_note_to_driver))
    val includeRoundTrip = RoundTrip(rootView.findViewById(R.id.include_round_trip))
    val includeOrderSummary = OrderSummary(rootView.findViewById(R.id.include_order_summary))
    val includePayment = Payment(rootView.findViewById(R.id.include_payment))
    val includePayBy = PayBy(rootView.findViewById(R.id.include_pay_by))
    val viewMessengerOrderDetailLastDivider: View = rootView.findViewById(R.id.view_messenger_order_detail_last_divider)
    val buttonMessengerOrderDetailReOrder: ElmedexButton = rootView.findViewById(R.id.button_messenger_order_detail_re_order)
    /**
     * Typed TextView, unlike the ElmedexButton just above. The declared type must match the
     * layout's view class, or construction fails with a ClassCastException.
     */
    val buttonMessengerOrderDetailCancel: TextView = rootView.findViewById(R.id.button_messenger_order_detail_cancel)
    val linemanorderratingviewMessengerOrderDetail: ElmedexOrderRatingView = rootView.findViewById(R.id.linemanorderratingview_messenger_order_detail)

    /**
     * Returns the constructor's ConstraintLayout, narrowing ViewBinding's View return type so
     * callers need no cast.
     */
    override fun getRoot(): ConstraintLayout = rootView

    /** The order's number and status. */
    class OrderNo(private val root: View) : ViewBinding {
        /**
         * Looked up from this section's root, not the screen root, so the search only covers views
         * inside the included layout.
         */
        val textviewMessengerOrderDetailOrderLabel: TextView = root.findViewById(R.id.textview_messenger_order_detail_order_label)
        val textviewMessengerOrderDetailOrderValue: TextView = root.findViewById(R.id.textview_messenger_order_detail_order_value)
        val layoutMessengerDetailOrderStatus: LinearLayout = root.findViewById(R.id.layout_messenger_detail_order_status)
        val textviewMessengerOrderDetailStatusTitle: TextView = root.findViewById(R.id.textview_messenger_order_detail_status_title)
        val textviewMessengerOrderDetailStatusMessage: TextView = root.findViewById(R.id.textview_messenger_order_detail_status_message)
        override fun getRoot(): View = root
    }

    /** The kind of order, its time and its review button. */
    class OrderInfo(private val root: View) : ViewBinding {
        val textviewMessengerOrderDetailOrderType: TextView = root.findViewById(R.id.textview_messenger_order_detail_order_type)
        val textviewMessengerOrderDetailDateTime: TextView = root.findViewById(R.id.textview_messenger_order_detail_date_time)
        /**
         * A LinearLayout, not a button class. The rating text and icon are separate fields found
         * by their own ids.
         */
        val buttonMessengerOrderDetailRating: LinearLayout = root.findViewById(R.id.button_messenger_order_detail_rating)
        val textviewMessengerOrderDetailRating: TextView = root.findViewById(R.id.textview_messenger_order_detail_rating)
        val imageviewMessengerOrderDetailRating: ImageView = root.findViewById(R.id.imageview_messenger_order_detail_rating)
        override fun getRoot(): View = root
    }

    /**
     * Wraps the note-to-driver include: a container, a title and a detail text, each found beneath
     * the view passed in.
     */
    class NoteToDriver(private val root: View) : ViewBinding {
        val rootviewMessengerSummaryNoteToDriver: LinearLayout = root.findViewById(R.id.rootview_messenger_summary_note_to_driver)
        val textviewMessengerSummaryNoteToDriverTitle: TextView = root.findViewById(R.id.textview_messenger_summary_note_to_driver_title)
        val textviewMessengerSummaryNoteToDriverDetail: TextView = root.findViewById(R.id.textview_messenger_summary_note_to_driver_detail)
        override fun getRoot(): View = root
    }

    /**
     * Round-trip section with one container and one text; both must exist beneath the given root.
     */
    class RoundTrip(private val root: View) : ViewBinding {
        val layoutMessengerOrderDetailRoundTrip: LinearLayout = root.findViewById(R.id.layout_messenger_order_detail_round_trip)
        val textviewMessengerOrderDetailRoundTrip: TextView = root.findViewById(R.id.textview_messenger_order_detail_round_trip)
        override fun getRoot(): View = root
    }

    /**
     * Order summary section: a heading text and a RecyclerView whose rows this class does not set
     * up.
     */
    class OrderSummary(private val root: View) : ViewBinding {
        val textviewMessengerOrderDetailOrderSummary: TextView = root.findViewById(R.id.textview_messenger_order_detail_order_summary)
        val recyclerviewMessengerOrderDetailOrderSummary: RecyclerView = root.findViewById(R.id.recyclerview_messenger_order_detail_order_summary)
        override fun getRoot(): View = root
    }

    /**
     * Payment section: container, title, logo image and description, all looked up beneath the
     * given root.
     */
    class Payment(private val root: View) : ViewBinding {
        val layoutMessengerOrderDetailPayment: LinearLayout = root.findViewById(R.id.layout_messenger_order_detail_payment)
        val textviewMessengerOrderDetailPaymentTitle: TextView = root.findViewById(R.id.textview_messenger_order_detail_payment_title)
        val imageviewMessengerOrderDetailPaymentLogo: ImageView = root.findViewById(R.id.imageview_messenger_order_detail_payment_logo)
        val textviewMessengerOrderDetailPaymentDescription: TextView = root.findViewById(R.id.textview_messenger_order_detail_payment_description)
        override fun getRoot(): View = root
    }

    /**
     * Pay-by section with a container, a title and a description text.
     */
    class PayBy(private val root: View) : ViewBinding {
        val layoutMessengerOrderDetailPayBy: LinearLayout = root.findViewById(R.id.layout_messenger_order_detail_pay_by)
        val textviewMessengerOrderDetailOrderPayByTitle: TextView = root.findViewById(R.id.textview_messenger_order_detail_order_pay_by_title)
        val textviewMessengerOrderDetailOrderPayByDesc: TextView = root.findViewById(R.id.textview_messenger_order_detail_order_pay_by_desc)
        override fun getRoot(): View = root
    }

    companion object {
        /**
         * Inflates with no parent and attachToRoot false, so the returned view is the layout's top
         * view. The as cast throws a ClassCastException unless it is a ConstraintLayout, and every
         * findViewById in the class then runs on it.
         */
        fun inflate(inflater: LayoutInflater): MessengerOrderDetailBinding =
            MessengerOrderDetailBinding(inflater.inflate(R.layout.messenger_order_detail, null, false) as ConstraintLayout)
    }
}
