/*
 * Gson-mapped, Parcelable time value holding an "iso" string and an "epoch" number. Gson fills the
 * two fields from JSON, and the Parcel methods copy them between processes in a fixed order.
 */
package com.elmedex.linemanshared.data.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class TimeInfo implements Parcelable {

    @SerializedName("iso")
    String iso;

    @SerializedName("epoch")
    long epoch;

    public String getIso() {
        return iso;
    }

    public void setIso(String iso) {
        this.iso = iso;
    }

    public long getEpoch() {
        return epoch;
    }

    public void setEpoch(long epoch) {
        this.epoch = epoch;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The write order, iso then epoch, must match the read order in the Parcel constructor, or
        // the fields come back swapped or corrupt.
        dest.writeString(this.iso);
        dest.writeLong(this.epoch);
    }

    /**
     * Leaves iso null and epoch 0 until set or filled by Gson.
     */
    public TimeInfo() {
    }

    protected TimeInfo(Parcel in) {
        this.iso = in.readString();
        this.epoch = in.readLong();
    }

    /**
     * Each parcel read goes through the protected constructor, and newArray only allocates null
     * slots.
     */
    public static final Parcelable.Creator<TimeInfo> CREATOR = new Parcelable.Creator<TimeInfo>() {
        @Override
        public TimeInfo createFromParcel(Parcel source) {
            return new TimeInfo(source);
        }

        @Override
        public TimeInfo[] newArray(int size) {
            return new TimeInfo[size];
        }
    };
}
