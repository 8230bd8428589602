/*
 * Describes one parcel within an order, as read from JSON by Gson and passed between Android
 * components as a Parcelable. Fields are filled from the @SerializedName keys, exposed through
 * getters, and copied to and from a Parcel in one shared order. getCodStatusEnum is the only
 * member that derives a value, turning the raw cod_status string into a CodStatus.
 */
package com.elmedex.parcel.features.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

public class PsOrderPackage implements Parcelable {
    @SerializedName("tracking_id")
    private String trackingId;
    @SerializedName("delivery_courier_label")
    private String deliveryCourierLabel;
    @SerializedName("display_tracking_id")
    private String displayTrackingId;
    @SerializedName("parcel_status")
    private String parcelStatus;
    /**
     * Kept as the raw string from the JSON. Callers get the typed form through getCodStatusEnum.
     */
    @SerializedName("cod_status")
    private String codStatus;
    @SerializedName("parcel_type")
    private String parcelType;
    @SerializedName("weight_type")
    private String weightType;
    @SerializedName("recipient_area")
    private String recipientArea;
    /**
     * Coordinates stay as strings here, with no numeric parsing.
     */
    @SerializedName("recipient_lat")
    private String recipientLat;
    @SerializedName("recipient_long")
    private String recipientLong;
    @SerializedName("recipient_province")
    private String recipientProvince;
    @SerializedName("recipient_district")
    private String recipientDistrict;
    @SerializedName("recipient_subdistrict")
    private String recipientSubdistrict;
    @SerializedName("recipient_address")
    private String recipientAddress;
    @SerializedName("recipient_address_detail")
    private String recipientAddressDetail;
    @SerializedName("recipient_name")
    private String recipientName;
    @SerializedName("recipient_phone_no")
    private String recipientPhoneNo;
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("updated_at")
    private long updatedAt;
    @SerializedName("icon_type")
    private String iconType;
    @SerializedName("package_info_text")
    private String packageInfoText;
    /**
     * Boxed so that a missing item_price stays null instead of becoming 0.
     */
    @SerializedName("item_price")
    private Integer itemPrice;

    public String getTrackingId() {
        return trackingId;
    }

    public String getDeliveryCourierLabel() {
        return deliveryCourierLabel;
    }

    public String getDisplayTrackingId() {
        return displayTrackingId;
    }

    public String getParcelStatus() {
        return parcelStatus;
    }

    public String getRecipientAddress() {
        return recipientAddress;
    }

    public String getRecipientAddressDetail() {
        return recipientAddressDetail;
    }

    public String getRecipientName() {
        return recipientName;
    }

    public String getRecipientPhoneNo() {
        return recipientPhoneNo;
    }


    public String getIconType() {
        return iconType;
    }

    public String getPackageInfoText() {
        return packageInfoText;
    }

    public Integer getItemPrice() {
        return itemPrice;
    }

    /**
     * Converts on every call through CodStatus's Kotlin companion fromValue, and nothing is
     * cached. What comes back for an unrecognised or null string is decided by that lookup.
     */
    public CodStatus getCodStatusEnum() {
        return CodStatus.Companion.fromValue(codStatus);
    }


    /**
     * No-argument constructor that Gson calls before filling the fields.
     */
    public PsOrderPackage() {

    }

    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Each field is written in declaration order, and the Parcel constructor must read them back
     * in exactly this order. createdAt and updatedAt go as longs, and itemPrice goes through
     * writeValue.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(this.trackingId);
        dest.writeString(this.deliveryCourierLabel);
        dest.writeString(this.displayTrackingId);
        dest.writeString(this.parcelStatus);
        dest.writeString(this.codStatus);
        dest.writeString(this.parcelType);
        dest.writeString(this.weightType);
        dest.writeString(this.recipientArea);
        dest.writeString(this.recipientLat);
        dest.writeString(this.recipientLong);
        dest.writeString(this.recipientProvince);
        dest.writeString(this.recipientDistrict);
        dest.writeString(this.recipientSubdistrict);
        dest.writeString(this.recipientAddress);
        dest.writeString(this.recipientAddressDetail);
        dest.writeString(this.recipientName);
        dest.writeString(this.recipientPhoneNo);
        dest.writeLong(this.createdAt);
        dest.writeLong(this.updatedAt);
        dest.writeString(this.iconType);
        dest.writeString(this.packageInfoText);
        // writeValue records a type tag with the value. A null price is written as null and a
        // price such as 150 as an Integer, and readValue can tell the two apart.
        dest.writeValue(this.itemPrice);
    }

    protected PsOrderPackage(Parcel in) {
        this.trackingId = in.readString();
        this.deliveryCourierLabel = in.readString();
        this.displayTrackingId = in.readString();
        this.parcelStatus = in.readString();
        this.codStatus = in.readString();
        this.parcelType = in.readString();
        this.weightType = in.readString();
        this.recipientArea = in.readString();
        this.recipientLat = in.readString();
        this.recipientLong = in.readString();
        this.recipientProvince = in.readString();
        this.recipientDistrict = in.readString();
        this.recipientSubdistrict = in.readString();
        this.recipientAddress = in.readString();
        this.recipientAddressDetail = in.readString();
        this.recipientName = in.readString();
        this.recipientPhoneNo = in.readString();
        this.createdAt = in.readLong();
        this.updatedAt = in.readLong();
        this.iconType = in.readString();
        this.packageInfoText = in.readString();
        // readValue returns Object, so the cast is needed. A null written above comes back as
        // null, and casting null succeeds.
        this.itemPrice = (Integer) in.readValue(Integer.class.getClassLoader());
    }

    /**
     * PsOrderDetail passes this creator to createTypedArrayList to rebuild parcel_list element by
     * element.
     */
    public static final Creator<PsOrderPackage> CREATOR = new Creator<PsOrderPackage>() {
        @Override
        public PsOrderPackage createFromParcel(Parcel source) {
            return new PsOrderPackage(source);
        }

        @Override
        public PsOrderPackage[] newArray(int size) {
            return new PsOrderPackage[size];
        }
    };
}
