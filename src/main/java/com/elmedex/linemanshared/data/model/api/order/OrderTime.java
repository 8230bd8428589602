/*
 * Holds one long value per order-level status key ("ASSIGNING_DRIVER", "DRIVER_MATCHED",
 * "ON_GOING", "COMPLETED", "CANCELED", "REJECTED"). Gson fills it from JSON, and Android passes it
 * between components as a Parcelable. writeToParcel and the protected Parcel constructor write and
 * read the six longs in one fixed order, and CREATOR calls that constructor. Absent keys leave 0.
 */
package com.elmedex.linemanshared.data.model.api.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class OrderTime implements Parcelable {

    @SerializedName(value = "ASSIGNING_DRIVER")
    private long assigningDriver;
    @SerializedName(value = "DRIVER_MATCHED")
    private long driverMatched;
    @SerializedName(value = "ON_GOING")
    private long onGoing;
    @SerializedName(value = "COMPLETED")
    private long completed;
    @SerializedName(value = "CANCELED")
    private long canceled;
    @SerializedName(value = "REJECTED")
    private long rejected;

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

    public long getOnGoing() {
        return onGoing;
    }

    public void setOnGoing(long onGoing) {
        this.onGoing = onGoing;
    }

    public long getCompleted() {
        return completed;
    }

    public void setCompleted(long completed) {
        this.completed = completed;
    }

    public long getCanceled() {
        return canceled;
    }

    public void setCanceled(long canceled) {
        this.canceled = canceled;
    }

    public long getRejected() {
        return rejected;
    }

    public void setRejected(long rejected) {
        this.rejected = rejected;
    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The order is completed, canceled, rejected, which differs from DriverTime's sequence. Each
     * class only has to agree with itself, so keep this class's constructor in step with this
     * list.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeLong(this.assigningDriver);
        dest.writeLong(this.driverMatched);
        dest.writeLong(this.onGoing);
        dest.writeLong(this.completed);
        dest.writeLong(this.canceled);
        dest.writeLong(this.rejected);
    }

    /**
     * Needed because the Parcel constructor removes the implicit no-arg constructor.
     */
    public OrderTime() {
    }

    /**
     * Reads the six longs back in the write order. Reading canceled and rejected in swapped order
     * would exchange their values without any error.
     */
    protected OrderTime(Parcel in) {
        this.assigningDriver = in.readLong();
        this.driverMatched = in.readLong();
        this.onGoing = in.readLong();
        this.completed = in.readLong();
        this.canceled = in.readLong();
        this.rejected = in.readLong();
    }

    /**
     * Found by Android through the name CREATOR to rebuild OrderTime objects from a Parcel.
     */
    public static final Creator<OrderTime> CREATOR = new Creator<OrderTime>() {
        @Override
        public OrderTime createFromParcel(Parcel source) {
            return new OrderTime(source);
        }

        @Override
        public OrderTime[] newArray(int size) {
            return new OrderTime[size];
        }
    };
}
