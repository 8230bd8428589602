/*
 * Connects a RecentAddressAdapter.RecentViewHolder to the six text views of one inflated
 * recent-address row, and later clears them. The constructor finds each view by id in the source
 * view and assigns it to the holder's public field, failing if one is missing or of the wrong
 * type. unbind nulls those fields and can run only once per binding.
 */
package net.zalralia.elmedex.adapters.addresses;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class RecentAddressAdapter$RecentViewHolder_ViewBinding implements Unbinder {
  private RecentAddressAdapter.RecentViewHolder target;

  public RecentAddressAdapter$RecentViewHolder_ViewBinding(RecentAddressAdapter.RecentViewHolder target,
      View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.itemSearch_placeName_tv, "field 'titleTv'", LmTextView.class);
    target.recentTv = Utils.findRequiredViewAsType(source, R.id.itemSearch_recent_tv, "field 'recentTv'", LmTextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.itemSearch_address_tv, "field 'addressTv'", LmTextView.class);
    target.memoTv = Utils.findRequiredViewAsType(source, R.id.itemSearch_memo_tv, "field 'memoTv'", LmTextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.itemSearch_name_tv, "field 'nameTv'", LmTextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.itemSearch_phone_tv, "field 'phoneTv'", LmTextView.class);
  }

  @Override
  public void unbind() {
    RecentAddressAdapter.RecentViewHolder target = this.target;
    // The first unbind nulls target, so any later call ends here instead of clearing the fields
    // again.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.recentTv = null;
    target.addressTv = null;
    target.memoTv = null;
    target.nameTv = null;
    target.phoneTv = null;
  }
}
