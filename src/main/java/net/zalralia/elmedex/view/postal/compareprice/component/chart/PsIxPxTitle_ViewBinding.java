/*
 * Fills the title holder's txtTitle from the row view and sets it back to null on unbind.
 */
package net.zalralia.elmedex.view.postal.compareprice.component.chart;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class PsIxPxTitle_ViewBinding implements Unbinder {
  private PsIxPxTitle target;

  @UiThread
  public PsIxPxTitle_ViewBinding(PsIxPxTitle target, View source) {
    this.target = target;

    // Throws if txtTitle is missing or is not a TextView.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
  }

  @Override
  public void unbind() {
    PsIxPxTitle target = this.target;
    // A second unbind throws because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
  }
}
