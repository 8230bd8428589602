/*
 * Binds FromToActivity's next button to its field and click method, and undoes that on unbind. The
 * constructor finds the required view by id, casts it into mNextButton and routes debounced clicks
 * to handleNextButton. unbind clears the target, field and listener before the base binding is
 * released.
 */
package net.zalralia.elmedex.activities;

import android.view.View;

import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmButton;

public class FromToActivity_ViewBinding extends BaseAppBarCenterActivity_ViewBinding {
  private FromToActivity target;

  private View viewNextButton;

  public FromToActivity_ViewBinding(final FromToActivity target, View source) {
    super(target, source);

    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.fromTo_next_button, "field 'mNextButton' and method 'handleNextButton'");
    target.mNextButton = Utils.castView(view, R.id.fromTo_next_button, "field 'mNextButton'", LmButton.class);
    viewNextButton = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clickedView) {
        target.handleNextButton();
      }
    });
  }

  @Override
  public void unbind() {
    FromToActivity target = this.target;
    // target doubles as the bound flag, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mNextButton = null;

    viewNextButton.setOnClickListener(null);
    viewNextButton = null;

    super.unbind();
  }
}
