/*
 * Connects PsIxCiSection to its inflated row by finding the view with id textView, typed as
 * LmTextView, and assigning it to the holder; unbind later nulls both that field and the link to
 * the holder.
 */
package net.zalralia.elmedex.view.postal.courierinfo.component;

import android.view.View;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class PsIxCiSection_ViewBinding implements Unbinder {
  private PsIxCiSection target;

  @UiThread
  public PsIxCiSection_ViewBinding(PsIxCiSection target, View source) {
    this.target = target;

    // Throws if the layout has no view with this id, instead of leaving the field null.
    target.textView = Utils.findRequiredViewAsType(source, R.id.textView, "field 'textView'", LmTextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    PsIxCiSection target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.textView = null;
  }
}
