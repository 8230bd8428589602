/*
 * A banner carrying a BannerDetail. The constructor fixes its type to 2, and the parent's
 * Parcelable form is extended with the detail object.
 */
package com.elmedex.linemanshared.data.model.api.banner;

import android.os.Parcel;
import android.os.Parcelable;

public class EventBannerData extends BannerData {
    BannerDetail bannerDetail;

    public EventBannerData() {
        setType(2);
    }

    public BannerDetail getBannerDetail() {
        return bannerDetail;
    }

    public void setBannerDetail(BannerDetail bannerDetail) {
        this.bannerDetail = bannerDetail;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The parent's two ints are written before bannerDetail, and the Parcel constructor calls
        // super(in) first so they are read back in that same order before the detail.
        super.writeToParcel(dest, flags);
        dest.writeParcelable(this.bannerDetail, flags);
    }

    protected EventBannerData(Parcel in) {
        super(in);
        this.bannerDetail = in.readParcelable(BannerDetail.class.getClassLoader());
    }

    /**
     * This CREATOR hides the parent's; writeParcelable records the runtime class, so a parceled
     * EventBannerData is rebuilt through this one and keeps its detail.
     */
    public static final Parcelable.Creator<EventBannerData> CREATOR = new Parcelable.Creator<EventBannerData>() {
        @Override
        public EventBannerData createFromParcel(Parcel source) {
            return new EventBannerData(source);
        }

        @Override
        public EventBannerData[] newArray(int size) {
            return new EventBannerData[size];
        }
    };
}
