/*
 * Binds the completed-payment taxi screen in two passes. The static bind walks a chain of
 * thirty-three id lookups under the root: twenty-eight results go to final fields, and five views
 * are only tested for presence. The first null ends the chain in a single NullPointerException
 * that names that id. After construction, bindPaymentResult fills a second, mutable group of
 * result-area fields through TxCompletePaymentHeaderBinding.require and two nested bindings, then
 * returns the same object. That method is private and called only from bind, so a holder made with
 * the public constructor alone leaves those fields null.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.ScrollView;

import androidx.viewbinding.ViewBinding;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmButton;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import androidx.viewbinding.ViewBindings;

public final class TxCompletePaymentActivityBinding implements ViewBinding {
    /**
     * The payment icon image is also required by bind, but it is only tested and has no field.
     */
    public final ImageView closeImage;
    /**
     * Both the collapse and expand controls must exist, or bind rejects the layout before any
     * later view is checked.
     */
    public final LmTextView collapseDetailButton;
    public final LmTextView bookingFare;
    public final LmTextView bookingFareAmount;
    public final LmTextView destinationText;
    public final LmTextView discount;
    public final LmTextView discountAmount;
    public final LmTextView paidFee;
    public final LmTextView expandDetailButton;
    /**
     * The fare rows container must be a RelativeLayout, while the two route containers below must
     * be LinearLayouts; a view of another class under these ids fails the cast in bind.
     */
    public final RelativeLayout fareDetailsLayout;
    public final LmButton helpButton;
    public final LmTextView meterFare;
    public final LmTextView meterFareAmount;
    public final LmTextView originText;
    /**
     * Only the pending amount is kept; the pending fee title is checked for presence in bind and
     * then dropped.
     */
    public final LmTextView pendingFeeAmount;
    /**
     * This is an LmButton here, not an LmTextView, so text-view-only calls need a different path
     * than the connection screen's retry field.
     */
    public final LmButton retryButton;
    /**
     * This is a child found by id, not the root; getRoot returns the outer RelativeLayout.
     */
    public final ScrollView scrollView;
    public final LmTextView subtitle;
    public final LmTextView tollFare;
    public final LmTextView tollFareAmount;
    public final LmTextView totalFee;
    public final LmTextView totalFeeAmount;
    /**
     * This is the last view in the lookup chain, so it is reported as missing only when every
     * earlier view was found.
     */
    public final LmTextView totalPaidFeeAmount;
    public final LmTextView tripDate;
    /**
     * tripId and tripIdValue are separate required views with separate ids.
     */
    public final LmTextView tripId;
    public final LmTextView tripIdValue;
    /**
     * Sits alongside tripRouteLayout; both are required and both must be LinearLayout.
     */
    public final LinearLayout tripRouteIconsLayout;
    public final LinearLayout tripRouteLayout;
    public final RelativeLayout root;

    /**
     * Parameters are grouped as buttons, image, layouts, scroll view and then text views, which
     * differs from the field order. bind passes arguments in exactly this order, and since most
     * are LmTextView, a swapped pair compiles without error and shows text in the wrong place.
     */
    public TxCompletePaymentActivityBinding(RelativeLayout root, LmTextView collapseDetailButton, LmTextView expandDetailButton, LmButton helpButton, LmButton retryButton, ImageView closeImage, RelativeLayout fareDetailsLayout, LinearLayout tripRouteLayout, LinearLayout tripRouteIconsLayout, ScrollView scrollView, LmTextView destinationText, LmTextView originText, LmTextView pendingFeeAmount, LmTextView subtitle, LmTextView tripDate, LmTextView bookingFare, LmTextView bookingFareAmount, LmTextView discount, LmTextView discountAmount, LmTextView tripId, LmTextView tripIdValue, LmTextView meterFare, LmTextView meterFareAmount, LmTextView paidFee, LmTextView tollFare, LmTextView tollFareAmount, LmTextView totalFee, LmTextView totalFeeAmount, LmTextView totalPaidFeeAmount) {
        this.root = root;
        this.collapseDetailButton = collapseDetailButton;
        this.expandDetailButton = expandDetailButton;
        this.helpButton = helpButton;
        this.retryButton = retryButton;
        this.closeImage = closeImage;
        this.fareDetailsLayout = fareDetailsLayout;
        this.tripRouteLayout = tripRouteLayout;
        this.tripRouteIconsLayout = tripRouteIconsLayout;
        this.scrollView = scrollView;
        this.destinationText = destinationText;
        this.originText = originText;
        this.pendingFeeAmount = pendingFeeAmount;
        this.subtitle = subtitle;
        this.tripDate = tripDate;
        this.bookingFare = bookingFare;
        this.bookingFareAmount = bookingFareAmount;
        this.discount = discount;
        this.discountAmount = discountAmount;
        this.tripId = tripId;
        this.tripIdValue = tripIdValue;
        this.meterFare = meterFare;
        this.meterFareAmount = meterFareAmount;
        this.paidFee = paidFee;
        this.tollFare = tollFare;
        this.tollFareAmount = tollFareAmount;
        this.totalFee = totalFee;
        this.totalFeeAmount = totalFeeAmount;
        this.totalPaidFeeAmount = totalPaidFeeAmount;
    }

    /** The payment result part of the screen: its head, loading, short and full fare rows, receipt and detail texts. */
    public TxCompletePaymentHeaderBinding headerLayout;
    /**
     * Declared as plain View, so widget-specific calls need a cast.
     */
    public View loadingView;
    public LmTextView collapseTotalDesc1;
    public LmTextView collapseServiceDesc;
    public LmTextView collapseBookingIdDesc;
    public LmTextView expandTotalDesc1;
    public LmTextView expandBookingIdDesc;
    public TxCompletePaymentSubDetailsBinding subDetails;
    public LmTextView receiptDesc;
    public LmTextView detailTitle;
    public LmTextView detailDesc;
    /**
     * Filled by bindPaymentResult from the tx_complete_payment_local id.
     */
    public LinearLayout linearLayout;
    /**
     * Filled from the tx_complete_payment_remote id and typed as plain View.
     */
    public View remoteView;

    /**
     * Runs on a holder whose constructor fields are already set. It assigns the result-area fields
     * one by one and returns this, so bind can chain it after new. Each lookup goes through
     * TxCompletePaymentHeaderBinding.require on the same root view that bind received. Its result
     * is assigned without casts to fields of several types (View, LmTextView, LinearLayout and the
     * nested bindings' arguments), so the language requires its return type to follow each target.
     * There are no checks here of its own, so behaviour on a missing id rests on require.
     */
    private TxCompletePaymentActivityBinding bindPaymentResult(View view) {
        // The header is bound in two steps: require locates the header container, then
        // TxCompletePaymentHeaderBinding.bind builds a nested holder from it, so headerLayout
        // holds a binding object rather than a view.
        headerLayout = TxCompletePaymentHeaderBinding.bind(TxCompletePaymentHeaderBinding.require(view, R.id.tx_complete_payment_header));
        loadingView = TxCompletePaymentHeaderBinding.require(view, R.id.tx_complete_payment_loading);
        // Each assignment reads only the root view and this field, so the order of these lines
        // does not change any field's value.
        collapseTotalDesc1 = TxCompletePaymentHeaderBinding.require(view, R.id.tx_complete_payment_collapse_total);
        collapseServiceDesc = TxCompletePaymentHeaderBinding.require(view, R.id.tx_complete_payment_collapse_service);
        collapseBookingIdDesc = TxCompletePaymentHeaderBinding.require(view, R.id.tx_complete_payment_collapse_booking_id);
        expandTotalDesc1 = TxCompletePaymentHeaderBinding.require(view, R.id.tx_complete_payment_expand_total);
        expandBookingIdDesc = TxCompletePaymentHeaderBinding.require(view, R.id.tx_complete_payment_expand_booking_id);
        // As with the header, the sub-details container is handed to its own binding's bind, and
        // the nested holder is stored.
        subDetails = TxCompletePaymentSubDetailsBinding.bind(TxCompletePaymentHeaderBinding.require(view, R.id.tx_complete_payment_sub_details));
        receiptDesc = TxCompletePaymentHeaderBinding.require(view, R.id.tx_complete_payment_receipt_desc);
        detailTitle = TxCompletePaymentHeaderBinding.require(view, R.id.tx_complete_payment_detail_title);
        detailDesc = TxCompletePaymentHeaderBinding.require(view, R.id.tx_complete_payment_detail_desc);
        linearLayout = TxCompletePaymentHeaderBinding.require(view, R.id.tx_complete_payment_local);
        remoteView = TxCompletePaymentHeaderBinding.require(view, R.id.tx_complete_payment_remote);
        // Returning this lets bind construct, fill and return the holder in one expression.
        return this;
    }

    @Override
    public final View getRoot() {
        // Returns the RelativeLayout that bind received, not the scroll view inside it.
        return this.root;
    }

    public static TxCompletePaymentActivityBinding inflate(LayoutInflater layoutInflater) {
        // Inflates with no parent and without attaching, then runs the same bind chain. A layout
        // lacking any required id therefore fails at inflate time rather than when a field is
        // first read.
        return bind(layoutInflater.inflate(R.layout.tx_complete_payment_activity, null, false));
    }

    /**
     * Each nesting level holds one lookup. A found view is kept in a local, or for five ids only
     * tested and forgotten, and control moves one level deeper. Any null skips every remaining
     * level and falls through to the throw, with i still set to the failing id.
     */
    public static TxCompletePaymentActivityBinding bind(View view) {
        // i is overwritten before each lookup and never after a failure, so the throw always names
        // the view that was not found.
        int i = R.id.button_taxi_complete_payment_collapse_detail;
        LmTextView collapseDetailButton = (LmTextView) ViewBindings.findChildViewById(view, i);
        if (collapseDetailButton != null) {
            i = R.id.button_taxi_complete_payment_expand_detail;
            LmTextView expandDetailButton = (LmTextView) ViewBindings.findChildViewById(view, i);
            if (expandDetailButton != null) {
                i = R.id.button_taxi_complete_payment_help;
                // Help and retry must be LmButton; a view of another class under these ids fails
                // the cast before the null comparison is reached.
                LmButton helpButton = (LmButton) ViewBindings.findChildViewById(view, i);
                if (helpButton != null) {
                    i = R.id.button_taxi_complete_payment_retry;
                    LmButton retryButton = (LmButton) ViewBindings.findChildViewById(view, i);
                    if (retryButton != null) {
                        i = R.id.imageview_taxi_complete_payment_close;
                        ImageView closeImage = (ImageView) ViewBindings.findChildViewById(view, i);
                        if (closeImage != null) {
                            i = R.id.imageview_taxi_complete_payment_icon;
                            // The icon image must be present, but the cast and comparison are its
                            // whole check; nothing stores it.
                            if (((ImageView) ViewBindings.findChildViewById(view, i)) != null) {
                                i = R.id.layout_taxi_complete_payment_trip_fare_details;
                                RelativeLayout fareDetailsLayout = (RelativeLayout) ViewBindings.findChildViewById(view, i);
                                if (fareDetailsLayout != null) {
                                    i = R.id.layout_taxi_complete_payment_trip_route;
                                    LinearLayout tripRouteLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                    if (tripRouteLayout != null) {
                                        i = R.id.layout_taxi_complete_payment_trip_route_icons;
                                        LinearLayout tripRouteIconsLayout = (LinearLayout) ViewBindings.findChildViewById(view, i);
                                        if (tripRouteIconsLayout != null) {
                                            i = R.id.layout_taxi_trip_top_section;
                                            // The top section must exist, though no field holds
                                            // it.
                                            if (((RelativeLayout) ViewBindings.findChildViewById(view, i)) != null) {
                                                // The root is cast here, midway through the chain. A
                                                // root that is not a RelativeLayout therefore throws
                                                // ClassCastException only after the first ten
                                                // lookups succeed.
                                                RelativeLayout root = (RelativeLayout) view;
                                                i = R.id.scrollview_taxi_complete_payment;
                                                ScrollView scrollView = (ScrollView) ViewBindings.findChildViewById(view, i);
                                                if (scrollView != null) {
                                                    i = R.id.taxi_complete_payment_trip_destination;
                                                    LmTextView destinationText = (LmTextView) ViewBindings.findChildViewById(view, i);
                                                    if (destinationText != null) {
                                                        i = R.id.taxi_complete_payment_trip_origin;
                                                        LmTextView originText = (LmTextView) ViewBindings.findChildViewById(view, i);
                                                        if (originText != null) {
                                                            i = R.id.textview_taxi_complete_payment_actionbar_title;
                                                            // The action bar title is a presence check only.
                                                            if (((LmTextView) ViewBindings.findChildViewById(view, i)) != null) {
                                                                i = R.id.textview_taxi_complete_payment_pending_fee_amount;
                                                                LmTextView pendingFeeAmount = (LmTextView) ViewBindings.findChildViewById(view, i);
                                                                if (pendingFeeAmount != null) {
                                                                    i = R.id.textview_taxi_complete_payment_pending_fee_title;
                                                                    // The pending fee title is a presence check only;
                                                                    // the amount found just before it is the stored
                                                                    // view.
                                                                    if (((LmTextView) ViewBindings.findChildViewById(view, i)) != null) {
                                                                        i = R.id.textview_taxi_complete_payment_subtitle;
                                                                        LmTextView subtitle = (LmTextView) ViewBindings.findChildViewById(view, i);
                                                                        if (subtitle != null) {
                                                                            i = R.id.textview_taxi_complete_payment_title;
                                                                            // The title is a presence check only, while the
                                                                            // subtitle before it is stored.
                                                                            if (((LmTextView) ViewBindings.findChildViewById(view, i)) != null) {
                                                                                i = R.id.textview_taxi_complete_payment_trip_date;
                                                                                LmTextView tripDate = (LmTextView) ViewBindings.findChildViewById(view, i);
                                                                                if (tripDate != null) {
                                                                                    // From here the chain checks the fare breakdown:
                                                                                    // booking fare, discount, trip id, meter fare, paid
                                                                                    // fee, toll fare and totals, each in the order the
                                                                                    // constructor receives them.
                                                                                    i = R.id.textview_taxi_complete_trip_booking_fare;
                                                                                    LmTextView bookingFare = (LmTextView) ViewBindings.findChildViewById(view, i);
                                                                                    if (bookingFare != null) {
                                                                                        i = R.id.textview_taxi_complete_trip_booking_fare_amount;
                                                                                        LmTextView bookingFareAmount = (LmTextView) ViewBindings.findChildViewById(view, i);
                                                                                        if (bookingFareAmount != null) {
                                                                                            i = R.id.textview_taxi_complete_trip_discount;
                                                                                            LmTextView discount = (LmTextView) ViewBindings.findChildViewById(view, i);
                                                                                            if (discount != null) {
                                                                                                i = R.id.textview_taxi_complete_trip_discount_amount;
                                                                                                LmTextView discountAmount = (LmTextView) ViewBindings.findChildViewById(view, i);
                                                                                                if (discountAmount != null) {
                                                                                                    i = R.id.textview_taxi_complete_trip_id;
                                                                                                    LmTextView tripId = (LmTextView) ViewBindings.findChildViewById(view, i);
                                                                                                    if (tripId != null) {
                                                                                                        i = R.id.textview_taxi_complete_trip_id_value;
                                                                                                        LmTextView tripIdValue = (LmTextView) ViewBindings.findChildViewById(view, i);
                                                                                                        if (tripIdValue != null) {
                                                                                                            i = R.id.textview_taxi_complete_trip_meter_fare;
                                                                                                            LmTextView meterFare = (LmTextView) ViewBindings.findChildViewById(view, i);
                                                                                                            if (meterFare != null) {
                                                                                                                i = R.id.textview_taxi_complete_trip_meter_fare_amount;
                                                                                                                LmTextView meterFareAmount = (LmTextView) ViewBindings.findChildViewById(view, i);
                                                                                                                if (meterFareAmount != null) {
                                                                                                                    i = R.id.textview_taxi_complete_trip_paid_fee;
                                                                                                                    LmTextView paidFee = (LmTextView) ViewBindings.findChildViewById(view, i);
                                                                                                                    if (paidFee != null) {
                                                                                                                        i = R.id.textview_taxi_complete_trip_toll_fare;
                                                                                                                        LmTextView tollFare = (LmTextView) ViewBindings.findChildViewById(view, i);
                                                                                                                        if (tollFare != null) {
                                                                                                                            i = R.id.textview_taxi_complete_trip_toll_fare_amount;
                                                                                                                            LmTextView tollFareAmount = (LmTextView) ViewBindings.findChildViewById(view, i);
                                                                                                                            if (tollFareAmount != null) {
                                                                                                                                i = R.id.textview_taxi_complete_trip_total_fee;
                                                                                                                                LmTextView totalFee = (LmTextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                if (totalFee != null) {
                                                                                                                                    i = R.id.textview_taxi_complete_trip_total_fee_amount;
                                                                                                                                    LmTextView totalFeeAmount = (LmTextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                    if (totalFeeAmount != null) {
                                                                                                                                        i = R.id.textview_taxi_complete_trip_total_paid_fee_amount;
                                                                                                                                        LmTextView totalPaidFeeAmount = (LmTextView) ViewBindings.findChildViewById(view, i);
                                                                                                                                        // This is the final lookup. For example, if only
                                                                                                                                        // this view is missing, thirty-two lookups succeed,
                                                                                                                                        // i ends as
                                                                                                                                        // R.id.textview_taxi_complete_trip_total_paid_fee_amount,
                                                                                                                                        // and no holder is created.
                                                                                                                                        if (totalPaidFeeAmount != null) {
                                                                                                                                            // The constructor and bindPaymentResult run only
                                                                                                                                            // after every lookup succeeds, and bindPaymentResult
                                                                                                                                            // gets the same view, so its lookups search the same
                                                                                                                                            // tree.
                                                                                                                                            return new TxCompletePaymentActivityBinding(root, collapseDetailButton, expandDetailButton, helpButton, retryButton, closeImage, fareDetailsLayout, tripRouteLayout, tripRouteIconsLayout, scrollView, destinationText, originText, pendingFeeAmount, subtitle, tripDate, bookingFare, bookingFareAmount, discount, discountAmount, tripId, tripIdValue, meterFare, meterFareAmount, paidFee, tollFare, tollFareAmount, totalFee, totalFeeAmount, totalPaidFeeAmount).bindPaymentResult(view);
                                                                                                                                        }
                                                                                                                                    }
                                                                                                                                }
                                                                                                                            }
                                                                                                                        }
                                                                                                                    }
                                                                                                                }
                                                                                                            }
                                                                                                        }
                                                                                                    }
                                                                                                }
                                                                                            }
                                                                                        }
                                                                                    }
                                                                                }
                                                                            }
                                                                        }
                                                                    }
                                                                }
                                                            }
                                                        }
                                                    }
                                                }
                                            }
                                        }
                                    }
                                }
                            }
                        }
                    }
                }
            }
        }
        // Reached only through a null lookup. getResourceName turns i into a full name; for
        // example, a missing discount label yields
        // <package>:id/textview_taxi_complete_trip_discount.
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }
}
