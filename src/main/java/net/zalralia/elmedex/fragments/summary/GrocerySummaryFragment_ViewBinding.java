/*
 * Binds the grocery summary layout to GrocerySummaryFragment by assigning each required view to a
 * field of the fragment and sending clicks on seven views to the fragment's single onClick(View),
 * which picks its action by view id. The constructor must call the base binding first. unbind()
 * undoes everything in reverse: it drops the target, nulls the fragment fields, detaches every
 * listener and finally lets the base class clear its own bindings. A second unbind() call throws.
 */
package net.zalralia.elmedex.fragments.summary;

import android.view.View;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmEditText;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class GrocerySummaryFragment_ViewBinding extends BaseSummaryFragment_ViewBinding {
  /**
   * Set in the constructor and nulled by unbind(), so a null target means the bindings are already
   * cleared.
   */
  private GrocerySummaryFragment target;

  /**
   * Each click-source view is kept here only so that unbind() can remove its listener.
   */
  private View viewCouponEditText;

  private View viewResetButton;

  private View viewApplyReset;

  private View viewCouponApplyButton;

  private View viewCouponBook;

  private View viewQuotePriceLabel;

  private View viewQuotePolicy;

  public GrocerySummaryFragment_ViewBinding(final GrocerySummaryFragment target, View source) {
    // The base binding runs first, so base fields are already set before this class assigns its
    // own.
    super(target, source);

    this.target = target;

    // ButterKnife's findRequiredViewAsType throws if the id is missing from source or the view has
    // another type; the quoted text names the field in that error message.
    target.mGroceryNameTextView = Utils.findRequiredViewAsType(source, R.id.summary_groceryName_textView, "field 'mGroceryNameTextView'", LmTextView.class);
    target.mGroceryMenuRootLinearLayout = Utils.findRequiredViewAsType(source, R.id.summary_groceryMenuRoot_linearLayout, "field 'mGroceryMenuRootLinearLayout'", LinearLayout.class);
    target.mToNameTextView = Utils.findRequiredViewAsType(source, R.id.summary_toName_textView, "field 'mToNameTextView'", LmTextView.class);
    target.mToPhoneTextView = Utils.findRequiredViewAsType(source, R.id.summary_toPhone_textView, "field 'mToPhoneTextView'", LmTextView.class);
    target.mToAddrTextView = Utils.findRequiredViewAsType(source, R.id.summary_toAddr_textView, "field 'mToAddrTextView'", LmTextView.class);
    target.mToAddrDetailsTextView = Utils.findRequiredViewAsType(source, R.id.summary_toAddrDetails_textView, "field 'mToAddrDetailsTextView'", LmTextView.class);
    target.mQuoteDistanceTextView = Utils.findRequiredViewAsType(source, R.id.summary_quoteDistance_textView, "field 'mQuoteDistanceTextView'", LmTextView.class);
    target.mQuoteTimeTextView = Utils.findRequiredViewAsType(source, R.id.summary_quoteTime_textView, "field 'mQuoteTimeTextView'", LmTextView.class);
    target.mQuotePriceTextView = Utils.findRequiredViewAsType(source, R.id.summary_quotePrice_textView, "field 'mQuotePriceTextView'", LmTextView.class);
    target.mDistanceProgressBar = Utils.findRequiredViewAsType(source, R.id.summary_quoteDistance_progressBar, "field 'mDistanceProgressBar'", ProgressBar.class);
    target.mTimeProgressBar = Utils.findRequiredViewAsType(source, R.id.summary_quoteTime_progressBar, "field 'mTimeProgressBar'", ProgressBar.class);
    target.mPriceProgressBar = Utils.findRequiredViewAsType(source, R.id.summary_quotePrice_progressBar, "field 'mPriceProgressBar'", ProgressBar.class);
    // The coupon edit text is both a field and a click source, so it is looked up once as a plain
    // View, cast for the field, and the same instance gets the listener.
    View view = Utils.findRequiredView(source, R.id.summary_order_LmEditText_edit_text, "field 'mCouponEditText' and method 'onClick'");
    target.mCouponEditText = Utils.castView(view, R.id.summary_order_LmEditText_edit_text, "field 'mCouponEditText'", LmEditText.class);
    viewCouponEditText = view;
    // DebouncingOnClickListener suppresses rapid repeated clicks, and doClick forwards the clicked
    // view so the fragment's onClick can branch on its id.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    // The remaining click sources have no fragment field; only this binding holds them, for
    // detaching later.
    view = Utils.findRequiredView(source, R.id.summary_quotePriceLabel_layout, "method 'onClick'");
    viewQuotePriceLabel = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.summary_quotePolicy_textView, "method 'onClick'");
    viewQuotePolicy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.summary_order_ImageView_reset_button, "method 'onClick'");
    viewResetButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.summary_order_LmTextView_apply_reset, "method 'onClick'");
    viewApplyReset = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.summary_order_LinearLayout_coupon_apply_btn, "method 'onClick'");
    viewCouponApplyButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
    view = Utils.findRequiredView(source, R.id.summary_order_RelativeLayout_coupon_book, "method 'onClick'");
    viewCouponBook = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    GrocerySummaryFragment target = this.target;
    // Guards against a second unbind(), which would otherwise dereference views that were already
    // nulled.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Cleared before the field work, so the cleared state is recorded even if a later step throws.
    this.target = null;

    target.mGroceryNameTextView = null;
    target.mGroceryMenuRootLinearLayout = null;
    target.mToNameTextView = null;
    target.mToPhoneTextView = null;
    target.mToAddrTextView = null;
    target.mToAddrDetailsTextView = null;
    target.mQuoteDistanceTextView = null;
    target.mQuoteTimeTextView = null;
    target.mQuotePriceTextView = null;
    target.mDistanceProgressBar = null;
    target.mTimeProgressBar = null;
    target.mPriceProgressBar = null;
    target.mCouponEditText = null;

    // Removing each listener drops the anonymous listener's reference to the fragment, so the
    // views no longer call into it.
    viewCouponEditText.setOnClickListener(null);
    viewCouponEditText = null;
    viewQuotePriceLabel.setOnClickListener(null);
    viewQuotePriceLabel = null;
    viewQuotePolicy.setOnClickListener(null);
    viewQuotePolicy = null;
    viewResetButton.setOnClickListener(null);
    viewResetButton = null;
    viewApplyReset.setOnClickListener(null);
    viewApplyReset = null;
    viewCouponApplyButton.setOnClickListener(null);
    viewCouponApplyButton = null;
    viewCouponBook.setOnClickListener(null);
    viewCouponBook = null;

    // The base class is unbound last, after this class has released its own fields and listeners.
    super.unbind();
  }
}
