/*
 * Holds one long value per order status, mapped by Gson from upper-case status keys such as
 * "PICK_UP_DONE", and passed between components as a Parcelable. Each status is an independent
 * field with a plain getter and setter, and nothing here relates the values to each other or
 * checks them. A key missing from the JSON leaves its field at 0, so an absent status cannot be
 * told apart from one actually sent as 0.
 */
package com.elmedex.linemanshared.data.model.api.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DeliveryTime implements Parcelable {

    /**
     * Gson matches these keys exactly as written, including case, so a key such as "pick_up_done"
     * would not fill pickUpDone.
     */
    @SerializedName("NONE")
    private long none;
    @SerializedName("READY_FOR_PICKUP")
    private long readyForPickup;
    @SerializedName("PRICE_CHECKING")
    private long priceChecking;
    @SerializedName("PRICE_CHECKED")
    private long priceChecked;
    @SerializedName("PICK_UP_DONE")
    private long pickUpDone;
    @SerializedName("PICK_UP_FAILED")
    private long pickUpFailed;
    @SerializedName("RETURN_TO_SENDER_DONE")
    private long returnToSenderDone;
    @SerializedName("RETURN_TO_SENDER_FAILED")
    private long returnToSenderFailed;
    @SerializedName("RETURN_TO_LALAMOVE_DONE")
    private long returnToLalamoveDone;
    @SerializedName("RETURN_TO_LALAMOVE_FAILED")
    private long returnToLalamoveFailed;


    /**
     * Returns the value stored under the "NONE" key, or 0 if that key was absent.
     */
    public long getNone() {
        return none;
    }

    public void setNone(long none) {
        this.none = none;
    }

    public long getReadyForPickup() {
        return readyForPickup;
    }

    public void setReadyForPickup(long readyForPickup) {
        this.readyForPickup = readyForPickup;
    }

    public long getPriceChecking() {
        return priceChecking;
    }

    public void setPriceChecking(long priceChecking) {
        this.priceChecking = priceChecking;
    }

    public long getPriceChecked() {
        return priceChecked;
    }

    public void setPriceChecked(long priceChecked) {
        this.priceChecked = priceChecked;
    }

    public long getPickUpDone() {
        return pickUpDone;
    }

    public void setPickUpDone(long pickUpDone) {
        this.pickUpDone = pickUpDone;
    }

    public long getPickUpFailed() {
        return pickUpFailed;
    }

    public void setPickUpFailed(long pickUpFailed) {
        this.pickUpFailed = pickUpFailed;
    }

    public long getReturnToSenderDone() {
        return returnToSenderDone;
    }

    public void setReturnToSenderDone(long returnToSenderDone) {
        this.returnToSenderDone = returnToSenderDone;
    }

    public long getReturnToSenderFailed() {
        return returnToSenderFailed;
    }

    public void setReturnToSenderFailed(long returnToSenderFailed) {
        this.returnToSenderFailed = returnToSenderFailed;
    }

    public long getReturnToLalamoveDone() {
        return returnToLalamoveDone;
    }

    public void setReturnToLalamoveDone(long returnToLalamoveDone) {
        this.returnToLalamoveDone = returnToLalamoveDone;
    }

    public long getReturnToLalamoveFailed() {
        return returnToLalamoveFailed;
    }

    public void setReturnToLalamoveFailed(long returnToLalamoveFailed) {
        this.returnToLalamoveFailed = returnToLalamoveFailed;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Writes all ten longs in declaration order; the Parcel constructor reads them back by
        // position, so reordering either side silently swaps status values instead of failing.
        dest.writeLong(this.none);
        dest.writeLong(this.readyForPickup);
        dest.writeLong(this.priceChecking);
        dest.writeLong(this.priceChecked);
        dest.writeLong(this.pickUpDone);
        dest.writeLong(this.pickUpFailed);
        dest.writeLong(this.returnToSenderDone);
        dest.writeLong(this.returnToSenderFailed);
        dest.writeLong(this.returnToLalamoveDone);
        dest.writeLong(this.returnToLalamoveFailed);
    }

    /**
     * The no-argument constructor leaves every status at 0 until it is set.
     */
    public DeliveryTime() {
    }

    protected DeliveryTime(Parcel in) {
        // Mirrors writeToParcel: for example, the fifth long read becomes pickUpDone because
        // pickUpDone is the fifth written.
        this.none = in.readLong();
        this.readyForPickup = in.readLong();
        this.priceChecking = in.readLong();
        this.priceChecked = in.readLong();
        this.pickUpDone = in.readLong();
        this.pickUpFailed = in.readLong();
        this.returnToSenderDone = in.readLong();
        this.returnToSenderFailed = in.readLong();
        this.returnToLalamoveDone = in.readLong();
        this.returnToLalamoveFailed = in.readLong();
    }

    public static final Parcelable.Creator<DeliveryTime> CREATOR = new Parcelable.Creator<DeliveryTime>() {
        @Override
        public DeliveryTime createFromParcel(Parcel source) {
            return new DeliveryTime(source);
        }

        @Override
        public DeliveryTime[] newArray(int size) {
            return new DeliveryTime[size];
        }
    };
}
