/*
 * Finds the next button by id in the source view, failing with an exception naming the field if it
 * is missing or not an LmButton. unbind clears the button and may run only once before it throws.
 */
package net.zalralia.elmedex.fragments.fromto.viewholders;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmButton;

public class NextHolder_ViewBinding implements Unbinder {
  private NextHolder target;

  public NextHolder_ViewBinding(NextHolder target, View source) {
    this.target = target;

    target.nextButton = Utils.findRequiredViewAsType(source, R.id.next_button, "field 'nextButton'", LmButton.class);
  }

  @Override
  public void unbind() {
    NextHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.nextButton = null;
  }
}
