/*
 * Bundles the accepted driver, taken from the JSON key "acceptedDriver", with a PriceChecking
 * object, and passes both between Android components as a Parcelable. Both nested values are
 * written as Parcelables, driver first and priceChecking second, and the Parcel constructor reads
 * them back in that same order.
 */
package com.elmedex.linemanshared.data.model.api.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class Transactions implements Parcelable {

    @SerializedName(value = "acceptedDriver")
    private Driver driver;

    @SerializedName(value = "priceChecking")
    private PriceChecking priceChecking;

    protected Transactions(Parcel in) {
        // Each class's own loader is passed so Parcel can resolve the class name stored by
        // writeParcelable; a null written there reads back as null.
        driver = in.readParcelable(Driver.class.getClassLoader());
        priceChecking = in.readParcelable(PriceChecking.class.getClassLoader());
    }

    public Driver getDriver() {
        return driver;
    }

    public void setDriver(Driver driver) {
        this.driver = driver;
    }

    public PriceChecking getPriceChecking() {
        return priceChecking;
    }

    public void setPriceChecking(PriceChecking priceChecking) {
        this.priceChecking = priceChecking;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeParcelable(driver, flags);
        dest.writeParcelable(priceChecking, flags);
    }

    public static final Creator<Transactions> CREATOR = new Creator<Transactions>() {
        @Override
        public Transactions createFromParcel(Parcel in) {
            return new Transactions(in);
        }

        @Override
        public Transactions[] newArray(int size) {
            return new Transactions[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
