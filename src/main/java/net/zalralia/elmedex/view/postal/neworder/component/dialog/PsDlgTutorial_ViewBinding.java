/*
 * Connects PsDlgTutorial to its inflated body. The pager and indicator go into its fields, and
 * taps on txtSkip and btnConfirm call onTxtSkip and onBtnConfirm through debouncing listeners.
 * unbind clears the fields and detaches both click listeners, and throws if called a second time.
 */
package net.zalralia.elmedex.view.postal.neworder.component.dialog;

import android.view.View;

import androidx.viewpager.widget.ViewPager;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.indicators.CirclePageIndicator;

public class PsDlgTutorial_ViewBinding implements Unbinder {
  private PsDlgTutorial target;

  private View viewTxtSkip;

  private View viewBtnConfirm;

  public PsDlgTutorial_ViewBinding(final PsDlgTutorial target, View source) {
    this.target = target;

    View view;
    target.viewPager = Utils.findRequiredViewAsType(source, R.id.viewPager, "field 'viewPager'", ViewPager.class);
    target.circlePageIndicator = Utils.findRequiredViewAsType(source, R.id.circlePageIndicator, "field 'circlePageIndicator'", CirclePageIndicator.class);
    // txtSkip is bound only for its click and has no field in the dialog, so the view is kept in
    // viewTxtSkip for unbind.
    view = Utils.findRequiredView(source, R.id.txtSkip, "method 'onTxtSkip'");
    viewTxtSkip = view;
    // DebouncingOnClickListener ignores further clicks until the current one has been handled, so
    // a quick double tap calls dismiss once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTxtSkip();
      }
    });
    // Like txtSkip, btnConfirm is looked up only for its click and kept for unbind.
    view = Utils.findRequiredView(source, R.id.btnConfirm, "method 'onBtnConfirm'");
    viewBtnConfirm = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnConfirm();
      }
    });
  }

  @Override
  public void unbind() {
    PsDlgTutorial target = this.target;
    // target is nulled first, so a second unbind throws instead of clearing twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewPager = null;
    target.circlePageIndicator = null;

    // Removing both listeners stops the views from calling into the old target.
    viewTxtSkip.setOnClickListener(null);
    viewTxtSkip = null;
    viewBtnConfirm.setOnClickListener(null);
    viewBtnConfirm = null;
  }
}
