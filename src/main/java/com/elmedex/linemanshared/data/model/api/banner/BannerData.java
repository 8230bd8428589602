/*
 * Describes a banner by an integer type and an image resource id and makes it Parcelable so it can
 * be passed between components; EventBannerData extends it.
 */
package com.elmedex.linemanshared.data.model.api.banner;

import android.os.Parcel;
import android.os.Parcelable;

public class BannerData implements Parcelable {
    /**
     * Stays 0 when the no-arg constructor is used; subclasses set their own value.
     */
    int type;
    int imageRes;

    public BannerData() {
    }

    public int getType() {
        return type;
    }

    public void setType(int type) {
        this.type = type;
    }

    public int getImageRes() {
        return imageRes;
    }

    public void setImageRes(int imageRes) {
        this.imageRes = imageRes;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes type, then imageRes. Subclasses call this first and append their own fields, and
        // the Parcel constructor reads the two ints in this same order.
        dest.writeInt(this.type);
        dest.writeInt(this.imageRes);
    }

    protected BannerData(Parcel in) {
        this.type = in.readInt();
        this.imageRes = in.readInt();
    }

    public static final Parcelable.Creator<BannerData> CREATOR = new Parcelable.Creator<BannerData>() {
        @Override
        public BannerData createFromParcel(Parcel source) {
            return new BannerData(source);
        }

        @Override
        public BannerData[] newArray(int size) {
            return new BannerData[size];
        }
    };
}
