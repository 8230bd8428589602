/*
 * Binds the map fragment's views to its fields and sends taps on three of those views to the
 * fragment's single onClick. The constructor finds each view by id in the inflated layout, casts
 * it and assigns it to the matching fragment field. It wraps each click in a debouncing listener.
 * unbind nulls every field it set and detaches the three listeners. It must be called at most once
 * per binding; a second call throws IllegalStateException.
 */
package net.zalralia.elmedex.view.taxi.search.fragment;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageView;
import android.widget.LinearLayout;
import android.widget.ProgressBar;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class TxLocationMapFragment_ViewBinding implements Unbinder {
  private TxLocationMapFragment target;

  /**
   * Kept only so unbind can remove the click listener; the fragment holds the same view as
   * addressLayout.
   */
  private View viewAddressLayout;

  private View viewAddrWarnLayout;

  /**
   * The current-location icon has no fragment field, so this is the only reference the binding
   * keeps to it.
   */
  private View viewCurrentLocation;

  public TxLocationMapFragment_ViewBinding(final TxLocationMapFragment target, View source) {
    this.target = target;

    View view;
    // A missing id or a view of another class raises an exception; the quoted text names the field
    // in that message.
    target.pinImage = Utils.findRequiredViewAsType(source, R.id.tx_location_pin, "field 'pinImage'", ImageView.class);
    // The view is looked up once and then cast separately because it serves both as a field and as
    // a click source.
    view = Utils.findRequiredView(source, R.id.tx_location_address, "field 'addressLayout' and method 'onClick'");
    target.addressLayout = Utils.castView(view, R.id.tx_location_address, "field 'addressLayout'", FrameLayout.class);
    viewAddressLayout = view;
    // The debouncing listener drops a repeat tap that arrives before the first one has been
    // handled.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        // All three clickable views call this same method, so the fragment must tell them apart by
        // v.getId().
        target.onClick(v);
      }
    });
    target.progressBar = Utils.findRequiredViewAsType(source, R.id.map_progressBar, "field 'progressBar'", ProgressBar.class);
    target.addrNetworkWarnLayout = Utils.findRequiredViewAsType(source, R.id.map_networkWarning_layout, "field 'addrNetworkWarnLayout'", LinearLayout.class);
    view = Utils.findRequiredView(source, R.id.map_addressWarning_layout, "field 'addrWarnLayout' and method 'onClick'");
    target.addrWarnLayout = Utils.castView(view, R.id.map_addressWarning_layout, "field 'addrWarnLayout'", LinearLayout.class);
    viewAddrWarnLayout = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    target.addrDetailLayout = Utils.findRequiredViewAsType(source, R.id.map_addressDetail_layout, "field 'addrDetailLayout'", LinearLayout.class);
    target.addressDetail = Utils.findRequiredViewAsType(source, R.id.map_addressDetail_tv, "field 'addressDetail'", LmTextView.class);
    target.selectText = Utils.findRequiredViewAsType(source, R.id.map_selectLocation_tv, "field 'selectText'", LmTextView.class);
    // Only the click is wired here; no fragment field receives this view.
    view = Utils.findRequiredView(source, R.id.tx_location_current_img, "method 'onClick'");
    viewCurrentLocation = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TxLocationMapFragment target = this.target;
    // target doubles as the "still bound" flag, so a second unbind fails here instead of nulling
    // fields twice.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.pinImage = null;
    target.addressLayout = null;
    target.progressBar = null;
    target.addrNetworkWarnLayout = null;
    target.addrWarnLayout = null;
    target.addrDetailLayout = null;
    target.addressDetail = null;
    target.selectText = null;

    // Each listener captures the fragment. Clearing it stops a view that outlives the fragment
    // from keeping the fragment reachable.
    viewAddressLayout.setOnClickListener(null);
    viewAddressLayout = null;
    viewAddrWarnLayout.setOnClickListener(null);
    viewAddrWarnLayout = null;
    viewCurrentLocation.setOnClickListener(null);
    viewCurrentLocation = null;
  }
}
