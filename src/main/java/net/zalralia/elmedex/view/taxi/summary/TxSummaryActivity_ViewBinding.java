/*
 * The one-argument constructor uses the window's decor view as the root. Each required lookup
 * throws when its view id is missing from that root. Clicks on the back image go through a
 * debouncing listener.
 */
package net.zalralia.elmedex.view.taxi.summary;

import android.view.View;

import androidx.core.widget.NestedScrollView;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

/**
 * Binds the summary's scroll view and list, and its back button to onClick; unbind may run only
 * once, and it clears both fields and the click.
 */
public class TxSummaryActivity_ViewBinding implements Unbinder {
  private TxSummaryActivity target;

  private View view_back;

  public TxSummaryActivity_ViewBinding(TxSummaryActivity target) {
    this(target, target.getWindow().getDecorView());
  }

  public TxSummaryActivity_ViewBinding(final TxSummaryActivity target, View source) {
    this.target = target;

    target.nestedScrollView = Utils.findRequiredViewAsType(source, R.id.tx_sm_nestedScrollView, "field 'nestedScrollView'", NestedScrollView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    view_back = Utils.findRequiredView(source, R.id.toolbar_back_image, "method 'onClick'");
    view_back.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    TxSummaryActivity target = this.target;
    // A second unbind throws instead of clearing again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // The target is cleared first, so the check above catches any later call.
    this.target = null;

    target.nestedScrollView = null;
    target.recyclerView = null;

    view_back.setOnClickListener(null);
    view_back = null;
  }
}
