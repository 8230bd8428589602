/*
 * Connects PsPackageListFragment to its layout. The constructor fills its title and recyclerView
 * fields and wires debounced clicks on btnClose and imgSearch to onBtnClose and onImgSearch.
 * unbind nulls those fields, removes both listeners, and throws if called a second time.
 */
package net.zalralia.elmedex.view.postal.detail;

import android.view.View;
import android.widget.TextView;

import androidx.annotation.UiThread;
import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class PsPackageListFragment_ViewBinding implements Unbinder {
  private PsPackageListFragment target;

  private View viewBtnClose;

  private View viewImgSearch;

  @UiThread
  public PsPackageListFragment_ViewBinding(final PsPackageListFragment target, View source) {
    this.target = target;

    View view;
    target.title = Utils.findRequiredViewAsType(source, R.id.txtTitle, "field 'title'", TextView.class);
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.recyclerView, "field 'recyclerView'", RecyclerView.class);
    // btnClose and imgSearch are looked up only for their handlers, so no fragment field receives
    // them; they are kept here so unbind can detach their listeners.
    view = Utils.findRequiredView(source, R.id.btnClose, "method 'onBtnClose'");
    viewBtnClose = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onBtnClose();
      }
    });
    view = Utils.findRequiredView(source, R.id.imgSearch, "method 'onImgSearch'");
    viewImgSearch = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onImgSearch();
      }
    });
  }

  @Override
  public void unbind() {
    PsPackageListFragment target = this.target;
    // A binding can be cleared only once, because target is null after the first unbind.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.title = null;
    target.recyclerView = null;

    viewBtnClose.setOnClickListener(null);
    viewBtnClose = null;
    viewImgSearch.setOnClickListener(null);
    viewImgSearch = null;
  }
}
