/*
 * Binds a recent-memo row holder to its layout: the constructor finds the title and date text
 * views in the row and assigns them to the holder, failing if either is missing. unbind later
 * clears both fields and the holder reference.
 */
package net.zalralia.elmedex.adapters;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.CallSuper;
import androidx.annotation.UiThread;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class RecentMemoAdapter$RecentViewHolder_ViewBinding implements Unbinder {
  private RecentMemoAdapter.RecentViewHolder target;

  @UiThread
  public RecentMemoAdapter$RecentViewHolder_ViewBinding(RecentMemoAdapter.RecentViewHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.item_recentMemoTitle_textView, "field 'titleTv'", TextView.class);
    target.dateTv = Utils.findRequiredViewAsType(source, R.id.item_recentMemoDate_textView, "field 'dateTv'", TextView.class);
  }

  @Override
  @CallSuper
  public void unbind() {
    RecentMemoAdapter.RecentViewHolder target = this.target;
    // A second unbind finds the target already nulled and throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.dateTv = null;
  }
}
