/*
 * Binds the title text and row click of one customer-service category cell. The constructor
 * assigns the title view into the holder and routes row clicks to the holder's onClick; unbind
 * clears both and throws if called twice.
 */
package net.zalralia.elmedex.fragments.cs;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class CsServiceSelectDialog$CsServiceViewHolder_ViewBinding implements Unbinder {
  private CsServiceSelectDialog.CsServiceViewHolder target;

  private View serviceLayout;

  public CsServiceSelectDialog$CsServiceViewHolder_ViewBinding(final CsServiceSelectDialog.CsServiceViewHolder target,
      View source) {
    this.target = target;

    View view;
    // Throws if the cell layout lacks this id or the view is not an LmTextView.
    target.message = Utils.findRequiredViewAsType(source, R.id.cs_service_title, "field 'message'", LmTextView.class);
    // The row layout is kept only so that its click listener can be removed in unbind.
    view = Utils.findRequiredView(source, R.id.cs_service_layout, "method 'onClick'");
    serviceLayout = view;
    // Rapid repeated taps on the row are debounced into one onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    CsServiceSelectDialog.CsServiceViewHolder target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.message = null;

    // Dropping the listener releases the listener's reference to the holder.
    serviceLayout.setOnClickListener(null);
    serviceLayout = null;
  }
}
