/*
 * Connects the quick summary layout to a QuickSummaryFragment. The constructor looks up twenty-one
 * views by resource id and stores them in the fragment's fields. It then attaches debounced click
 * listeners to seven views, and all seven forward to the fragment's single onClick. The base
 * summary binding runs first, so its own views are bound before these. The clicked views are kept
 * in this object only so unbind can detach their listeners later; unbind clears this class's
 * fields and listeners, then hands over to the base class, and a second unbind fails.
 */
package net.zalralia.elmedex.fragments.summary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;
import android.widget.RadioButton;
import android.widget.RadioGroup;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmEditText;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class QuickSummaryFragment_ViewBinding extends BaseSummaryFragment_ViewBinding {
    /**
     * Non-null from construction until unbind; unbind treats a null value as proof that the
     * bindings were already cleared.
     */
    private net.zalralia.elmedex.fragments.summary.QuickSummaryFragment target;
    /**
     * These hold views that receive click listeners (the coupon edit text also fills a fragment
     * field), so that unbind can set each listener back to null.
     */
    private View couponEditTextView;
    private View quotePriceLabelView;
    private View quotePolicyView;
    private View resetButtonView;
    private View applyResetView;
    private View couponApplyView;
    private View couponBookView;

    public QuickSummaryFragment_ViewBinding(final net.zalralia.elmedex.fragments.summary.QuickSummaryFragment target, View source) {
        // Must run before the lookups below so the base class binds the fields it owns against the
        // same source view.
        super(target, source);
        this.target = target;

        View view;
        // Each findRequiredViewAsType call fails with the quoted field description if the id is
        // absent from source or the view is not of the given class, so a layout mismatch surfaces
        // at bind time rather than as a later null.
        target.mPayOptionsRadioGroup = Utils.findRequiredViewAsType(source, R.id.pay_options_radioGroup, "field 'mPayOptionsRadioGroup'", RadioGroup.class);
        target.mPayFromRadioButton = Utils.findRequiredViewAsType(source, R.id.pay_from_radioButton, "field 'mPayFromRadioButton'", RadioButton.class);
        target.mPayToRadioButton = Utils.findRequiredViewAsType(source, R.id.pay_to_radioButton, "field 'mPayToRadioButton'", RadioButton.class);
        target.mFromNameTextView = Utils.findRequiredViewAsType(source, R.id.summary_fromName_textView, "field 'mFromNameTextView'", LmTextView.class);
        target.mFromPhoneTextView = Utils.findRequiredViewAsType(source, R.id.summary_fromPhone_textView, "field 'mFromPhoneTextView'", LmTextView.class);
        target.mFromAddrTextView = Utils.findRequiredViewAsType(source, R.id.summary_fromAddr_textView, "field 'mFromAddrTextView'", LmTextView.class);
        target.mFromAddrDetailsTextView = Utils.findRequiredViewAsType(source, R.id.summary_fromAddrDetails_textView, "field 'mFromAddrDetailsTextView'", LmTextView.class);
        target.mToNameTextView = Utils.findRequiredViewAsType(source, R.id.summary_toName_textView, "field 'mToNameTextView'", LmTextView.class);
        target.mToPhoneTextView = Utils.findRequiredViewAsType(source, R.id.summary_toPhone_textView, "field 'mToPhoneTextView'", LmTextView.class);
        target.mToAddrTextView = Utils.findRequiredViewAsType(source, R.id.summary_toAddr_textView, "field 'mToAddrTextView'", LmTextView.class);
        target.mToAddrDetailsTextView = Utils.findRequiredViewAsType(source, R.id.summary_toAddrDetails_textView, "field 'mToAddrDetailsTextView'", LmTextView.class);
        target.mMemoRootLinear = Utils.findRequiredViewAsType(source, R.id.summary_memoRoot_linearLayout, "field 'mMemoRootLinear'", LinearLayout.class);
        target.mMemoDescTextView = Utils.findRequiredViewAsType(source, R.id.summary_memoDesc_textView, "field 'mMemoDescTextView'", LmTextView.class);
        target.mRoundTripRootLinear = Utils.findRequiredViewAsType(source, R.id.summary_roundTripRoot_linearLayout, "field 'mRoundTripRootLinear'", LinearLayout.class);
        target.mQuoteDistanceTextView = Utils.findRequiredViewAsType(source, R.id.summary_quoteDistance_textView, "field 'mQuoteDistanceTextView'", LmTextView.class);
        target.mQuoteTimeTextView = Utils.findRequiredViewAsType(source, R.id.summary_quoteTime_textView, "field 'mQuoteTimeTextView'", LmTextView.class);
        target.mQuotePriceTextView = Utils.findRequiredViewAsType(source, R.id.summary_quotePrice_textView, "field 'mQuotePriceTextView'", LmTextView.class);
        target.mDistanceProgressBar = Utils.findRequiredViewAsType(source, R.id.summary_quoteDistance_progressBar, "field 'mDistanceProgressBar'", ProgressBar.class);
        target.mTimeProgressBar = Utils.findRequiredViewAsType(source, R.id.summary_quoteTime_progressBar, "field 'mTimeProgressBar'", ProgressBar.class);
        target.mPriceProgressBar = Utils.findRequiredViewAsType(source, R.id.summary_quotePrice_progressBar, "field 'mPriceProgressBar'", ProgressBar.class);
        // The coupon edit text is both a fragment field and a click target, so it is looked up
        // once as a plain View, cast for the field, and that same instance gets the listener; the
        // description names both uses for the failure message.
        view = Utils.findRequiredView(source, R.id.summary_order_LmEditText_edit_text, "field 'mCouponEditText' and method 'onClick'");
        target.mCouponEditText = Utils.castView(view, R.id.summary_order_LmEditText_edit_text, "field 'mCouponEditText'", LmEditText.class);
        this.couponEditTextView = view;
        // The debouncing listener suppresses rapid repeat clicks and passes the clicked view to
        // the fragment's onClick, which must tell the seven sources apart by the view itself, for
        // example by its id.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        // From here on the views exist only as click sources and are never written to the
        // fragment, so these fields are this class's only handle on them.
        view = Utils.findRequiredView(source, R.id.summary_quotePriceLabel_layout, "method 'onClick'");
        this.quotePriceLabelView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.summary_quotePolicy_textView, "method 'onClick'");
        this.quotePolicyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.summary_order_ImageView_reset_button, "method 'onClick'");
        this.resetButtonView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.summary_order_LmTextView_apply_reset, "method 'onClick'");
        this.applyResetView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.summary_order_LinearLayout_coupon_apply_btn, "method 'onClick'");
        this.couponApplyView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
        view = Utils.findRequiredView(source, R.id.summary_order_RelativeLayout_coupon_book, "method 'onClick'");
        this.couponBookView = view;
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View p0) {
                target.onClick(p0);
            }
        });
    }

    @Override
    public void unbind() {
        // Reads target into a local before clearing this.target, so the fragment's fields can
        // still be nulled afterwards; a null target means unbind already ran once.
        QuickSummaryFragment target = this.target;
        if (target == null)
            throw new IllegalStateException("Bindings already cleared.");
        this.target = null;
        // Nulling every bound field keeps the fragment from holding views of a layout that is
        // being torn down.
        target.mPayOptionsRadioGroup = null;
        target.mPayFromRadioButton = null;
        target.mPayToRadioButton = null;
        target.mFromNameTextView = null;
        target.mFromPhoneTextView = null;
        target.mFromAddrTextView = null;
        target.mFromAddrDetailsTextView = null;
        target.mToNameTextView = null;
        target.mToPhoneTextView = null;
        target.mToAddrTextView = null;
        target.mToAddrDetailsTextView = null;
        target.mMemoRootLinear = null;
        target.mMemoDescTextView = null;
        target.mRoundTripRootLinear = null;
        target.mQuoteDistanceTextView = null;
        target.mQuoteTimeTextView = null;
        target.mQuotePriceTextView = null;
        target.mDistanceProgressBar = null;
        target.mTimeProgressBar = null;
        target.mPriceProgressBar = null;
        target.mCouponEditText = null;
        // Each listener captures the fragment, so removing it drops the link from the view back to
        // the fragment; the view field is cleared right after.
        this.couponEditTextView.setOnClickListener(null);
        this.couponEditTextView = null;
        this.quotePriceLabelView.setOnClickListener(null);
        this.quotePriceLabelView = null;
        this.quotePolicyView.setOnClickListener(null);
        this.quotePolicyView = null;
        this.resetButtonView.setOnClickListener(null);
        this.resetButtonView = null;
        this.applyResetView.setOnClickListener(null);
        this.applyResetView = null;
        this.couponApplyView.setOnClickListener(null);
        this.couponApplyView = null;
        this.couponBookView.setOnClickListener(null);
        this.couponBookView = null;
        // The base class is unbound last, mirroring the constructor where it was bound first.
        super.unbind();
    }
}
