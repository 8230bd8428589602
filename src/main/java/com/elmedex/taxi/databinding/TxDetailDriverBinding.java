/*
 * Holds direct references to the views of the tx_detail_driver layout, which shows the driver
 * name, photo, licence number, rate and taxi colour. inflate builds the layout with no parent and
 * passes it to bind. bind checks each required child by id and either returns a filled binding or
 * throws an exception naming the first id it could not find. The root LinearLayout is stored
 * twice, as root and as infoLayout, so both fields refer to the same view.
 */
package com.elmedex.taxi.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;

import androidx.annotation.NonNull;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmTextView;

import androidx.viewbinding.ViewBinding;

public final class TxDetailDriverBinding implements ViewBinding {

  @NonNull
  public final LinearLayout root;

  @NonNull
  public final LinearLayout infoLayout;

  @NonNull
  public final LmTextView driverName;

  @NonNull
  public final ImageView driverPhoto;

  @NonNull
  public final LmTextView licenseNo;

  @NonNull
  public final LmTextView rate;

  @NonNull
  public final ImageView taxiColor;

  public TxDetailDriverBinding(@NonNull LinearLayout rootView, @NonNull LinearLayout infoLayout,
      @NonNull LmTextView driverName, @NonNull ImageView driverPhoto,
      @NonNull LmTextView licenseNo, @NonNull LmTextView rate, @NonNull ImageView taxiColor) {
    this.root = rootView;
    this.infoLayout = infoLayout;
    this.driverName = driverName;
    this.driverPhoto = driverPhoto;
    this.licenseNo = licenseNo;
    this.rate = rate;
    this.taxiColor = taxiColor;
  }

  @Override
  @NonNull
  public final View getRoot() {
    return root;
  }

  @NonNull
  public static TxDetailDriverBinding inflate(@NonNull LayoutInflater inflater) {
    // The null parent and false attachToRoot leave the new view outside any hierarchy, so the
    // caller must add getRoot() to a container itself.
    return bind(inflater.inflate(R.layout.tx_detail_driver, null, false));
  }

  @NonNull
  public static TxDetailDriverBinding bind(@NonNull View rootView) {
    int id;
    // Each failed lookup breaks out of this labeled block to the throw below. id always holds the
    // last id tried, so the error names the first absent view in lookup order. For example, if the
    // name view is found but the photo view is not, the message names tx_detail_driver_photo.
    missingId: {
      // This cast has no lookup and runs before any child is checked, so a root that is not a
      // LinearLayout fails with ClassCastException rather than the missing-view error.
      LinearLayout infoLayout = (LinearLayout) rootView;

      id = R.id.tx_detail_driver_name;
      // findChildViewById searches the root's children, not the root itself. If a child exists but
      // has a different type, the cast throws ClassCastException.
      LmTextView driverName = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (driverName == null) {
        break missingId;
      }

      id = R.id.tx_detail_driver_photo;
      ImageView driverPhoto = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (driverPhoto == null) {
        break missingId;
      }

      id = R.id.tx_detail_license_no;
      LmTextView licenseNo = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (licenseNo == null) {
        break missingId;
      }

      id = R.id.tx_detail_rate;
      LmTextView rate = (LmTextView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (rate == null) {
        break missingId;
      }

      id = R.id.tx_detail_taxi_color;
      ImageView taxiColor = (ImageView) androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
      if (taxiColor == null) {
        break missingId;
      }

      return new TxDetailDriverBinding((LinearLayout) rootView, infoLayout, driverName, driverPhoto,
          licenseNo, rate, taxiColor);
    }
    // getResourceName returns the full package:type/name form, so the message shows a readable id
    // name rather than a bare integer.
    String missingId = rootView.getResources().getResourceName(id);
    throw new NullPointerException("Missing required view with ID: ".concat(missingId));
  }
}
