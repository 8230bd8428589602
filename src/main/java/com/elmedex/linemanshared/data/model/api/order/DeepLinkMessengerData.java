/*
 * Holds a delivery request made of a memo, one "from" address, a list of "to" addresses, a
 * delivery option and a payment option string, all mapped by Gson from JSON. toString formats
 * every field in one line. Parcelable support lets the request be passed between components.
 * writeToParcel and the Parcel constructor must stay in lockstep, field by field.
 */
package com.elmedex.linemanshared.data.model.api.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class DeepLinkMessengerData implements Parcelable {

    @SerializedName("deliveryMemo")
    private String deliveryMemo;
    @SerializedName("from")
    private OrderFromTo fromAddress;
    /**
     * Gson builds this list from the JSON "to" array, so one request can carry several
     * destinations; it stays null when the key is missing.
     */
    @SerializedName("to")
    private ArrayList<OrderFromTo> toAddresses;
    @SerializedName("deliveryOption")
    private OrderOption deliveryOption;
    @SerializedName("paymentOption")
    private String paymentOption;

    public DeepLinkMessengerData() {

    }


    public String getDeliveryMemo() {
        return deliveryMemo;
    }

    public void setDeliveryMemo(String deliveryMemo) {
        this.deliveryMemo = deliveryMemo;
    }

    public OrderFromTo getFromAddress() {
        return fromAddress;
    }

    public void setFromAddress(OrderFromTo fromAddress) {
        this.fromAddress = fromAddress;
    }

    public ArrayList<OrderFromTo> getToAddresses() {
        return toAddresses;
    }

    public void setToAddresses(ArrayList<OrderFromTo> toAddresses) {
        this.toAddresses = toAddresses;
    }

    public OrderOption getDeliveryOption() {
        return deliveryOption;
    }

    public void setDeliveryOption(OrderOption deliveryOption) {
        this.deliveryOption = deliveryOption;
    }

    public String getPaymentOption() {
        return paymentOption;
    }

    public void setPaymentOption(String paymentOption) {
        this.paymentOption = paymentOption;
    }

    @Override
    public String toString() {
        // Nested objects are rendered through their own toString and the list in ArrayList's
        // bracketed form, for example "[a, b]"; null fields print as "null".
        return String.format("deliveryMemo: %s, from: %s, " +
                "toAddresses: %s, deliveryOption: %s, paymentOption: %s", deliveryMemo, fromAddress, toAddresses, deliveryOption, paymentOption);
    }


    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The order is memo, from, to list, delivery option, payment option; the Parcel
        // constructor reads the same sequence, so a new field must be inserted at the same
        // position in both methods.
        dest.writeString(this.deliveryMemo);
        dest.writeParcelable(this.fromAddress, flags);
        dest.writeTypedList(this.toAddresses);
        dest.writeParcelable(this.deliveryOption, flags);

        dest.writeString(this.paymentOption);
    }

    protected DeepLinkMessengerData(Parcel in) {
        this.deliveryMemo = in.readString();
        this.fromAddress = in.readParcelable(OrderFromTo.class.getClassLoader());
        this.toAddresses = in.createTypedArrayList(OrderFromTo.CREATOR);
        this.deliveryOption = in.readParcelable(OrderOption.class.getClassLoader());

        this.paymentOption = in.readString();
    }

    public static final Parcelable.Creator<DeepLinkMessengerData> CREATOR = new Parcelable.Creator<DeepLinkMessengerData>() {
        @Override
        public DeepLinkMessengerData createFromParcel(Parcel source) {
            return new DeepLinkMessengerData(source);
        }

        @Override
        public DeepLinkMessengerData[] newArray(int size) {
            return new DeepLinkMessengerData[size];
        }
    };
}
