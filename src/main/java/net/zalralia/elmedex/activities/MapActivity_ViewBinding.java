/*
 * Attaches a MapActivity to its layout. The constructor finds eight views by id, checks their
 * types and stores them on the activity, then sends clicks on the search field, the
 * current-location icon and the address window to MapActivity.onClick through debouncing
 * listeners. unbind clears those fields and removes the three listeners; it nulls the stored
 * target first, so it works once and then throws.
 */
package net.zalralia.elmedex.activities;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmAutoCompleteTextView;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class MapActivity_ViewBinding implements Unbinder {
  private MapActivity target;

  /**
   * Kept only so unbind can remove the listener. The location icon and address window have no
   * fields on the activity, so these references are the only ones held.
   */
  private View searchView;

  private View focusCurrentLocationView;

  private View addressWindowView;

  /**
   * Every lookup is required, so a layout missing any of these ids fails here, with the quoted
   * description in the error.
   */
  public MapActivity_ViewBinding(final MapActivity target, View source) {
    this.target = target;

    View view;
    target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.map_addressDetail_tv, "field 'mDetailTv'", TextView.class);
    target.mPinImg = Utils.findRequiredViewAsType(source, R.id.map_pinImg, "field 'mPinImg'", ImageView.class);
    target.mAddressDetailLayout = Utils.findRequiredView(source, R.id.map_addressDetail_layout, "field 'mAddressDetailLayout'");
    target.mAddressWarningLayout = Utils.findRequiredView(source, R.id.map_addressWarning_layout, "field 'mAddressWarningLayout'");
    target.mAddressWarningTextView = Utils.findRequiredViewAsType(source, R.id.map_warning_tv, "field 'mAddressWarningTextView'", LmTextView.class);
    target.mProgressLayout = Utils.findRequiredView(source, R.id.map_progressBar_layout, "field 'mProgressLayout'");
    // Looked up once as a plain View, then cast for the field and kept untyped for the listener,
    // so one view serves both roles.
    view = Utils.findRequiredView(source, R.id.common_search_autoCompleteView, "field 'mLmAutoCompleteTv' and method 'onClick'");
    target.mLmAutoCompleteTv = Utils.castView(view, R.id.common_search_autoCompleteView, "field 'mLmAutoCompleteTv'", LmAutoCompleteTextView.class);
    searchView = view;
    // The listener passes the clicked view on, and MapActivity.onClick switches on its id.
    // Debouncing drops a second tap that arrives before the main thread re-enables clicks.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLearnMoreBtn = Utils.findRequiredViewAsType(source, R.id.map_learnMore_tv, "field 'mLearnMoreBtn'", LmTextView.class);
    view = Utils.findRequiredView(source, R.id.map_focusCurrentLocation_img, "method 'onClick'");
    focusCurrentLocationView = view;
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
    MapActivity target = this.target;
    // A second call finds target already null and throws.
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

    // Removing the listeners drops the anonymous classes that capture the activity.
    searchView.setOnClickListener(null);
    searchView = null;
    focusCurrentLocationView.setOnClickListener(null);
    focusCurrentLocationView = null;
    addressWindowView.setOnClickListener(null);
    addressWindowView = null;
  }
}
