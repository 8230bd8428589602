/*
 * Binds the courier order summary. The root holds a toolbar, a loading view, a scrolling content
 * column and a confirm button, and each included section is wrapped in its own nested binding that
 * resolves ids inside the section root it is given. inflate builds the tree with no parent, and
 * the constructor fills each property once, in declaration order, so a missing or wrongly typed
 * view fails as soon as the binding is created. OrderErrorContent is a separate binding for the
 * error dialog's content; unlike the summary, it inflates into a parent chosen by the caller.
 */
package com.elmedex.fmc.databinding

import android.view.LayoutInflater
import android.view.View
import android.view.ViewGroup
import android.widget.ImageView
import android.widget.LinearLayout
import android.widget.TextView
import androidx.constraintlayout.widget.ConstraintLayout
import androidx.core.widget.NestedScrollView
import androidx.recyclerview.widget.RecyclerView
import androidx.viewbinding.ViewBinding
import com.elmedex.linemanshared.common.view.linemandls.ElmedexApplyTextLayout
import com.elmedex.linemanshared.common.view.linemandls.ElmedexButton
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar
import com.google.android.material.button.MaterialButton
import com.google.android.material.card.MaterialCardView
import com.linecorp.linemanth.R

/** Views of the courier summary (fragment_messenger_summary) and of its included sections. */
class FragmentMessengerSummaryBinding private constructor(private val rootView: ConstraintLayout) : ViewBinding {
    /**
     * The same view as rootView and getRoot(), kept as a named property for callers.
     */
    val rootviewMessengerSummary: ConstraintLayout = rootView
    val toolbarMessengerSummary: ElmedexToolbar = rootView.findViewById(R.id.toolbar_messenger_summary)
    val viewMessengerSummaryLoading: View = rootView.findViewById(R.id.view_messenger_summary_loading)
    val nestedscrollviewMessengerSummary: NestedScrollView = rootView.findViewById(R.id.nestedscrollview_messenger_summary)
    val layoutMessengerSummaryContent: LinearLayout = rootView.findViewById(R.id.layout_messenger_summary_content)
    /**
     * Sender and recipient both use the Contact binding. Both sections carry the same child ids,
     * but each Contact searches only under its own section root, so the two sets of views never
     * collide.
     */
    val includeMessengerSummarySender = Contact(rootView.findViewById(R.id.include_messenger_summary_sender))
    val includeMessengerSummaryRecipient = Contact(rootView.findViewById(R.id.include_messenger_summary_recipient))
    val includeMessengerSummarySummary = Summary(rootView.findViewById(R.id.include_messenger_summary_summary))
    val includeMessengerSummaryCoupon = Coupon(rootView.findViewById(R.id.include_messenger_summary_coupon))
    val includeMessengerSummaryPayment = Payment(rootView.findViewById(R.id.include_messenger_summary_payment))
    val includeMessengerSummaryPayBy = PayBy(rootView.findViewById(R.id.include_messenger_summary_pay_by))
    val includeMessengerSummaryNoteToDriver = NoteToDriver(rootView.findViewById(R.id.include_messenger_summary_note_to_driver))
    val includeMessengerSummaryRoundTrip = RoundTrip(rootView.findViewById(R.id.include_messenger_summary_round_trip))
    /**
     * Error here means the nested binding class below, which inside this class takes precedence
     * over kotlin.Error.
     */
    val includeMessengerSummaryError = Error(rootView.findViewById(R.id.include_messenger_summary_error))
    val buttonMessengerSummaryConfirmOrder: ElmedexButton = rootView.findViewById(R.id.button_messenger_summary_confirm_order)

    override fun getRoot(): ConstraintLayout = rootView

    /** A stop (sender or recipient): its address, contact and shared-message card. */
    class Contact(private val root: View) : ViewBinding {
        val textviewMessengerSummaryContactTitle: TextView = root.findViewById(R.id.textview_messenger_summary_contact_title)
        val imgAddressBookItemIcon: ImageView = root.findViewById(R.id.img_address_book_item_icon)
        val tvAddressBookDeliverTo: TextView = root.findViewById(R.id.tv_address_book_deliver_to)
        val tvAddressBookAddress: TextView = root.findViewById(R.id.tv_address_book_address)
        val tvAddressBookNote: TextView = root.findViewById(R.id.tv_address_book_note)
        val tvAddressBookName: TextView = root.findViewById(R.id.tv_address_book_name)
        val tvAddressBookPhone: TextView = root.findViewById(R.id.tv_address_book_phone)
        val layoutMessengerSummarySharedMessage: ConstraintLayout = root.findViewById(R.id.layout_messenger_summary_shared_message)
        val imgShareUserImage: ImageView = root.findViewById(R.id.img_share_user_image)
        val tvShareUserName: TextView = root.findViewById(R.id.tv_share_user_name)
        /**
         * The return type is inferred as View from root.
         */
        override fun getRoot() = root
    }

    /**
     * Holds the summary heading and the detail RecyclerView; this binding attaches no adapter or
     * layout manager to that list.
     */
    class Summary(private val root: View) : ViewBinding {
        val textviewMessengerSummaryHeaderTitle: TextView = root.findViewById(R.id.textview_messenger_summary_header_title)
        val recyclerviewMessengerSummaryHeaderSummaryDetail: RecyclerView = root.findViewById(R.id.recyclerview_messenger_summary_header_summary_detail)
        override fun getRoot() = root
    }

    /**
     * Holds only the coupon input layout found inside its section.
     */
    class Coupon(private val root: View) : ViewBinding {
        val applyTextCartSummaryHeaderCoupon: ElmedexApplyTextLayout = root.findViewById(R.id.apply_text_cart_summary_header_coupon)
        override fun getRoot() = root
    }

    /**
     * Covers the payment row's icons and text plus a tooltip container and its card, all looked up
     * inside the payment section.
     */
    class Payment(private val root: View) : ViewBinding {
        val layoutSummaryPayment: LinearLayout = root.findViewById(R.id.layout_summary_payment)
        val imageviewSummaryItemPaymentLeftIcon: ImageView = root.findViewById(R.id.imageview_summary_item_payment_left_icon)
        val textviewSummaryHeaderPaymentMiddleText: TextView = root.findViewById(R.id.textview_summary_header_payment_middle_text)
        val imageviewSummaryItemPaymentRightIcon: ImageView = root.findViewById(R.id.imageview_summary_item_payment_right_icon)
        val imageviewSummaryItemPaymentChevronRight: ImageView = root.findViewById(R.id.imageview_summary_item_payment_chevron_right)
        val viewSummaryItemPaymentTooltip: ConstraintLayout = root.findViewById(R.id.view_summary_item_payment_tooltip)
        val cardviewSummaryItemPaymentTooltip: MaterialCardView = root.findViewById(R.id.cardview_summary_item_payment_tooltip)
        override fun getRoot() = root
    }

    /**
     * The pay-by section has one row for the sender and one for the recipient, each with its own
     * layout, icon and label, plus a separate mask view.
     */
    class PayBy(private val root: View) : ViewBinding {
        val viewMessengerSummaryPayByMask: View = root.findViewById(R.id.view_messenger_summary_pay_by_mask)
        val layoutMessengerSummaryHeaderPayBySender: LinearLayout = root.findViewById(R.id.layout_messenger_summary_header_pay_by_sender)
        val imageviewMessengerSummaryHeaderPayBySender: ImageView = root.findViewById(R.id.imageview_messenger_summary_header_pay_by_sender)
        val textviewMessengerSummaryHeaderPayBySender: TextView = root.findViewById(R.id.textview_messenger_summary_header_pay_by_sender)
        val layoutMessengerSummaryHeaderPayByRecipient: LinearLayout = root.findViewById(R.id.layout_messenger_summary_header_pay_by_recipient)
        val imageviewMessengerSummaryHeaderPayByRecipient: ImageView = root.findViewById(R.id.imageview_messenger_summary_header_pay_by_recipient)
        val textviewMessengerSummaryHeaderPayByRecipient: TextView = root.findViewById(R.id.textview_messenger_summary_header_pay_by_recipient)
        override fun getRoot() = root
    }

    /**
     * findViewById also matches root itself, so rootviewMessengerSummaryNoteToDriver resolves
     * whether that id is on the section root or on one of its children.
     */
    class NoteToDriver(private val root: View) : ViewBinding {
        val rootviewMessengerSummaryNoteToDriver: LinearLayout = root.findViewById(R.id.rootview_messenger_summary_note_to_driver)
        val textviewMessengerSummaryNoteToDriverDetail: TextView = root.findViewById(R.id.textview_messenger_summary_note_to_driver_detail)
        override fun getRoot() = root
    }

    /**
     * Exposes just the round-trip row found inside its section.
     */
    class RoundTrip(private val root: View) : ViewBinding {
        val layoutMessengerOrderDetailRoundTrip: LinearLayout = root.findViewById(R.id.layout_messenger_order_detail_round_trip)
        override fun getRoot() = root
    }

    /**
     * Each child is looked up under the section root, so the panel, its two texts and both buttons
     * must all be reachable from that root.
     */
    class Error(private val root: View) : ViewBinding {
        val rootviewMessengerSummaryError: ConstraintLayout = root.findViewById(R.id.rootview_messenger_summary_error)
        val textviewMessengerSummaryErrorTitle: TextView = root.findViewById(R.id.textview_messenger_summary_error_title)
        val textviewMessengerSummaryErrorSubTitle: TextView = root.findViewById(R.id.textview_messenger_summary_error_sub_title)
        val buttonMessengerSummaryErrorRetry: MaterialButton = root.findViewById(R.id.button_messenger_summary_error_retry)
        val buttonMessengerSummaryErrorBack: MaterialButton = root.findViewById(R.id.button_messenger_summary_error_back)
        override fun getRoot() = root
    }

    companion object {
        @JvmStatic
        fun inflate(inflater: LayoutInflater): FragmentMessengerSummaryBinding =
            FragmentMessengerSummaryBinding(inflater.inflate(R.layout.fragment_messenger_summary, null, false) as ConstraintLayout)
    }
}

/** Views of the create-order error dialog's content (order_error_content). */
class OrderErrorContent private constructor(private val rootView: View) : ViewBinding {
    /**
     * When attachToParent is true and parent is non-null, LayoutInflater.inflate returns parent
     * instead of the layout's root. In that case rootView, getRoot() and these three lookups all
     * refer to parent and search everything under it.
     */
    val tvMessage: TextView = rootView.findViewById(R.id.tv_message)
    val tvTotalPriceLabel: TextView = rootView.findViewById(R.id.tv_total_price_label)
    val tvTotalPriceValue: TextView = rootView.findViewById(R.id.tv_total_price_value)

    /**
     * Typed View because rootView may be either the layout root or the parent passed to inflate.
     */
    override fun getRoot(): View = rootView

    companion object {
        /**
         * With a null parent, attachToParent is ignored and the inflated layout root is returned.
         */
        @JvmStatic
        fun inflate(inflater: LayoutInflater, parent: ViewGroup?, attachToParent: Boolean) =
            OrderErrorContent(inflater.inflate(R.layout.order_error_content, parent, attachToParent))
    }
}
