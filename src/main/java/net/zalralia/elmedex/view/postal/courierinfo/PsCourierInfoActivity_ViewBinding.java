/*
 * Binds the pager and tab views of PsCourierInfoActivity into its fields and wires the close
 * button so that a debounced click calls onBtnClose. unbind nulls those fields, removes the
 * listener and drops its own references. It can run only once and throws on a second call.
 */
package net.zalralia.elmedex.view.postal.courierinfo;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.linecorp.linemanth.R;

public class PsCourierInfoActivity_ViewBinding implements Unbinder {
  private PsCourierInfoActivity target;

  private View btnCloseView;

  public PsCourierInfoActivity_ViewBinding(final PsCourierInfoActivity target, View source) {
    this.target = target;

    View view;
    // Throws if the view is missing or is not a ViewPager, naming the field in the message.
    target.pager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'pager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onBtnClose'");
    btnCloseView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onBtnClose();
      }
    });
  }

  @Override
  public void unbind() {
    // Copies target into a local so this.target can be cleared first while the activity's fields
    // are still reset.
    PsCourierInfoActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabLayout = null;

    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
  }
}
