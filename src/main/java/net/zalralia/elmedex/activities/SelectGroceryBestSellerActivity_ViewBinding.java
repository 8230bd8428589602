/*
 * Binds SelectGroceryBestSellerActivity's views with ButterKnife. The constructor looks up the two
 * text views and the RecyclerView by id, assigns them to the activity's fields, and attaches a
 * debouncing click listener that forwards the done view's clicks to onClick. unbind clears all of
 * these, and calling it a second time throws.
 */
package net.zalralia.elmedex.activities;

import android.view.View;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class SelectGroceryBestSellerActivity_ViewBinding implements Unbinder {
  private SelectGroceryBestSellerActivity target;

  /**
   * Kept so unbind can detach the listener it attached.
   */
  private View doneButtonView;

  public SelectGroceryBestSellerActivity_ViewBinding(final SelectGroceryBestSellerActivity target,
      View source) {
    this.target = target;

    View view;
    target.mLabelItemTexView = Utils.findRequiredViewAsType(source, R.id.bestSeller_itemLbl_textView, "field 'mLabelItemTexView'", LmTextView.class);
    target.mNumberTexView = Utils.findRequiredViewAsType(source, R.id.bestSeller_itemNumber_textView, "field 'mNumberTexView'", LmTextView.class);
    target.mRecyclerView = Utils.findRequiredViewAsType(source, R.id.bestSeller_list_recyclerView, "field 'mRecyclerView'", RecyclerView.class);
    view = Utils.findRequiredView(source, R.id.bestSeller_done_textView, "method 'onClick'");
    doneButtonView = view;
    // ButterKnife's DebouncingOnClickListener drops repeated clicks that arrive together, so the
    // selection is not confirmed twice from one tap.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View clicked) {
        target.onClick(clicked);
      }
    });
  }

  @Override
  public void unbind() {
    SelectGroceryBestSellerActivity target = this.target;
    // target is set to null first, which makes any later unbind call fail here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mLabelItemTexView = null;
    target.mNumberTexView = null;
    target.mRecyclerView = null;

    doneButtonView.setOnClickListener(null);
    doneButtonView = null;
  }
}
