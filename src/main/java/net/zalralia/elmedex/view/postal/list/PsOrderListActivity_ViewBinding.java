/*
 * Connects PsOrderListActivity's annotated fields and click handlers to a view tree, and undoes
 * that in unbind. The constructor looks up the pager and the tab layout by id and routes the close
 * and search clicks to the activity's methods. It keeps the two clickable views so unbind can
 * remove their listeners. unbind works once; a second call throws.
 */
package net.zalralia.elmedex.view.postal.list;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.google.android.material.tabs.TabLayout;
import com.linecorp.linemanth.R;

public class PsOrderListActivity_ViewBinding implements Unbinder {
  private PsOrderListActivity target;

  private View btnCloseView;

  private View imgSearchView;

  public PsOrderListActivity_ViewBinding(final PsOrderListActivity target, View source) {
    this.target = target;

    View view;
    // A required lookup throws at bind time if the id is absent or the view has another type,
    // rather than leaving a null field.
    target.pager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'pager'", ViewPager.class);
    target.tabLayout = Utils.findRequiredViewAsType(source, R.id.tabLayout, "field 'tabLayout'", TabLayout.class);
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onBtnClose'");
    btnCloseView = view;
    // The debouncing listener drops a click that arrives right after another one, so a double tap
    // cannot call finish or open search twice.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onBtnClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSearch, "method 'onImgSearch'");
    imgSearchView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onImgSearch();
      }
    });
  }

  @Override
  public void unbind() {
    PsOrderListActivity target = this.target;
    // Clearing the target first makes a repeated unbind fail loudly instead of nulling fields
    // twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pager = null;
    target.tabLayout = null;

    // Removing the listeners lets the views stop referring to the activity through the anonymous
    // listeners.
    btnCloseView.setOnClickListener(null);
    btnCloseView = null;
    imgSearchView.setOnClickListener(null);
    imgSearchView = null;
  }
}
