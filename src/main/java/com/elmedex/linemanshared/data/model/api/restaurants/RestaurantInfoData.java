/*
 * Parcelable wrapper around a single RestaurantEntity read from the business JSON key.
 */
package com.elmedex.linemanshared.data.model.api.restaurants;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RestaurantInfoData implements Parcelable {
    @SerializedName(value = "business")
    private RestaurantEntity business;

    public RestaurantEntity getBusiness() {
        return business;
    }

    public void setBusiness(RestaurantEntity business) {
        this.business = business;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // writeParcelable records the entity's class name before its contents so the reader can
        // find the right CREATOR; a null business is written as a null marker.
        dest.writeParcelable(this.business, 0);
    }

    public RestaurantInfoData() {
    }

    protected RestaurantInfoData(Parcel in) {
        // The class loader of RestaurantEntity lets Android resolve that recorded class name when
        // unparceling.
        this.business = in.readParcelable(RestaurantEntity.class.getClassLoader());
    }

    public static final Parcelable.Creator<RestaurantInfoData> CREATOR = new Parcelable.Creator<RestaurantInfoData>() {
        @Override
        public RestaurantInfoData createFromParcel(Parcel source) {
            return new RestaurantInfoData(source);
        }

        @Override
        public RestaurantInfoData[] newArray(int size) {
            return new RestaurantInfoData[size];
        }
    };
}
