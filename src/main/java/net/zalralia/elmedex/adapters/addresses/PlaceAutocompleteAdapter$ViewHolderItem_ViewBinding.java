/*
 * Connects a PlaceAutocompleteAdapter.ViewHolderItem to the five text views of one inflated row,
 * and later clears them. The constructor looks up each view by id in the source view and assigns
 * it to the matching holder field, failing if a view is missing or is not an LmTextView. unbind
 * nulls those same fields.
 */
package net.zalralia.elmedex.adapters.addresses;

import android.view.View;

import butterknife.Unbinder;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

public class PlaceAutocompleteAdapter$ViewHolderItem_ViewBinding implements Unbinder {
  private PlaceAutocompleteAdapter.ViewHolderItem target;

  public PlaceAutocompleteAdapter$ViewHolderItem_ViewBinding(
      PlaceAutocompleteAdapter.ViewHolderItem target, View source) {
    this.target = target;

    target.titleTv = Utils.findRequiredViewAsType(source, R.id.itemSearch_placeName_tv, "field 'titleTv'", LmTextView.class);
    target.recentTv = Utils.findRequiredViewAsType(source, R.id.itemSearch_recent_tv, "field 'recentTv'", LmTextView.class);
    target.addressTv = Utils.findRequiredViewAsType(source, R.id.itemSearch_address_tv, "field 'addressTv'", LmTextView.class);
    target.nameTv = Utils.findRequiredViewAsType(source, R.id.itemSearch_name_tv, "field 'nameTv'", LmTextView.class);
    target.phoneTv = Utils.findRequiredViewAsType(source, R.id.itemSearch_phone_tv, "field 'phoneTv'", LmTextView.class);
  }

  @Override
  public void unbind() {
    PlaceAutocompleteAdapter.ViewHolderItem target = this.target;
    // target was set to null by the first unbind, so a second call on the same binding is rejected
    // here.
    if (target == null) throw new IllegalStateException("Bindings already cleared.");
    this.target = null;

    target.titleTv = null;
    target.recentTv = null;
    target.addressTv = null;
    target.nameTv = null;
    target.phoneTv = null;
  }
}
