/*
 * Holds typed references to the views of the trip-completion screen's layout and builds them from
 * an inflated view tree. inflate creates the tree from the layout resource and passes it to bind.
 * bind looks up each required child by resource ID in a fixed order, stops at the first one that
 * is absent, and throws an exception naming that ID. If every lookup succeeds, bind passes the
 * found views to the constructor. The resulting object only stores the references and changes no
 * view, so text, visibility and listeners are set by whoever holds the binding.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;
import android.widget.Space;

import androidx.viewbinding.ViewBinding;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmButton;
import com.elmedex.linemanshared.common.custom.view.LmEditText;
import com.elmedex.linemanshared.common.custom.view.LmTextView;
import com.whinc.widget.ratingbar.RatingBar;

/**
 * Each public field is final and set once in the constructor, so a binding points at the same
 * views for its whole life. To work with a different tree, bind or inflate a new instance.
 */
public final class ActivityTaxiCompleteTripBinding implements ViewBinding {
    public final LmButton btnTaxiCompleteSubmit;
    public final ImageView imgTaxiCompleteRlpCardBrand;
    public final ImageView imgTaxiCompleteRlpIcon;
    public final ImageView imgTaxiCompleteTripClose;
    public final ImageView imgTaxiCompleteTripDriverAvatar;
    public final LinearLayout layoutTaxiCompletePaymentMethodRlp;
    public final LinearLayout layoutTaxiCompleteRlpCardInfo;
    /**
     * Root of the bound tree. bind casts the passed view to RelativeLayout, so a layout whose root
     * is another type fails with ClassCastException.
     */
    public final RelativeLayout rootView;
    /**
     * This is the RatingBar from the imported com.whinc widget library, not the platform
     * RatingBar, so its listener and value methods are that library's.
     */
    public final RatingBar rtbTaxiCompleteTrip;
    public final Space spaceTaxiCompleteRlpLayout;
    public final LmTextView tvPayDriverInstruction;
    public final LmTextView tvTaxiCompletePaymentMethodCash;
    public final LmTextView tvTaxiCompleteRlpCardNickname;
    /**
     * Declared after the other views but passed second to the constructor; the order of the field
     * declarations has no bearing on the order of the arguments.
     */
    public final LmEditText edtTaxiCompleteTripNote;
    public final LmTextView tvTaxiCompleteTripAddNote;
    public final LmTextView tvTaxiCompleteTripBookingFare;
    public final LmTextView tvTaxiCompleteTripBookingFareAmount;
    public final LmTextView tvTaxiCompleteTripDiscount;
    public final LmTextView tvTaxiCompleteTripDiscountAmount;
    public final LmTextView tvTaxiCompleteTripMeterFare;
    public final LmTextView tvTaxiCompleteTripMeterFareAmount;
    public final LmTextView tvTaxiCompleteTripRatingTitle;
    public final LmTextView tvTaxiCompleteTripTollFare;
    public final LmTextView tvTaxiCompleteTripTollFareAmount;
    public final LmTextView tvTaxiCompleteTripTotalFareAmount;
    /**
     * Typed as plain View, so bind stores the lookup result without a cast and callers get only
     * View methods on it.
     */
    public final View viewTaxiCompleteTripActionbarBorder;

    /**
     * Arguments follow bind's lookup order, not the field order above: edtTaxiCompleteTripNote
     * comes second, right after the submit button. Most parameters are LmTextView, so passing two
     * of them in swapped positions still compiles and silently wires the wrong label. Keep this
     * list and the call in bind in step when adding or removing a view. The constructor does no
     * null checks of its own, so a direct caller must supply non-null views to match what bind
     * guarantees.
     */
    public ActivityTaxiCompleteTripBinding(RelativeLayout rootView, LmButton btnTaxiCompleteSubmit, LmEditText edtTaxiCompleteTripNote, ImageView imgTaxiCompleteRlpCardBrand, ImageView imgTaxiCompleteRlpIcon, ImageView imgTaxiCompleteTripClose, ImageView imgTaxiCompleteTripDriverAvatar, LinearLayout layoutTaxiCompletePaymentMethodRlp, LinearLayout layoutTaxiCompleteRlpCardInfo, RatingBar rtbTaxiCompleteTrip, Space spaceTaxiCompleteRlpLayout, LmTextView tvPayDriverInstruction, LmTextView tvTaxiCompletePaymentMethodCash, LmTextView tvTaxiCompleteRlpCardNickname, LmTextView tvTaxiCompleteTripAddNote, LmTextView tvTaxiCompleteTripBookingFare, LmTextView tvTaxiCompleteTripBookingFareAmount, LmTextView tvTaxiCompleteTripDiscount, LmTextView tvTaxiCompleteTripDiscountAmount, LmTextView tvTaxiCompleteTripMeterFare, LmTextView tvTaxiCompleteTripMeterFareAmount, LmTextView tvTaxiCompleteTripRatingTitle, LmTextView tvTaxiCompleteTripTollFare, LmTextView tvTaxiCompleteTripTollFareAmount, LmTextView tvTaxiCompleteTripTotalFareAmount, View viewTaxiCompleteTripActionbarBorder) {
        this.rootView = rootView;
        this.btnTaxiCompleteSubmit = btnTaxiCompleteSubmit;
        this.edtTaxiCompleteTripNote = edtTaxiCompleteTripNote;
        this.imgTaxiCompleteRlpCardBrand = imgTaxiCompleteRlpCardBrand;
        this.imgTaxiCompleteRlpIcon = imgTaxiCompleteRlpIcon;
        this.imgTaxiCompleteTripClose = imgTaxiCompleteTripClose;
        this.imgTaxiCompleteTripDriverAvatar = imgTaxiCompleteTripDriverAvatar;
        this.layoutTaxiCompletePaymentMethodRlp = layoutTaxiCompletePaymentMethodRlp;
        this.layoutTaxiCompleteRlpCardInfo = layoutTaxiCompleteRlpCardInfo;
        this.rtbTaxiCompleteTrip = rtbTaxiCompleteTrip;
        this.spaceTaxiCompleteRlpLayout = spaceTaxiCompleteRlpLayout;
        this.tvPayDriverInstruction = tvPayDriverInstruction;
        this.tvTaxiCompletePaymentMethodCash = tvTaxiCompletePaymentMethodCash;
        this.tvTaxiCompleteRlpCardNickname = tvTaxiCompleteRlpCardNickname;
        this.tvTaxiCompleteTripAddNote = tvTaxiCompleteTripAddNote;
        this.tvTaxiCompleteTripBookingFare = tvTaxiCompleteTripBookingFare;
        this.tvTaxiCompleteTripBookingFareAmount = tvTaxiCompleteTripBookingFareAmount;
        this.tvTaxiCompleteTripDiscount = tvTaxiCompleteTripDiscount;
        this.tvTaxiCompleteTripDiscountAmount = tvTaxiCompleteTripDiscountAmount;
        this.tvTaxiCompleteTripMeterFare = tvTaxiCompleteTripMeterFare;
        this.tvTaxiCompleteTripMeterFareAmount = tvTaxiCompleteTripMeterFareAmount;
        this.tvTaxiCompleteTripRatingTitle = tvTaxiCompleteTripRatingTitle;
        this.tvTaxiCompleteTripTollFare = tvTaxiCompleteTripTollFare;
        this.tvTaxiCompleteTripTollFareAmount = tvTaxiCompleteTripTollFareAmount;
        this.tvTaxiCompleteTripTotalFareAmount = tvTaxiCompleteTripTotalFareAmount;
        this.viewTaxiCompleteTripActionbarBorder = viewTaxiCompleteTripActionbarBorder;
    }

    /**
     * Returns the same RelativeLayout that bind received. Because inflate leaves it detached, this
     * is the view a caller attaches to a window or a parent.
     */
    @Override // androidx.viewbinding.ViewBinding
    public final View getRoot() {
        return this.rootView;
    }

    /**
     * Resolves each child by ID beneath the given view, nesting one null check per required view.
     * The first missing view therefore skips every later lookup and falls through to the throw.
     * The variable i is reassigned just before each lookup, so at the throw it holds the ID that
     * came back null. For example, if the layout lacked rtbTaxiCompleteTrip, the ten checks before
     * it pass, i becomes R.id.rtbTaxiCompleteTrip, that lookup returns null, and the exception
     * message names that resource.
     */
    public static ActivityTaxiCompleteTripBinding bind(View view) {
        // The submit button is checked first, so a layout missing it reports this ID even if other
        // views are also absent.
        int i = R.id.btnTaxiCompleteSubmit;
        // The cast relies on the layout's declared type: a view with this ID but of another class
        // throws ClassCastException here rather than the missing-view exception.
        LmButton btnTaxiCompleteSubmit = (LmButton) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
        if (btnTaxiCompleteSubmit != null) {
            // Checked second, matching its position as the constructor's second argument.
            i = R.id.edtTaxiCompleteTripNote;
            LmEditText edtTaxiCompleteTripNote = (LmEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
            if (edtTaxiCompleteTripNote != null) {
                i = R.id.imgTaxiCompleteRlpCardBrand;
                ImageView imgTaxiCompleteRlpCardBrand = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                if (imgTaxiCompleteRlpCardBrand != null) {
                    i = R.id.imgTaxiCompleteRlpIcon;
                    ImageView imgTaxiCompleteRlpIcon = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                    if (imgTaxiCompleteRlpIcon != null) {
                        i = R.id.imgTaxiCompleteTripClose;
                        ImageView imgTaxiCompleteTripClose = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                        if (imgTaxiCompleteTripClose != null) {
                            i = R.id.imgTaxiCompleteTripDriverAvatar;
                            ImageView imgTaxiCompleteTripDriverAvatar = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                            if (imgTaxiCompleteTripDriverAvatar != null) {
                                // The two LinearLayout containers are kept as fields, unlike the
                                // two RelativeLayout containers checked right after them.
                                i = R.id.layoutTaxiCompletePaymentMethodRlp;
                                LinearLayout layoutTaxiCompletePaymentMethodRlp = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                if (layoutTaxiCompletePaymentMethodRlp != null) {
                                    i = R.id.layoutTaxiCompleteRlpCardInfo;
                                    LinearLayout layoutTaxiCompleteRlpCardInfo = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                    if (layoutTaxiCompleteRlpCardInfo != null) {
                                        // This container and the next one must exist, but they are
                                        // not kept: the lookup only proves they are present and
                                        // its result is discarded, so they have no field. Removing
                                        // them from the layout or renaming their IDs makes bind
                                        // throw.
                                        i = R.id.layout_taxi_complete_trip_fare;
                                        if (((RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                                            i = R.id.layout_taxi_total_fare;
                                            if (((RelativeLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                                                // The root cast runs only after the two container
                                                // checks succeed. A root that is not a
                                                // RelativeLayout fails here with ClassCastException,
                                                // not with the missing-view message.
                                                RelativeLayout rootView = (RelativeLayout) view;
                                                i = R.id.rtbTaxiCompleteTrip;
                                                RatingBar rtbTaxiCompleteTrip = (RatingBar) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                if (rtbTaxiCompleteTrip != null) {
                                                    i = R.id.spaceTaxiCompleteRlpLayout;
                                                    Space spaceTaxiCompleteRlpLayout = (Space) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                    if (spaceTaxiCompleteRlpLayout != null) {
                                                        // This and the next two lookups are also
                                                        // existence-only: the paid-by label, the total-fare
                                                        // label and the action bar title must be present but
                                                        // get no field. Code that needs to change them must
                                                        // look them up itself, or add fields here and in the
                                                        // constructor.
                                                        i = R.id.textview_taxi_complete_paid_by;
                                                        if (((LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                                                            i = R.id.textview_taxi_complete_total_fare;
                                                            if (((LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                                                                i = R.id.textview_taxi_complete_trip_actionbar_title;
                                                                if (((LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i)) != null) {
                                                                    // From here on, each found view is kept and later
                                                                    // passed to the constructor.
                                                                    i = R.id.tvPayDriverInstruction;
                                                                    LmTextView tvPayDriverInstruction = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                    if (tvPayDriverInstruction != null) {
                                                                        i = R.id.tvTaxiCompletePaymentMethodCash;
                                                                        LmTextView tvTaxiCompletePaymentMethodCash = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                        if (tvTaxiCompletePaymentMethodCash != null) {
                                                                            i = R.id.tvTaxiCompleteRlpCardNickname;
                                                                            LmTextView tvTaxiCompleteRlpCardNickname = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                            if (tvTaxiCompleteRlpCardNickname != null) {
                                                                                i = R.id.tvTaxiCompleteTripAddNote;
                                                                                LmTextView tvTaxiCompleteTripAddNote = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                if (tvTaxiCompleteTripAddNote != null) {
                                                                                    i = R.id.tvTaxiCompleteTripBookingFare;
                                                                                    LmTextView tvTaxiCompleteTripBookingFare = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                    if (tvTaxiCompleteTripBookingFare != null) {
                                                                                        i = R.id.tvTaxiCompleteTripBookingFareAmount;
                                                                                        LmTextView tvTaxiCompleteTripBookingFareAmount = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                        if (tvTaxiCompleteTripBookingFareAmount != null) {
                                                                                            i = R.id.tvTaxiCompleteTripDiscount;
                                                                                            LmTextView tvTaxiCompleteTripDiscount = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                            if (tvTaxiCompleteTripDiscount != null) {
                                                                                                i = R.id.tvTaxiCompleteTripDiscountAmount;
                                                                                                LmTextView tvTaxiCompleteTripDiscountAmount = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                if (tvTaxiCompleteTripDiscountAmount != null) {
                                                                                                    i = R.id.tvTaxiCompleteTripMeterFare;
                                                                                                    LmTextView tvTaxiCompleteTripMeterFare = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                    if (tvTaxiCompleteTripMeterFare != null) {
                                                                                                        i = R.id.tvTaxiCompleteTripMeterFareAmount;
                                                                                                        LmTextView tvTaxiCompleteTripMeterFareAmount = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                        if (tvTaxiCompleteTripMeterFareAmount != null) {
                                                                                                            i = R.id.tvTaxiCompleteTripRatingTitle;
                                                                                                            LmTextView tvTaxiCompleteTripRatingTitle = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                            if (tvTaxiCompleteTripRatingTitle != null) {
                                                                                                                i = R.id.tvTaxiCompleteTripTollFare;
                                                                                                                LmTextView tvTaxiCompleteTripTollFare = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                if (tvTaxiCompleteTripTollFare != null) {
                                                                                                                    i = R.id.tvTaxiCompleteTripTollFareAmount;
                                                                                                                    LmTextView tvTaxiCompleteTripTollFareAmount = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                    if (tvTaxiCompleteTripTollFareAmount != null) {
                                                                                                                        // The total amount view is kept as a field, while
                                                                                                                        // the textview_taxi_complete_total_fare label
                                                                                                                        // checked earlier is not. Through this binding a
                                                                                                                        // caller can set the amount but not that label.
                                                                                                                        i = R.id.tvTaxiCompleteTripTotalFareAmount;
                                                                                                                        LmTextView tvTaxiCompleteTripTotalFareAmount = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                        if (tvTaxiCompleteTripTotalFareAmount != null) {
                                                                                                                            // This is the last required view. It is looked up as
                                                                                                                            // plain View with no cast, so any view class with
                                                                                                                            // this ID satisfies the check.
                                                                                                                            i = R.id.view_taxi_complete_trip_actionbar_border;
                                                                                                                            View viewTaxiCompleteTripActionbarBorder = androidx.viewbinding.ViewBindings.findChildViewById(view, i);
                                                                                                                            if (viewTaxiCompleteTripActionbarBorder != null) {
                                                                                                                                // Reached only when all 30 lookups found a view. Of
                                                                                                                                // those, 25 are kept alongside the root and the 5
                                                                                                                                // existence-only views are dropped. The argument
                                                                                                                                // order must match the constructor exactly.
                                                                                                                                return new ActivityTaxiCompleteTripBinding(rootView, btnTaxiCompleteSubmit, edtTaxiCompleteTripNote, imgTaxiCompleteRlpCardBrand, imgTaxiCompleteRlpIcon, imgTaxiCompleteTripClose, imgTaxiCompleteTripDriverAvatar, layoutTaxiCompletePaymentMethodRlp, layoutTaxiCompleteRlpCardInfo, rtbTaxiCompleteTrip, spaceTaxiCompleteRlpLayout, tvPayDriverInstruction, tvTaxiCompletePaymentMethodCash, tvTaxiCompleteRlpCardNickname, tvTaxiCompleteTripAddNote, tvTaxiCompleteTripBookingFare, tvTaxiCompleteTripBookingFareAmount, tvTaxiCompleteTripDiscount, tvTaxiCompleteTripDiscountAmount, tvTaxiCompleteTripMeterFare, tvTaxiCompleteTripMeterFareAmount, tvTaxiCompleteTripRatingTitle, tvTaxiCompleteTripTollFare, tvTaxiCompleteTripTollFareAmount, tvTaxiCompleteTripTotalFareAmount, viewTaxiCompleteTripActionbarBorder);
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
        // Every failed null check ends here. The variable i names the view that was missing, and
        // getResourceName turns the integer ID into its full package:type/entry name, giving a
        // message such as "Missing required view with ID: <package>:id/rtbTaxiCompleteTrip".
        throw new NullPointerException("Missing required view with ID: ".concat(view.getResources().getResourceName(i)));
    }

    /**
     * Inflates with no parent and without attaching. The root's layout_ attributes therefore
     * become layout params only once the caller adds the view to a container, and getRoot on the
     * returned binding is that detached view.
     */
    public static ActivityTaxiCompleteTripBinding inflate(LayoutInflater layoutInflater) {
        // Any child missing from the freshly inflated layout surfaces here as the exception from
        // bind. A mismatch between this resource and the expected IDs therefore fails at inflation
        // time rather than later at first use.
        return bind(layoutInflater.inflate(R.layout.activity_taxi_complete_trip, null, false));
    }
}
