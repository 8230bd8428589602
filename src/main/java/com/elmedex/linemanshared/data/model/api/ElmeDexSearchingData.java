/*
 * Carries an order id, its OrderData and the origin and destination MarkerData between Android
 * components by implementing Parcelable. writeToParcel and the Parcel constructor must handle the
 * four fields in the same order. CREATOR is the entry point Android uses to rebuild an instance
 * from a Parcel.
 */
package com.elmedex.linemanshared.data.model.api;

import android.os.Parcel;
import android.os.Parcelable;

import com.elmedex.linemanshared.data.model.api.order.OrderData;

public class ElmeDexSearchingData implements Parcelable {
    private String orderId;
    private OrderData orderData;

    private MarkerData fromMarker;
    private MarkerData toMarker;

    /**
     * Lets callers build an instance through the setters, since the Parcel constructor is
     * protected.
     */
    public ElmeDexSearchingData(){
    }

    public MarkerData getFromMarker() {
        return fromMarker;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public OrderData getOrderData() {
        return orderData;
    }

    public void setOrderData(OrderData orderData) {
        this.orderData = orderData;
    }

    public void setFromMarker(MarkerData fromMarker) {
        this.fromMarker = fromMarker;
    }

    public MarkerData getToMarker() {
        return toMarker;
    }

    public void setToMarker(MarkerData toMarker) {
        this.toMarker = toMarker;
    }

    @Override
    public String toString() {
        // orderData may be null, in which case it is shown as "null". Formatting uses the
        // default locale.
        return String.format("orderId: %s, placeOrder: %s", orderId, orderData);
    }

    @Override
    public int describeContents() {
        return 0;
    }

    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // The field order here is the wire format: orderId, orderData, fromMarker, toMarker. The
        // Parcel constructor reads them back in exactly this order, so adding or reordering a
        // field means changing both sides together.
        dest.writeString(this.orderId);
        dest.writeParcelable(this.orderData, flags);
        dest.writeParcelable(this.fromMarker, flags);
        dest.writeParcelable(this.toMarker, flags);
    }

    protected ElmeDexSearchingData(Parcel in) {
        this.orderId = in.readString();
        // Each nested object is read with its own class's loader so that its CREATOR can be found;
        // a field written as null with writeParcelable comes back as null.
        this.orderData = in.readParcelable(OrderData.class.getClassLoader());
        this.fromMarker = in.readParcelable(MarkerData.class.getClassLoader());
        this.toMarker = in.readParcelable(MarkerData.class.getClassLoader());
    }

    public static final Parcelable.Creator<ElmeDexSearchingData> CREATOR = new Parcelable.Creator<ElmeDexSearchingData>() {
        @Override
        public ElmeDexSearchingData createFromParcel(Parcel source) {
            return new ElmeDexSearchingData(source);
        }

        @Override
        public ElmeDexSearchingData[] newArray(int size) {
            return new ElmeDexSearchingData[size];
        }
    };
}
