/*
 * Binds the confirm holder's viewContent field to the content LinearLayout found in the given root
 * view, and unbind sets that field back to null so the holder stops referencing the layout.
 */
package net.zalralia.elmedex.view.postal.neworder.component.inputcell;

import android.view.View;
import android.widget.LinearLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.leanplum.fcm.R;

public class PsIxMoConfirm_ViewBinding implements Unbinder {
  private PsIxMoConfirm target;

  public PsIxMoConfirm_ViewBinding(PsIxMoConfirm target, View source) {
    this.target = target;

    target.viewContent = Utils.findRequiredViewAsType(source, R.id.content, "field 'viewContent'", LinearLayout.class);
  }

  @Override
  public void unbind() {
    PsIxMoConfirm target = this.target;
    // target is null only after an earlier unbind, so a second call throws here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.viewContent = null;
  }
}
