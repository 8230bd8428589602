/*
 * Connects PsIxOdPackage to its row view. It fills the three text fields and the LmTextView amount
 * field, and sends debounced clicks on txtPackage2Copy to onTxtPackage2Copy. unbind clears the
 * fields and the listener, and throws on a second call.
 */
package net.zalralia.elmedex.view.postal.detail.component.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class PsIxOdPackage_ViewBinding implements Unbinder {
  private PsIxOdPackage target;

  private View viewTxtPackage2Copy;

  @UiThread
  public PsIxOdPackage_ViewBinding(final PsIxOdPackage target, View source) {
    this.target = target;

    View view;
    target.txtTitle = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'txtTitle'", TextView.class);
    target.txtPackage1 = Utils.findRequiredViewAsType(source, R.id.txtPackage1, "field 'txtPackage1'", TextView.class);
    target.txtPackage2 = Utils.findRequiredViewAsType(source, R.id.txtPackage2, "field 'txtPackage2'", TextView.class);
    // The amount view must be an LmTextView or the lookup throws.
    target.txtCodAmount = Utils.findRequiredViewAsType(source, R.id.txtCodAmount, "field 'txtCodAmount'", LmTextView.class);
    // The copy control has only a handler, so this binding holds the one reference used to remove
    // its listener.
    view = Utils.findRequiredView(source, R.id.txtPackage2Copy, "method 'onTxtPackage2Copy'");
    viewTxtPackage2Copy = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onTxtPackage2Copy();
      }
    });
  }

  @Override
  public void unbind() {
    PsIxOdPackage target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txtTitle = null;
    target.txtPackage1 = null;
    target.txtPackage2 = null;
    target.txtCodAmount = null;

    viewTxtPackage2Copy.setOnClickListener(null);
    viewTxtPackage2Copy = null;
  }
}
