/*
 * Binds RecentMemoActivity's mRecyclerView to the required RecyclerView in the source view, and
 * clears it again on unbind.
 */
package net.zalralia.elmedex.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class RecentMemoActivity_ViewBinding implements Unbinder {
  private RecentMemoActivity target;

  public RecentMemoActivity_ViewBinding(RecentMemoActivity target, View source) {
    this.target = target;

    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.recent_memo_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
  }

  @Override
  public void unbind() {
    RecentMemoActivity target = this.target;
    // A second unbind call finds target already null and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mRecyclerView = null;
  }
}
