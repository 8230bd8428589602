/*
 * Connects the activity's view fields and button clicks to its inflated layout, and later releases
 * them. The constructor looks up each view in source, stores it in the activity's fields, and
 * routes the retry, home and cancel buttons to the activity's single onClick. unbind reverses each
 * step and may run only once per binding.
 */
package net.zalralia.elmedex.view.taxi.connecting;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.airbnb.lottie.LottieAnimationView;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class TxConnectingActivity_ViewBinding implements Unbinder {
  private TxConnectingActivity target;

  private View retryButtonView;

  private View homeButtonView;

  private View cancelButtonView;

  /**
   * ButterKnife's Utils lookups throw when an id is missing or has the wrong type, and the quoted
   * text names the field or method in the message.
   */
  public TxConnectingActivity_ViewBinding(final TxConnectingActivity target, View source) {
    this.target = target;

    View view;
    target.titleText = Utils.findRequiredViewAsType(source, R.id.tx_cn_title, "field 'titleText'", LmTextView.class);
    target.summaryText = Utils.findRequiredViewAsType(source, R.id.tx_cn_summary, "field 'summaryText'", LmTextView.class);
    target.pickupAddr = Utils.findRequiredViewAsType(source, R.id.tx_cn_pick_up_addr, "field 'pickupAddr'", LmTextView.class);
    target.destinationAddr = Utils.findRequiredViewAsType(source, R.id.tx_cn_destination_addr, "field 'destinationAddr'", LmTextView.class);
    target.animView = Utils.findRequiredViewAsType(source, R.id.tx_connection_anim, "field 'animView'", LottieAnimationView.class);
    target.loopAnimView = Utils.findRequiredViewAsType(source, R.id.tx_connection_loop_anim, "field 'loopAnimView'", LottieAnimationView.class);
    view = Utils.findRequiredView(source, R.id.tx_cn_retry_btn, "field 'retryButton' and method 'onClick'");
    target.retryButton = Utils.castView(view, R.id.tx_cn_retry_btn, "field 'retryButton'", LmTextView.class);
    retryButtonView = view;
    // The debouncing listener drops rapid repeat clicks, so a quick double tap reaches onClick
    // once.
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    // Home and cancel have no field, so only the view is kept, for unbind to detach its listener.
    view = Utils.findRequiredView(source, R.id.tx_cn_home_btn, "method 'onClick'");
    homeButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
    view = Utils.findRequiredView(source, R.id.tx_cn_cancel_btn, "method 'onClick'");
    cancelButtonView = view;
    view.setOnClickListener(new DebouncingOnClickListener() {
      @Override
      public void doClick(View v) {
        target.onClick(v);
      }
    });
  }

  @Override
  public void unbind() {
    TxConnectingActivity target = this.target;
    // The target is cleared on the first call, so a second unbind throws.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleText = null;
    target.summaryText = null;
    target.pickupAddr = null;
    target.destinationAddr = null;
    target.animView = null;
    target.loopAnimView = null;
    target.retryButton = null;

    // Listeners are removed so the views no longer reference the activity through their click
    // handlers.
    retryButtonView.setOnClickListener(null);
    retryButtonView = null;
    homeButtonView.setOnClickListener(null);
    homeButtonView = null;
    cancelButtonView.setOnClickListener(null);
    cancelButtonView = null;
  }
}
