/*
 * Connects a BaseOrderDetailFragment to its inflated layout. The constructor looks up each
 * required view by id, stores it in the fragment's fields and sends taps on five views to the
 * fragment's onClick. Later, unbind clears those fields and listeners. The constructor needs the
 * layout to exist already, and unbind may run only once per binding, because a second call finds
 * no target and throws. Subclass bindings call this constructor first and this unbind last, so the
 * shared header, quote, rating and cancel views are wired for each order type that extends it.
 */
package net.zalralia.elmedex.fragments.order.details;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.RelativeLayout;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmButton;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class BaseOrderDetailFragment_ViewBinding implements Unbinder {
  /**
   * The fragment being bound. Unbind sets it to null, and that null is how a repeated unbind is
   * detected.
   */
  private BaseOrderDetailFragment target;

  /**
   * Each of the five view fields declared here keeps a clickable view only so unbind can detach
   * its listener later; the fragment itself has no field for three of them.
   */
  private View rateServiceRootView;

  private View callCsView;

  private View quotePricePolicyView;

  private View quoteDetailPriceView;

  private View quoteCancelOrderView;

  public BaseOrderDetailFragment_ViewBinding(final BaseOrderDetailFragment target, View source) {
    this.target = target;

    View view;
    // Each required lookup throws an exception naming the field when the id is missing from the
    // layout or the view has another type, so a layout lacking any of these ids cannot be bound at
    // all.
    target.mOrderNoTextView = Utils.findRequiredViewAsType(source, R.id.details_orderNo_textView, "field 'mOrderNoTextView'", LmTextView.class);
    target.mHeaderFromTextView = Utils.findRequiredViewAsType(source, R.id.details_headerFrom_textView, "field 'mHeaderFromTextView'", LmTextView.class);
    target.mHeaderToTextView = Utils.findRequiredViewAsType(source, R.id.details_headerTo_textView, "field 'mHeaderToTextView'", LmTextView.class);
    // Found without a type check because the target field is a plain View.
    target.mQuateTimeLayout = Utils.findRequiredView(source, R.id.details_quoteTime_linearLayout, "field 'mQuateTimeLayout'");
    target.mQuoteDistanceTextView = Utils.findRequiredViewAsType(source, R.id.details_quoteDistance_textView, "field 'mQuoteDistanceTextView'", LmTextView.class);
    target.mQuoteDistanceContainer = Utils.findRequiredViewAsType(source, R.id.details_quote_distance_container, "field 'mQuoteDistanceContainer'", LinearLayout.class);
    target.mQuoteTimeTextView = Utils.findRequiredViewAsType(source, R.id.details_quoteTime_textView, "field 'mQuoteTimeTextView'", LmTextView.class);
    target.mQuotePriceTextView = Utils.findRequiredViewAsType(source, R.id.details_quotePrice_textView, "field 'mQuotePriceTextView'", LmTextView.class);
    // This view is both a field and a click source, so it is found once, then cast to its field
    // type and also kept here for unbind.
    view = Utils.findRequiredView(source, R.id.details_quoteCancelOrder_textView, "field 'mQuoteCancelOrderTextView' and method 'onClick'");
    target.mQuoteCancelOrderTextView = Utils.castView(view, R.id.details_quoteCancelOrder_textView, "field 'mQuoteCancelOrderTextView'", LmTextView.class);
    quoteCancelOrderView = view;
    // Debouncing drops repeat taps that arrive before the previous one has been handled. Every
    // clickable view forwards to the same onClick, with the tapped view as its argument.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mQuateCouponLayout = Utils.findRequiredView(source, R.id.details_quoteCoupon_linearLayout, "field 'mQuateCouponLayout'");
    target.mQuateCouponTextView = Utils.findRequiredViewAsType(source, R.id.details_quoteCoupon_textView, "field 'mQuateCouponTextView'", LmTextView.class);
    target.mRateRootLayout = Utils.findRequiredViewAsType(source, R.id.details_rateRoot_relativeLayout, "field 'mRateRootLayout'", RelativeLayout.class);
    view = Utils.findRequiredView(source, R.id.details_rateServiceRoot_linearLayout, "field 'mRateServiceRoot' and method 'onClick'");
    target.mRateServiceRoot = Utils.castView(view, R.id.details_rateServiceRoot_linearLayout, "field 'mRateServiceRoot'", LinearLayout.class);
    rateServiceRootView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mRatedLabelTextView = Utils.findRequiredViewAsType(source, R.id.details_ratedLabel_textView, "field 'mRatedLabelTextView'", LmTextView.class);
    target.mCanceledRootLayout = Utils.findRequiredViewAsType(source, R.id.details_canceledRoot_relativeLayout, "field 'mCanceledRootLayout'", RelativeLayout.class);
    target.mCanceledTextView = Utils.findRequiredViewAsType(source, R.id.details_canceledLabel_textView, "field 'mCanceledTextView'", LmTextView.class);
    target.mCanceledReasonTextView = Utils.findRequiredViewAsType(source, R.id.details_canceledReason_textView, "field 'mCanceledReasonTextView'", LmTextView.class);
    target.mFindManRootLayout = Utils.findRequiredViewAsType(source, R.id.findMan_root_relativeLayout, "field 'mFindManRootLayout'", RelativeLayout.class);
    target.mFindManButton = Utils.findRequiredViewAsType(source, R.id.findMan_button, "field 'mFindManButton'", LmButton.class);
    // Taps only: the fragment gets no field for this view, nor for the two bound after it.
    view = Utils.findRequiredView(source, R.id.details_callCs_textView, "method 'onClick'");
    callCsView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_quotePricePolicy_textView, "method 'onClick'");
    quotePricePolicyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.details_quoteDetailPrice_textView, "method 'onClick'");
    quoteDetailPriceView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    BaseOrderDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the fields so this binding stops holding the fragment, and any later unbind
    // fails at the check above.
    this.target = null;

    target.mOrderNoTextView = null;
    target.mHeaderFromTextView = null;
    target.mHeaderToTextView = null;
    target.mQuateTimeLayout = null;
    target.mQuoteDistanceTextView = null;
    target.mQuoteDistanceContainer = null;
    target.mQuoteTimeTextView = null;
    target.mQuotePriceTextView = null;
    target.mQuoteCancelOrderTextView = null;
    target.mQuateCouponLayout = null;
    target.mQuateCouponTextView = null;
    target.mRateRootLayout = null;
    target.mRateServiceRoot = null;
    target.mRatedLabelTextView = null;
    target.mCanceledRootLayout = null;
    target.mCanceledTextView = null;
    target.mCanceledReasonTextView = null;
    target.mFindManRootLayout = null;
    target.mFindManButton = null;

    // The anonymous listeners capture the fragment, so removing them stops these views from
    // holding a path back to it.
    quoteCancelOrderView.setOnClickListener(null);
    quoteCancelOrderView = null;
    rateServiceRootView.setOnClickListener(null);
    rateServiceRootView = null;
    callCsView.setOnClickListener(null);
    callCsView = null;
    quotePricePolicyView.setOnClickListener(null);
    quotePricePolicyView = null;
    quoteDetailPriceView.setOnClickListener(null);
    quoteDetailPriceView = null;
  }
}
