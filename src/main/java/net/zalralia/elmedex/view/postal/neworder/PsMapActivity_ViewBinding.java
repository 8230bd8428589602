/*
 * Binds the views of PsMapActivity's layout into its fields and routes clicks on the search box,
 * the current-location button and the address window to the activity's single onClick(View)
 * method, which tells them apart by view id. Every lookup happens in the constructor, so each id
 * must exist in the layout or the lookup throws. The three clickable views are kept here so that
 * unbind, which may run only once, can remove their listeners.
 */
package net.zalralia.elmedex.view.postal.neworder;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmAutoCompleteTextView;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class PsMapActivity_ViewBinding implements Unbinder {
  private PsMapActivity target;

  private View autoCompleteView;
  private View focusLocationView;
  private View addressWindowView;

  public PsMapActivity_ViewBinding(PsMapActivity target, View source) {
    this.target = target;

    target.mDetailTv = Utils.findRequiredViewAsType(source, R.id.map_addressDetail_tv, "field 'mDetailTv'", TextView.class);
    target.mPinImg = Utils.findRequiredViewAsType(source, R.id.map_pinImg, "field 'mPinImg'", ImageView.class);
    target.mAddressDetailLayout = Utils.findRequiredView(source, R.id.map_addressDetail_layout, "field 'mAddressDetailLayout'");
    target.mAddressWarningLayout = Utils.findRequiredView(source, R.id.map_addressWarning_layout, "field 'mAddressWarningLayout'");
    target.mAddressWarningTextView = Utils.findRequiredViewAsType(source, R.id.map_warning_tv, "field 'mAddressWarningTextView'", LmTextView.class);
    target.mProgressLayout = Utils.findRequiredView(source, R.id.map_progressBar_layout, "field 'mProgressLayout'");

    View view;
    // The search box is both a bound field and a click source, so one lookup serves both, and the
    // cast checks that it is an LmAutoCompleteTextView.
    view = Utils.findRequiredView(source, R.id.common_search_autoCompleteView, "field 'mLmAutoCompleteTv' and method 'onClick'");
    target.mLmAutoCompleteTv = Utils.castView(view, R.id.common_search_autoCompleteView, "field 'mLmAutoCompleteTv'", LmAutoCompleteTextView.class);
    autoCompleteView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        // Passes the clicked view through so that onClick can switch on its id.
        target.onClick(p0);
      }
    });

    // The learn-more link is bound only as a field and gets no listener here; the activity only
    // toggles its visibility.
    target.mLearnMoreBtn = Utils.findRequiredViewAsType(source, R.id.map_learnMore_tv, "field 'mLearnMoreBtn'", LmTextView.class);

    view = Utils.findRequiredView(source, R.id.map_focusCurrentLocation_img, "method 'onClick'");
    focusLocationView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });

    view = Utils.findRequiredView(source, R.id.map_addressWindow_layout, "method 'onClick'");
    addressWindowView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View p0) {
        target.onClick(p0);
      }
    });
  }

  @Override
  public void unbind() {
    PsMapActivity target = this.target;
    // Reading the target into a local and nulling the field makes a second unbind throw instead of
    // clearing twice.
    if (target == null) {
      throw new IllegalStateException("Bindings already cleared.");
    }
    this.target = null;

    target.mDetailTv = null;
    target.mPinImg = null;
    target.mAddressDetailLayout = null;
    target.mAddressWarningLayout = null;
    target.mAddressWarningTextView = null;
    target.mProgressLayout = null;
    target.mLmAutoCompleteTv = null;
    target.mLearnMoreBtn = null;

    // Detaching each listener releases the reference to the activity that the anonymous listener
    // captured.
    autoCompleteView.setOnClickListener(null);
    autoCompleteView = null;
    focusLocationView.setOnClickListener(null);
    focusLocationView = null;
    addressWindowView.setOnClickListener(null);
    addressWindowView = null;
  }
}
