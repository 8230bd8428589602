/*
 * Attaches PsIxCiTitle's four view fields to its layout by id: the two text views and the image
 * view are looked up with a type check, and the divider as a plain View. unbind gives those
 * references up by nulling them and the stored holder.
 */
package net.zalralia.elmedex.view.postal.courierinfo.component;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.facebook.drawee.view.SimpleDraweeView;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class PsIxCiTitle_ViewBinding implements Unbinder {
  private PsIxCiTitle target;

  @UiThread
  public PsIxCiTitle_ViewBinding(PsIxCiTitle target, View source) {
    this.target = target;

    target.txt1 = Utils.findRequiredViewAsType(source, R.id.txt1, "field 'txt1'", LmTextView.class);
    target.txt2 = Utils.findRequiredViewAsType(source, R.id.txt2, "field 'txt2'", LmTextView.class);
    target.imgView = Utils.findRequiredViewAsType(source, R.id.imgView, "field 'imgView'", SimpleDraweeView.class);
    // No typed lookup is needed here because the field is declared as a plain View.
    target.divider = Utils.findRequiredView(source, R.id.view_divider, "field 'divider'");
  }

  @Override
  @CallSuper
  public void unbind() {
    PsIxCiTitle target = this.target;
    // Clearing target before nulling the fields makes a repeated unbind throw instead of passing
    // silently.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.txt1 = null;
    target.txt2 = null;
    target.imgView = null;
    target.divider = null;
  }
}
