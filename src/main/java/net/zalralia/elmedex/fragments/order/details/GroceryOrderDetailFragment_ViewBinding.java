/*
 * Adds the grocery-specific views to the shared order detail binding. The base constructor binds
 * the common views first, then this one looks up the shop name, item container and recipient views
 * in the same layout. Unbind clears these fields and then hands over to the base unbind for the
 * common views and listeners. This class keeps its own reference to the fragment, so a repeated
 * unbind is caught here before the base is reached.
 */
package net.zalralia.elmedex.fragments.order.details;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class GroceryOrderDetailFragment_ViewBinding extends BaseOrderDetailFragment_ViewBinding {
  /**
   * Typed reference for the grocery fields, held apart from the base class's own target.
   */
  private GroceryOrderDetailFragment target;

  public GroceryOrderDetailFragment_ViewBinding(GroceryOrderDetailFragment target, View source) {
    super(target, source);

    this.target = target;

    target.mGroceryNameTextView = Utils.findRequiredViewAsType(source, R.id.details_groceryName_textView, "field 'mGroceryNameTextView'", LmTextView.class);
    target.mGroceryMenuRootLinearLayout = Utils.findRequiredViewAsType(source, R.id.details_groceryMenuRoot_linearLayout, "field 'mGroceryMenuRootLinearLayout'", LinearLayout.class);
    target.mToNameTextView = Utils.findRequiredViewAsType(source, R.id.details_toName_textView, "field 'mToNameTextView'", LmTextView.class);
    target.mToPhoneTextView = Utils.findRequiredViewAsType(source, R.id.details_toPhone_textView, "field 'mToPhoneTextView'", LmTextView.class);
    target.mToAddrTextView = Utils.findRequiredViewAsType(source, R.id.details_toAddr_textView, "field 'mToAddrTextView'", LmTextView.class);
    target.mToAddrDetailsTextView = Utils.findRequiredViewAsType(source, R.id.details_toAddrDetails_textView, "field 'mToAddrDetailsTextView'", LmTextView.class);
  }

  @Override
  public void unbind() {
    GroceryOrderDetailFragment target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mGroceryNameTextView = null;
    target.mGroceryMenuRootLinearLayout = null;
    target.mToNameTextView = null;
    target.mToPhoneTextView = null;
    target.mToAddrTextView = null;
    target.mToAddrDetailsTextView = null;

    // Called last so the shared fields and click listeners are also released.
    super.unbind();
  }
}
