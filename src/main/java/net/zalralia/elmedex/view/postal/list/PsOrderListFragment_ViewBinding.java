/*
 * Connects PsOrderListFragment's refresh layout, list and empty-text fields to a view tree, and
 * clears them in unbind. Each lookup is required and typed, so a wrong layout fails at bind time.
 * unbind can run once per binding; a second call throws.
 */
package net.zalralia.elmedex.view.postal.list;

import android.view.View;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;
import androidx.swiperefreshlayout.widget.SwipeRefreshLayout;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class PsOrderListFragment_ViewBinding implements Unbinder {
  private PsOrderListFragment target;

  public PsOrderListFragment_ViewBinding(PsOrderListFragment target, View source) {
    this.target = target;

    target.refreshLayout = Utils.findRequiredViewAsType(source, R.id.refreshLayout, "field 'refreshLayout'", SwipeRefreshLayout.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.txtEmpty = Utils.findRequiredViewAsType(source, R.id.txtEmpty, "field 'txtEmpty'", TextView.class);
  }

  @Override
  public void unbind() {
    PsOrderListFragment target = this.target;
    // Clearing the target first makes a second unbind fail instead of silently nulling fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // These fields are null after onDestroyView until the next onCreateView binds them again.
    target.refreshLayout = null;
    target.recyclerView = null;
    target.txtEmpty = null;
  }
}
