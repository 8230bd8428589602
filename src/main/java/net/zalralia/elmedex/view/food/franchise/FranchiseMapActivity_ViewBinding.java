/*
 * Fills FranchiseMapActivity's view fields from the given layout root and routes clicks on three
 * views to its onClick. The constructor looks up each id with Utils.findRequired* calls, which
 * fail when a required view is missing or has the wrong type. unbind clears the fields and
 * listeners and may run only once.
 */
package net.zalralia.elmedex.view.food.franchise;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmAutoCompleteTextView;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class FranchiseMapActivity_ViewBinding implements Unbinder {
  private FranchiseMapActivity target;

  /**
   * The three clickable views are kept only so that unbind can remove their listeners.
   */
  private View searchView;

  private View focusLocationView;

  private View addressWindowView;

  public FranchiseMapActivity_ViewBinding(final FranchiseMapActivity target, View source) {
    this.target = target;

    View view;
    target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.map_addressDetail_tv, "field 'mDetailTv'", TextView.class);
    target.mPinImg = Utils.findRequiredViewAsType(source, R.id.map_pinImg, "field 'mPinImg'", ImageView.class);
    target.mAddressDetailLayout = Utils.findRequiredView(source, R.id.map_addressDetail_layout, "field 'mAddressDetailLayout'");
    target.mAddressWarningLayout = Utils.findRequiredView(source, R.id.map_addressWarning_layout, "field 'mAddressWarningLayout'");
    target.mAddressWarningTextView = Utils.findRequiredViewAsType(source, R.id.map_warning_tv, "field 'mAddressWarningTextView'", LmTextView.class);
    target.mProgressLayout = Utils.findRequiredView(source, R.id.map_progressBar_layout, "field 'mProgressLayout'");
    view = Utils.findRequiredView(source, R.id.common_search_autoCompleteView, "field 'mLmAutoCompleteTv' and method 'onClick'");
    target.mLmAutoCompleteTv = Utils.castView(view, R.id.common_search_autoCompleteView, "field 'mLmAutoCompleteTv'", LmAutoCompleteTextView.class);
    searchView = view;
    // DebouncingOnClickListener collapses rapid repeated clicks into a single onClick call.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLearnMoreBtn = Utils.findRequiredViewAsType(source, R.id.map_learnMore_tv, "field 'mLearnMoreBtn'", LmTextView.class);
    // Found only for its click; the activity has no field for this view.
    view = Utils.findRequiredView(source, R.id.map_focusCurrentLocation_img, "method 'onClick'");
    focusLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.map_addressWindow_layout, "method 'onClick'");
    addressWindowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    FranchiseMapActivity target = this.target;
    // A second unbind call throws, because target was already cleared by the first.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.mDetailTv = null;
    target.mPinImg = null;
    target.mAddressDetailLayout = null;
    target.mAddressWarningLayout = null;
    target.mAddressWarningTextView = null;
    target.mProgressLayout = null;
    target.mLmAutoCompleteTv = null;
    target.mLearnMoreBtn = null;

    // Listeners are removed so the views stop holding anonymous listeners that reference the
    // activity.
    searchView.setOnClickListener(null);
    searchView = null;
    focusLocationView.setOnClickListener(null);
    focusLocationView = null;
    addressWindowView.setOnClickListener(null);
    addressWindowView = null;
  }
}
