/*
 * Holds one breakdown of money amounts, each a float that Gson parses from the JSON key of the
 * same name, and carries it between Android components as a Parcelable. total is stored as
 * received; nothing here derives it from the other amounts or checks that they add up.
 */
package com.elmedex.linemanshared.data.model.api.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class RmsDetailPrice implements Parcelable {

    @SerializedName(value = "additional")
    private float additional;

    @SerializedName(value = "subtotal")
    private float subtotal;

    @SerializedName(value = "vat")
    private float vat;

    @SerializedName(value = "serviceCharge")
    private float serviceCharge;

    @SerializedName(value = "mdr")
    private float mdr;

    @SerializedName(value = "total")
    private float total;

    /**
     * Reads six floats in the exact order writeToParcel writes them. Because every field is a
     * float, swapping two reads, such as vat and serviceCharge, raises no error but silently
     * exchanges their values.
     */
    public RmsDetailPrice(Parcel in) {
        additional = in.readFloat();
        subtotal = in.readFloat();
        vat = in.readFloat();
        serviceCharge = in.readFloat();
        mdr = in.readFloat();
        total = in.readFloat();
    }

    /**
     * Used by Gson and by callers; every amount starts at 0 until it is set or parsed.
     */
    public RmsDetailPrice() {
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeFloat(additional);
        dest.writeFloat(subtotal);
        dest.writeFloat(vat);
        dest.writeFloat(serviceCharge);
        dest.writeFloat(mdr);
        dest.writeFloat(total);
    }

    public float getAdditional() {
        return additional;
    }

    public void setAdditional(float additional) {
        this.additional = additional;
    }

    public float getSubtotal() {
        return subtotal;
    }

    public void setSubtotal(float subtotal) {
        this.subtotal = subtotal;
    }

    public float getVat() {
        return vat;
    }

    public void setVat(float vat) {
        this.vat = vat;
    }

    public float getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(float serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public float getMdr() {
        return mdr;
    }

    public void setMdr(float mdr) {
        this.mdr = mdr;
    }

    public float getTotal() {
        return total;
    }

    public void setTotal(float total) {
        this.total = total;
    }

    /**
     * Lets Android rebuild instances from a Parcel by delegating to the Parcel constructor, and
     * allocate typed arrays of a given size.
     */
    public static final Creator<RmsDetailPrice> CREATOR = new Creator<RmsDetailPrice>() {
        @Override
        public RmsDetailPrice createFromParcel(Parcel in) {
            return new RmsDetailPrice(in);
        }

        @Override
        public RmsDetailPrice[] newArray(int size) {
            return new RmsDetailPrice[size];
        }
    };

    @Override
    public int describeContents() {
        return 0;
    }
}
