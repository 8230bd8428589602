/*
 * Fills DebugActivity's recyclerView field from the layout, failing with IllegalStateException if
 * the id is missing or the view is not a RecyclerView, and clears it again on unbind, which may
 * run only once.
 */
package net.zalralia.elmedex.view.debug;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public final class DebugActivity_ViewBinding implements Unbinder {
  private DebugActivity target;

  public DebugActivity_ViewBinding(DebugActivity target, View source) {
    this.target = target;

    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    DebugActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
  }
}
