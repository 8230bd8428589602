/*
 * Connects PsPackageDetailFragment to its inflated layout. The constructor looks up each required
 * view by id, stores it in the fragment's fields, and installs debounced click listeners that
 * forward to the fragment's handler methods. unbind reverses this: it nulls the fragment's view
 * fields and detaches every listener it set, and it may be called only once per binding.
 */
package net.zalralia.elmedex.view.postal.detail;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class PsPackageDetailFragment_ViewBinding implements Unbinder {
  /**
   * Cleared to null by unbind, so a second unbind sees null and throws.
   */
  private PsPackageDetailFragment target;

  /**
   * Views that carry listeners are kept here because unbind must remove each listener, and
   * btnClose has no matching field on the fragment to reach it through.
   */
  private View viewOpenGraph;

  private View viewCloseGraph;

  private View viewBtnShare;

  private View viewBtnClose;

  @UiThread
  public PsPackageDetailFragment_ViewBinding(final PsPackageDetailFragment target, View source) {
    this.target = target;

    View view;
    // findRequiredView throws if the id is absent from source, with the quoted description in the
    // message, so a layout missing any of these views fails at bind time rather than later.
    target.frmTop = Utils.findRequiredView(source, R.id.frmTop, "field 'frmTop'");
    target.frmHeader = Utils.findRequiredView(source, R.id.frmHeader, "field 'frmHeader'");
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    target.recyclerViewGraph = Utils.findRequiredViewAsType(source, R.id.recyclerViewGraph, "field 'recyclerViewGraph'", RecyclerView.class);
    target.frmExpand = Utils.findRequiredView(source, R.id.frmExpand, "field 'frmExpand'");
    view = Utils.findRequiredView(source, R.id.openGraph, "field 'openGraph' and method 'onOpenGraph'");
    // openGraph is both stored as an ImageView and made clickable, so castView throws if the view
    // is of another type.
    target.openGraph = Utils.castView(view, R.id.openGraph, "field 'openGraph'", ImageView.class);
    viewOpenGraph = view;
    // The debouncing listener drops clicks that arrive in quick succession, so a handler like
    // onOpenGraph does not run twice for one quick double tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onOpenGraph();
      }
    });
    view = Utils.findRequiredView(source, R.id.closeGraph, "field 'closeGraph' and method 'onCloseGraph'");
    target.closeGraph = view;
    viewCloseGraph = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onCloseGraph();
      }
    });
    target.txtHeaderTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderTitle, "field 'txtHeaderTitle'", TextView.class);
    target.txtHeaderSubTitle = Utils.findRequiredViewAsType(source, R.id.txtHeaderSubTitle, "field 'txtHeaderSubTitle'", TextView.class);
    view = Utils.findRequiredView(source, R.id.btnShare, "field 'btnShare' and method 'onBtnShare'");
    target.btnShare = view;
    viewBtnShare = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnShare();
      }
    });
    // btnClose is looked up only for its click handler, so no fragment field is set.
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onBtnClose'");
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClose();
      }
    });
  }

  @Override
  public void unbind() {
    PsPackageDetailFragment target = this.target;
    // Guards against a second unbind, when the fields below would already be null.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.frmTop = null;
    target.frmHeader = null;
    target.recyclerView = null;
    target.recyclerViewGraph = null;
    target.frmExpand = null;
    target.openGraph = null;
    target.closeGraph = null;
    target.txtHeaderTitle = null;
    target.txtHeaderSubTitle = null;
    target.btnShare = null;

    // The anonymous listeners capture the fragment, so removing them stops the views from keeping
    // it reachable after unbinding.
    viewOpenGraph.setOnClickListener(null);
    viewOpenGraph = null;
    viewCloseGraph.setOnClickListener(null);
    viewCloseGraph = null;
    viewBtnShare.setOnClickListener(null);
    viewBtnShare = null;
    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
  }
}
