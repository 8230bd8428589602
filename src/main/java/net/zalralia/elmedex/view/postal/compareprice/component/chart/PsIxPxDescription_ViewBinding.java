/*
 * Fills the description holder's txt1 from the row view and sets it back to null on unbind.
 */
package net.zalralia.elmedex.view.postal.compareprice.component.chart;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class PsIxPxDescription_ViewBinding implements Unbinder {
  private PsIxPxDescription target;

  @UiThread
  public PsIxPxDescription_ViewBinding(PsIxPxDescription target, View source) {
    this.target = target;

    // Throws at bind time if txt1 is missing or is not a TextView.
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
  }

  @Override
  public void unbind() {
    PsIxPxDescription target = this.target;
    // A second unbind throws, because target is already null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt1 = null;
  }
}
