/*
 * Looks up txt1 and txt2 in a PsIxPxContent1 row view, assigns them to the holder and clears them
 * again on unbind.
 */
package net.zalralia.elmedex.view.postal.compareprice.component.chart;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class PsIxPxContent1_ViewBinding implements Unbinder {
  private PsIxPxContent1 target;

  @UiThread
  public PsIxPxContent1_ViewBinding(PsIxPxContent1 target, View source) {
    this.target = target;

    // Both lookups throw if the layout lacks the id or holds a view that is not a TextView.
    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", TextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", TextView.class);
  }

  @Override
  public void unbind() {
    PsIxPxContent1 target = this.target;
    // Target is nulled on the first unbind, so calling it twice throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt1 = null;
    target.txt2 = null;
  }
}
