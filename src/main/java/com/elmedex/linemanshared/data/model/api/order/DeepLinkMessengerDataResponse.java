/*
 * Gson-mapped envelope whose JSON "data" object holds a DeepLinkMessengerData. It declares only a
 * protected Parcel constructor, so code outside this package and its subclasses gets instances
 * from Gson or through CREATOR.
 */
package com.elmedex.linemanshared.data.model.api.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeepLinkMessengerDataResponse implements Parcelable {

    @SerializedName("data")
    private DeepLinkMessengerData deepLinkMessengerData;


    public DeepLinkMessengerData getDeepLinkMessengerData() {
        return deepLinkMessengerData;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The nested request is written with its class name and its own writeToParcel output, and
        // read back with that class's loader.
        dest.writeParcelable(this.deepLinkMessengerData, flags);
    }

    protected DeepLinkMessengerDataResponse(Parcel in) {
        this.deepLinkMessengerData = in.readParcelable(DeepLinkMessengerData.class.getClassLoader());
    }

    public static final Parcelable.Creator<DeepLinkMessengerDataResponse> CREATOR = new Parcelable.Creator<DeepLinkMessengerDataResponse>() {
        @Override
        public DeepLinkMessengerDataResponse createFromParcel(Parcel source) {
            return new DeepLinkMessengerDataResponse(source);
        }

        @Override
        public DeepLinkMessengerDataResponse[] newArray(int size) {
            return new DeepLinkMessengerDataResponse[size];
        }
    };
}
