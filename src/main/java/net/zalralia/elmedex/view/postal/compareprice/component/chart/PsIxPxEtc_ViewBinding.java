/*
 * Fills txt1 of a PsIxPxEtc holder from the given view and sets it back to null on unbind.
 */
package net.zalralia.elmedex.view.postal.compareprice.component.chart;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class PsIxPxEtc_ViewBinding implements Unbinder {
  private PsIxPxEtc target;

  @UiThread
  public PsIxPxEtc_ViewBinding(PsIxPxEtc target, View source) {
    this.target = target;

    // Throws if the view has no txt1 or it is not a TextView.
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
  }

  @Override
  public void unbind() {
    PsIxPxEtc target = this.target;
    // Target is cleared on the first call, so unbind works only once.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt1 = null;
  }
}
