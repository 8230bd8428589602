/*
 * Extends the shared order detail binding with the sender, recipient, memo and payment views of
 * the quick order layout. The base constructor binds the common views and click targets first, and
 * this constructor then looks up eleven more required views in the same layout. Unbind clears
 * these eleven fields and then calls the base unbind for the rest. A second call throws, because
 * this class's own target is already null.
 */
package net.zalralia.elmedex.fragments.order.details;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class QuickOrderDetailFragment_ViewBinding extends BaseOrderDetailFragment_ViewBinding {
  /**
   * Kept apart from the base class's target so each level clears its own reference.
   */
  private QuickOrderDetailFragment target;

  public QuickOrderDetailFragment_ViewBinding(QuickOrderDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    // All eleven lookups are required, so the quick layout must contain every one of these ids
    // with the listed view type.
    target.mFromNameTextView = Utils.findRequiredViewAsType(source, R.id.details_fromName_textView, "field 'mFromNameTextView'", LmTextView.class);
    target.mFromPhoneTextView = Utils.findRequiredViewAsType(source, R.id.details_fromPhone_textView, "field 'mFromPhoneTextView'", LmTextView.class);
    target.mFromAddrTextView = Utils.findRequiredViewAsType(source, R.id.details_fromAddr_textView, "field 'mFromAddrTextView'", LmTextView.class);
    target.mFromAddrDetailsTextView = Utils.findRequiredViewAsType(source, R.id.details_fromAddrDetails_textView, "field 'mFromAddrDetailsTextView'", LmTextView.class);
    target.mToNameTextView = Utils.findRequiredViewAsType(source, R.id.details_toName_textView, "field 'mToNameTextView'", LmTextView.class);
    target.mToPhoneTextView = Utils.findRequiredViewAsType(source, R.id.details_toPhone_textView, "field 'mToPhoneTextView'", LmTextView.class);
    target.mToAddrTextView = Utils.findRequiredViewAsType(source, R.id.details_toAddr_textView, "field 'mToAddrTextView'", LmTextView.class);
    target.mToAddrDetailsTextView = Utils.findRequiredViewAsType(source, R.id.details_toAddrDetails_textView, "field 'mToAddrDetailsTextView'", LmTextView.class);
    target.mMemoRootLinear = Utils.findRequiredViewAsType(source, R.id.details_memoRoot_linearLayout, "field 'mMemoRootLinear'", LinearLayout.class);
    target.mMemoDescTextView = Utils.findRequiredViewAsType(source, R.id.details_memoDesc_textView, "field 'mMemoDescTextView'", LmTextView.class);
    target.mPayTextView = Utils.findRequiredViewAsType(source, R.id.details_payOption_textView, "field 'mPayTextView'", LmTextView.class);
  }

  @Override
  public void unbind() {
    QuickOrderDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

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
    target.mPayTextView = null;

    // Base cleanup comes last, after this level's fields are released.
    super.unbind();
  }
}
