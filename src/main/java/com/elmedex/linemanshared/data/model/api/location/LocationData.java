/*
 * Holds a latitude and longitude as strings, mapped by Gson from "lat" and "lng", and converts
 * them to and from LocationRealm through the BaseRealmModel contract. It is also Parcelable,
 * writing and reading the two strings with latitude first.
 */
package com.elmedex.linemanshared.data.model.api.location;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elmedex.linemanshared.data.model.realms.LocationRealm;
import com.elmedex.linemanshared.data.model.realms.BaseRealmModel;

public class LocationData extends BaseRealmModel<LocationRealm, LocationData> implements Parcelable{

    @SerializedName("lat")
    private String lat;
    @SerializedName("lng")
    private String lng;

    public LocationData(String lat, String lng) {
        this.lat = lat;
        this.lng = lng;
    }

    public String getLat() {
        return lat;
    }

    public void setLat(String lat) {
        this.lat = lat;
    }

    public String getLng() {
        return lng;
    }

    public void setLng(String lng) {
        this.lng = lng;
    }

    @Override
    public String toString() {
        return String.format("Lat: %s, Lng: %s", lat, lng);
    }

    @Override
    public Class getRealmClass() {
        return LocationRealm.class;
    }

    @Override
    public LocationData realmToModel(LocationRealm locationRealm) {
        if (locationRealm == null) return null;
        this.setLat(locationRealm.getLat());
        this.setLng(locationRealm.getLng());
        return this;
    }

    @Override
    public LocationRealm modelToRealm() {
        LocationRealm locationRealm = new LocationRealm();
        locationRealm.setLat(this.getLat());
        locationRealm.setLng(this.getLng());
        return locationRealm;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.lat);
        dest.writeString(this.lng);
    }

    public LocationData() {
    }

    protected LocationData(Parcel in) {
        this.lat = in.readString();
        this.lng = in.readString();
    }

    public static final Parcelable.Creator<LocationData> CREATOR = new Parcelable.Creator<LocationData>() {
        @Override
        public LocationData createFromParcel(Parcel source) {
            return new LocationData(source);
        }

        @Override
        public LocationData[] newArray(int size) {
            return new LocationData[size];
        }
    };
}
