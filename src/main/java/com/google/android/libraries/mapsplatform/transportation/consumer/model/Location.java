/*
 * Wraps one LatLng point behind an abstract accessor; equals, hashCode and toString all read that
 * accessor, so any two Location instances with equal points compare equal here.
 */
package com.google.android.libraries.mapsplatform.transportation.consumer.model;

import com.google.android.gms.maps.model.LatLng;

/**
 * A location type that wraps a latitude longitude point.
 */
public abstract class Location {

  public static Location create(LatLng latLng) {
    return new zzab(latLng);
  }

  public abstract LatLng getLatLng();

  @Override
  public boolean equals(Object obj) {
    if (this == obj) {
      return true;
    }
    // instanceof admits any subclass and rejects null.
    if (!(obj instanceof Location)) {
      return false;
    }
    Location other = (Location) obj;
    return getLatLng().equals(other.getLatLng());
  }

  @Override
  public int hashCode() {
    return getLatLng().hashCode();
  }

  @Override
  public String toString() {
    return "latLng: " + getLatLng();
  }
}
