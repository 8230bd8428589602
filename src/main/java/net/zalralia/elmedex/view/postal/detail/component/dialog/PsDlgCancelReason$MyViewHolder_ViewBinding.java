/*
 * Connects a reason row's radio button and label to PsDlgCancelReason.MyViewHolder, and wires
 * clicks on the radio and on the row body to onFrmBody, so tapping either one selects the row. The
 * two clicked views are kept so unbind can detach their listeners and clear the holder's fields.
 */
package net.zalralia.elmedex.view.postal.detail.component.dialog;

import android.view.View;
import android.widget.RadioButton;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.leanplum.fcm.R;

public class PsDlgCancelReason$MyViewHolder_ViewBinding implements Unbinder {
  private PsDlgCancelReason.MyViewHolder target;

  private View radioView;

  private View frmBodyView;

  public PsDlgCancelReason$MyViewHolder_ViewBinding(final PsDlgCancelReason.MyViewHolder target, View source) {
    this.target = target;

    View view;
    // The radio is both a bound field and a click target. Both click paths call the same handler,
    // so a tap on the button itself selects the row just as a tap on the body does.
    view = Utils.findRequiredView(source, R.id.radio, "field 'radio' and method 'onFrmBody'");
    target.radio = Utils.castView(view, R.id.radio, "field 'radio'", RadioButton.class);
    radioView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFrmBody();
      }
    });
    target.txt = Utils.findRequiredViewAsType(source, com.linecorp.linemanth.R.id.txt, "field 'txt'", TextView.class);
    view = Utils.findRequiredView(source, com.linecorp.linemanth.R.id.frmBody, "method 'onFrmBody'");
    frmBodyView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onFrmBody();
      }
    });
  }

  @Override
  public void unbind() {
    PsDlgCancelReason.MyViewHolder target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.radio = null;
    target.txt = null;

    radioView.setOnClickListener(null);
    radioView = null;
    frmBodyView.setOnClickListener(null);
    frmBodyView = null;
  }
}
