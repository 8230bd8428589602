/*
 * Holds one long value per driver-side order status key, such as "ASSIGNING_DRIVER", "PICKED_UP"
 * or "CANCELED", filled by Gson from JSON and carried between Android components as a Parcelable.
 * Gson fills the fourteen fields through their @SerializedName keys, and the getters and setters
 * only read and write them. The Parcel form is the same fourteen longs, written by writeToParcel
 * and read back by the protected constructor. CREATOR calls that constructor, so both lists must
 * stay in the same order.
 */
package com.elmedex.linemanshared.data.model.api.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class DriverTime implements Parcelable {

    /**
     * The JSON keys are upper-case status names rather than the camel-case field names. A key that
     * is absent from the response leaves its primitive long at 0, so 0 cannot be told apart from
     * an explicit 0.
     */
    @SerializedName(value = "ASSIGNING_DRIVER")
    private long assigningDriver;
    @SerializedName(value = "DRIVER_MATCHED")
    private long driverMatched;
    @SerializedName(value = "PICKING_UP")
    private long pickingUp;
    @SerializedName(value = "PRICE_CHECKING")
    private long priceChecking;
    @SerializedName(value = "PRICE_CHECKED")
    private long priceChecked;
    @SerializedName(value = "ARRIVED_FROM")
    private long arrivedFrom;
    @SerializedName(value = "PICKED_UP")
    private long pickedUp;
    @SerializedName(value = "DELIVERING")
    private long delivering;
    @SerializedName(value = "ARRIVED_TO")
    private long arrivedTo;
    @SerializedName(value = "DELIVERY_DONE")
    private long deliveryDone;
    @SerializedName(value = "ROUND_TRIP")
    private long roundTrip;
    @SerializedName(value = "COMPLETED")
    private long completed;
    @SerializedName(value = "REJECTED")
    private long rejected;
    @SerializedName(value = "CANCELED")
    private long canceled;

    public long getAssigningDriver() {
        return assigningDriver;
    }

    public void setAssigningDriver(long assigningDriver) {
        this.assigningDriver = assigningDriver;
    }

    public long getDriverMatched() {
        return driverMatched;
    }

    public void setDriverMatched(long driverMatched) {
        this.driverMatched = driverMatched;
    }

    public long getPickingUp() {
        return pickingUp;
    }

    public void setPickingUp(long pickingUp) {
        this.pickingUp = pickingUp;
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

    public long getArrivedFrom() {
        return arrivedFrom;
    }

    public void setArrivedFrom(long arrivedFrom) {
        this.arrivedFrom = arrivedFrom;
    }

    public long getPickedUp() {
        return pickedUp;
    }

    public void setPickedUp(long pickedUp) {
        this.pickedUp = pickedUp;
    }

    public long getDelivering() {
        return delivering;
    }

    public void setDelivering(long delivering) {
        this.delivering = delivering;
    }

    public long getArrivedTo() {
        return arrivedTo;
    }

    public void setArrivedTo(long arrivedTo) {
        this.arrivedTo = arrivedTo;
    }

    public long getDeliveryDone() {
        return deliveryDone;
    }

    public void setDeliveryDone(long deliveryDone) {
        this.deliveryDone = deliveryDone;
    }

    public long getRoundTrip() {
        return roundTrip;
    }

    public void setRoundTrip(long roundTrip) {
        this.roundTrip = roundTrip;
    }

    public long getCompleted() {
        return completed;
    }

    public void setCompleted(long completed) {
        this.completed = completed;
    }

    public long getRejected() {
        return rejected;
    }

    public void setRejected(long rejected) {
        this.rejected = rejected;
    }

    public long getCanceled() {
        return canceled;
    }

    public void setCanceled(long canceled) {
        this.canceled = canceled;
    }

    /**
     * Returns 0 because the object holds only longs and no file descriptors.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Writes the fields as fourteen consecutive longs with no tags, so their position alone
     * identifies each value on the reading side.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.assigningDriver);
        dest.writeLong(this.driverMatched);
        dest.writeLong(this.pickingUp);
        dest.writeLong(this.priceChecking);
        dest.writeLong(this.priceChecked);
        dest.writeLong(this.arrivedFrom);
        dest.writeLong(this.pickedUp);
        dest.writeLong(this.delivering);
        dest.writeLong(this.arrivedTo);
        dest.writeLong(this.deliveryDone);
        dest.writeLong(this.roundTrip);
        dest.writeLong(this.completed);
        dest.writeLong(this.rejected);
        dest.writeLong(this.canceled);
    }

    /**
     * Declaring the Parcel constructor removes Java's implicit no-arg constructor, so this one is
     * needed for plain construction with new DriverTime().
     */
    public DriverTime() {
    }

    /**
     * Reads the longs in exactly the order writeToParcel wrote them. Swapping two lines here, for
     * example rejected and canceled, would silently exchange those values after a round trip.
     */
    protected DriverTime(Parcel in) {
        this.assigningDriver = in.readLong();
        this.driverMatched = in.readLong();
        this.pickingUp = in.readLong();
        this.priceChecking = in.readLong();
        this.priceChecked = in.readLong();
        this.arrivedFrom = in.readLong();
        this.pickedUp = in.readLong();
        this.delivering = in.readLong();
        this.arrivedTo = in.readLong();
        this.deliveryDone = in.readLong();
        this.roundTrip = in.readLong();
        this.completed = in.readLong();
        this.rejected = in.readLong();
        this.canceled = in.readLong();
    }

    /**
     * Android finds this public static field by the name CREATOR when it rebuilds the object from
     * a Parcel, so it must keep that name.
     */
    public static final Creator<DriverTime> CREATOR = new Creator<DriverTime>() {
        @Override
        public DriverTime createFromParcel(Parcel source) {
            return new DriverTime(source);
        }

        // Returns an array of nulls of the requested size, which Parcel fills when it reads typed
        // arrays.
        @Override
        public DriverTime[] newArray(int size) {
            return new DriverTime[size];
        }
    };
}
