/*
 * Connects the map screen's views to MapLegacyActivity fields and routes clicks on three views to
 * the activity's onClick. Most fields are optional and become null when the layout lacks their id,
 * so the activity must check them before use. The search box, the current-location button and the
 * address window are required, and the constructor throws if one is missing. The three clickable
 * views are kept here so unbind can remove their listeners after clearing the fields.
 */
package net.zalralia.elmedex.view.maplegacy;

import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmAutoCompleteTextView;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public final class MapLegacyActivity_ViewBinding implements Unbinder {
  private MapLegacyActivity target;

  /**
   * The views that get listeners are kept here because two of them have no matching field on the
   * target.
   */
  private View autoCompleteView;

  private View focusCurrentLocationView;

  private View addressWindowView;

  public MapLegacyActivity_ViewBinding(final MapLegacyActivity target,
      View source) {
    this.target = target;

    View view;
    // The optional lookups return null when the id is not in the layout and do not throw; the type
    // is checked only when the view exists.
    target.mDetailTv = Utils.findOptionalViewAsType(source, R.id.map_addressDetail_tv, "field 'mDetailTv'", TextView.class);
    target.mPinImg = Utils.findOptionalViewAsType(source, R.id.map_pinImg, "field 'mPinImg'", ImageView.class);
    // A plain findViewById behaves the same way and leaves the field null when the id is absent.
    target.mAddressDetailLayout = source.findViewById(R.id.map_addressDetail_layout);
    target.mAddressWarningLayout = source.findViewById(R.id.map_addressWarning_layout);
    target.mAddressWarningTextView = Utils.findOptionalViewAsType(source, R.id.map_warning_tv, "field 'mAddressWarningTextView'", LmTextView.class);
    target.mProgressLayout = source.findViewById(R.id.map_progressBar_layout);
    // This view must exist because it takes a click listener. It is then cast to the custom
    // auto-complete type and also stored as a field.
    view = Utils.findRequiredView(source, R.id.common_search_autoCompleteView, "method 'onClick'");
    target.mLmAutoCompleteTv = Utils.castView(view, R.id.common_search_autoCompleteView, "field 'mLmAutoCompleteTv'", LmAutoCompleteTextView.class);
    autoCompleteView = view;
    // All three listeners call the same onClick; the activity tells them apart by the view passed
    // in, and repeated taps are debounced.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.mLearnMoreBtn = Utils.findOptionalViewAsType(source, R.id.map_learnMore_tv, "field 'mLearnMoreBtn'", LmTextView.class);
    // Only a listener is attached here; no field on the activity receives this view.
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
    MapLegacyActivity target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    // Clearing target first means a second unbind fails at the check above.
    this.target = null;

    target.mDetailTv = null;
    target.mPinImg = null;
    target.mAddressDetailLayout = null;
    target.mAddressWarningLayout = null;
    target.mAddressWarningTextView = null;
    target.mProgressLayout = null;
    target.mLmAutoCompleteTv = null;
    target.mLearnMoreBtn = null;

    // Listeners are removed from the stored views, so no click reaches the activity after unbind.
    autoCompleteView.setOnClickListener(null);
    autoCompleteView = null;
    focusCurrentLocationView.setOnClickListener(null);
    focusCurrentLocationView = null;
    addressWindowView.setOnClickListener(null);
    addressWindowView = null;
  }
}
