/*
 * Describes one map marker, with coordinates held as strings, title, address, place id, an
 * animation flag and one or more icon values, and can travel between Android components as a
 * Parcelable. writeToParcel and the Parcel constructor form a matched pair, and CREATOR uses that
 * constructor to rebuild instances.
 */
package com.elmedex.linemanshared.data.model.api;

import android.os.Parcel;
import android.os.Parcelable;

public class MarkerData implements Parcelable {

  private int icon;
  private String latitude;
  private String longitude;
  private String title;
  private String address;
  private String placeId;
  private boolean isAnimation;
  private int[] icons;
  /**
   * Required by the Parcelable contract; the platform uses it to rebuild instances and arrays.
   */
  public static final Creator<MarkerData> CREATOR = new Creator<MarkerData>() {
    @Override public MarkerData createFromParcel(Parcel in) {
      return new MarkerData(in);
    }

    @Override public MarkerData[] newArray(int size) {
      return new MarkerData[size];
    }
  };

  public MarkerData() {
  }


  @Override public int describeContents() {
    return 0;
  }

  public String getAddress() {
    return address;
  }

  public int getIcon() {
    return icon;
  }

  public int[] getIcons() {
    return icons;
  }

  public String getLatitude() {
    return latitude;
  }

  public String getLongitude() {
    return longitude;
  }

  public String getPlaceId() {
    return placeId;
  }

  public String getTitle() {
    return title;
  }

  public boolean isAnimation() {
    return isAnimation;
  }

  public void setAddress(String address) {
    this.address = address;
  }

  public void setIcon(int icon) {
    this.icon = icon;
  }

  public void setIcons(int[] icons) {
    this.icons = icons;
  }

  public void setIsAnimation(boolean animation) {
    isAnimation = animation;
  }

  public void setLatitude(String latitude) {
    this.latitude = latitude;
  }

  public void setLongitude(String longitude) {
    this.longitude = longitude;
  }

  public void setPlaceId(String placeId) {
    this.placeId = placeId;
  }

  public void setTitle(String title) {
    this.title = title;
  }

  /**
   * Fields are written in a fixed order that the Parcel constructor must read back identically;
   * adding a field means changing both in the same position.
   */
  @Override public void writeToParcel(Parcel dest, int flags) {
    dest.writeInt(this.icon);
    dest.writeString(this.latitude);
    dest.writeString(this.longitude);
    dest.writeString(this.title);
    dest.writeString(this.address);
    dest.writeString(this.placeId);
    // Parcel has no boolean writer here, so the flag travels as byte 1 or 0.
    dest.writeByte((byte) (this.isAnimation ? 1 : 0));
    // writeIntArray also accepts null, and createIntArray then returns null, so a missing icons
    // array stays null.
    dest.writeIntArray(this.icons);
  }

  /**
   * Reads in the same order that writeToParcel wrote; any mismatch shifts every later field.
   */
  public MarkerData(Parcel in) {
    this.icon = in.readInt();
    this.latitude = in.readString();
    this.longitude = in.readString();
    this.title = in.readString();
    this.address = in.readString();
    this.placeId = in.readString();
    this.isAnimation = in.readByte() != 0;
    this.icons = in.createIntArray();
  }
}
