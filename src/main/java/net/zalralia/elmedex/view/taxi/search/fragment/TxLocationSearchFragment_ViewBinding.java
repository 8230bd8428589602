/*
 * Binds the search fragment's four views by id onto its fields. unbind nulls them again and throws
 * if the binding was already cleared. None of these views take clicks, so the binding holds no
 * view references of its own.
 */
package net.zalralia.elmedex.view.taxi.search.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ListView;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class TxLocationSearchFragment_ViewBinding implements Unbinder {
  private TxLocationSearchFragment target;

  public TxLocationSearchFragment_ViewBinding(TxLocationSearchFragment target, View source) {
    this.target = target;

    // Each lookup throws if the id is missing from the layout or the view is not of the given
    // class. The quoted text names the field in that error.
    target.recyclerView = Utils.findRequiredViewAsType(source, R.id.tx_location_search_recycler_view, "field 'recyclerView'", RecyclerView.class);
    target.autoCompleteList = Utils.findRequiredViewAsType(source, R.id.tx_location_search_list_view, "field 'autoCompleteList'", ListView.class);
    target.frameLayoutSearchListContainer = Utils.findRequiredViewAsType(source, R.id.framelayout_ic_search_list_container, "field 'frameLayoutSearchListContainer'", FrameLayout.class);
    target.relativeLayoutResultNotFound = Utils.findRequiredViewAsType(source, R.id.relativelayout_ic_search_no_result_found, "field 'relativeLayoutResultNotFound'", RelativeLayout.class);
  }

  @Override
  public void unbind() {
    TxLocationSearchFragment target = this.target;
    // A cleared target marks the binding as already released, so a repeated unbind fails fast.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.recyclerView = null;
    target.autoCompleteList = null;
    target.frameLayoutSearchListContainer = null;
    target.relativeLayoutResultNotFound = null;
  }
}
