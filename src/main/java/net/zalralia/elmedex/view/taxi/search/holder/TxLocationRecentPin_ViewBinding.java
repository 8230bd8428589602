/*
 * Routes taps on the recent-pin row to the holder's onClick through a debouncing listener. unbind
 * removes the listener and drops the view. A second unbind call throws IllegalStateException.
 */
package net.zalralia.elmedex.view.taxi.search.holder;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;

public class TxLocationRecentPin_ViewBinding implements Unbinder {
  private TxLocationRecentPin target;

  /**
   * The only view kept, so its listener can be detached in unbind.
   */
  private View viewRecentPin;

  public TxLocationRecentPin_ViewBinding(final TxLocationRecentPin target, View source) {
    this.target = target;

    View view;
    view = Utils.findRequiredView(source, R.id.location_recent_pin, "method 'onClick'");
    viewRecentPin = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TxLocationRecentPin target = this.target;
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    // The listener captures the holder, so clearing it stops the view from keeping the holder
    // reachable.
    viewRecentPin.setOnClickListener(null);
    viewRecentPin = null;
  }
}
