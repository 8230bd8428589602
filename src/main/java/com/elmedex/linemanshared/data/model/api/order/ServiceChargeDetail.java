/*
 * Holds four float charge components that Gson maps from uppercase JSON keys (ROUND_TRIP, NIGHT,
 * LATENIGHT, ADJUSTMENT) onto camel-case fields, and passes them between Android components as a
 * Parcelable. The only declared constructor takes a Parcel, so instances come from Gson or CREATOR
 * rather than from plain construction.
 */
package com.elmedex.linemanshared.data.model.api.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class ServiceChargeDetail implements Parcelable {

    @SerializedName(value = "ROUND_TRIP")
    private float roundTrip;

    @SerializedName(value = "NIGHT")
    private float nightTime;

    @SerializedName(value = "LATENIGHT")
    private float lateNightTime;

    /**
     * The JSON key is ADJUSTMENT; a rename here must keep the SerializedName value, or parsing
     * will leave the field at 0.
     */
    @SerializedName(value = "ADJUSTMENT")
    private float adjustmentPrice;

    /**
     * Reads the four floats in the order writeToParcel writes them: roundTrip, nightTime,
     * lateNightTime, adjustmentPrice. Gson has no no-argument constructor to call, so it creates
     * instances without running this one.
     */
    protected ServiceChargeDetail(Parcel in) {
        roundTrip = in.readFloat();
        nightTime = in.readFloat();
        lateNightTime = in.readFloat();
        adjustmentPrice = in.readFloat();
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(roundTrip);
        dest.writeFloat(nightTime);
        dest.writeFloat(lateNightTime);
        dest.writeFloat(adjustmentPrice);
    }

    public float getRoundTrip() {
        return roundTrip;
    }

    public void setRoundTrip(float roundTrip) {
        this.roundTrip = roundTrip;
    }

    public float getNightTime() {
        return nightTime;
    }

    public void setNightTime(float nightTime) {
        this.nightTime = nightTime;
    }

    public float getLateNightTime() {
        return lateNightTime;
    }

    public void setLateNightTime(float lateNightTime) {
        this.lateNightTime = lateNightTime;
    }

    public float getAdjustmentPrice() {
        return adjustmentPrice;
    }

    public void setAdjustmentPrice(float adjustmentPrice) {
        this.adjustmentPrice = adjustmentPrice;
    }

    public static final Creator<ServiceChargeDetail> CREATOR = new Creator<ServiceChargeDetail>() {
        @Override
        public ServiceChargeDetail createFromParcel(Parcel in) {
            return new ServiceChargeDetail(in);
        }

        @Override
        public ServiceChargeDetail[] newArray(int size) {
            return new ServiceChargeDetail[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
