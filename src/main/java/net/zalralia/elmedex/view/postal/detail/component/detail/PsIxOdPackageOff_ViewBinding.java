/*
 * Connects PsIxOdPackageOff to its row view by filling its three text fields from required views,
 * with no click handlers; unbind nulls them and throws if run twice.
 */
package net.zalralia.elmedex.view.postal.detail.component.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class PsIxOdPackageOff_ViewBinding implements Unbinder {
  private PsIxOdPackageOff target;

  @UiThread
  public PsIxOdPackageOff_ViewBinding(PsIxOdPackageOff target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing or the view is not a TextView.
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtPackage1 = Utils.findRequiredViewAsType(source, R.id.txtPackage1, "field 'txtPackage1'", TextView.class);
    target.txtPackage2 = Utils.findRequiredViewAsType(source, R.id.txtPackage2, "field 'txtPackage2'", TextView.class);
  }

  @Override
  public void unbind() {
    PsIxOdPackageOff target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtPackage1 = null;
    target.txtPackage2 = null;
  }
}
