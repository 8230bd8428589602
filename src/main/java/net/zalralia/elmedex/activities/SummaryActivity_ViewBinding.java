/*
 * Adds SummaryActivity's find-man button to the bindings of the base app bar activity. super binds
 * the base views first; then the button is looked up once, cast to LmButton for the field and
 * given a debouncing listener that calls handleNextButton. unbind clears this class's field and
 * listener before handing over to super.unbind.
 */
package net.zalralia.elmedex.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmButton;

public class SummaryActivity_ViewBinding extends BaseAppBarCenterActivity_ViewBinding {
  /**
   * Kept apart from the base binding's own reference so this class can clear SummaryActivity's
   * fields.
   */
  private SummaryActivity target;

  private View findManButtonView;

  public SummaryActivity_ViewBinding(final SummaryActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    // One lookup serves both the field and the click listener.
    view = Utils.findRequiredView(source, R.id.summary_findMan_button, "field 'mFindManButton' and method 'handleNextButton'");
    target.mFindManButton = Utils.castView(view, R.id.summary_findMan_button, "field 'mFindManButton'", LmButton.class);
    findManButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.handleNextButton(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SummaryActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mFindManButton = null;

    findManButtonView.setOnClickListener(null);
    findManButtonView = null;

    // The base bindings are cleared last, after this class's part.
    super.unbind();
  }
}
