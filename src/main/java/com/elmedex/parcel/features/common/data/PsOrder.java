/*
 * Holds one pickup order as read from JSON and lets it travel between Android components as a
 * Parcelable. Gson fills the fields from the @SerializedName keys. Because the class has a public
 * no-argument constructor, the field initializers supply defaults for any key the JSON leaves out.
 * writeToParcel and the Parcel constructor must handle the fields in the same order and with
 * matching types, and CREATOR is what Parcel uses to rebuild an instance. There are no setters, so
 * fields change only through Gson or a Parcel.
 */
package com.elmedex.parcel.features.common.data;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elmedex.parcel.features.neworder.data.PsScheduleSet;

public class PsOrder implements Parcelable {
    /**
     * Defaults to NON_COD when the JSON has no cod_option key. After a Parcel round trip it is
     * null only if it was null when written.
     */
    @SerializedName("cod_option")
    private CodOption codOption = CodOption.NON_COD;
    /**
     * Stays false unless the JSON sends cancelable as true.
     */
    @SerializedName("cancelable")
    private boolean cancelable = false;
    @SerializedName("status")
    private int status;
    @SerializedName("order_id")
    private String orderId;
    @SerializedName("user_id")
    private String userId;
    @SerializedName("courier_label")
    private String courierLabel;
    @SerializedName("area_label")
    private String areaLabel;
    @SerializedName("list_title")
    private String listTitle;
    @SerializedName("order_status")
    private String orderStatus;
    /**
     * Package-private, unlike the other fields. It is parcelled as a nested Parcelable, so
     * PsScheduleSet.ScheduleItem must implement Parcelable for writeParcelable to accept it.
     */
    @SerializedName("pickup_schedule")
    PsScheduleSet.ScheduleItem pickupSchedule;
    @SerializedName("courier_id")
    private String courierId;
    @SerializedName("handle_id")
    private String handleId;
    @SerializedName("sender_name")
    private String senderName;
    @SerializedName("sender_phone_no")
    private String senderPhoneNo;
    /**
     * Coordinates are kept as the JSON strings, and no number parsing happens in this class.
     */
    @SerializedName("pickup_lat")
    private String pickupLat;
    @SerializedName("pickup_long")
    private String pickupLong;
    @SerializedName("pickup_address")
    private String pickupAddress;
    @SerializedName("pickup_address_detail")
    private String pickupAddressDetail;
    @SerializedName("pickup_place_id")
    private String pickupPlaceId;
    @SerializedName("pickup_timeslot_begin")
    private long pickupTimeslotBegin;
    @SerializedName("pickup_timeslot_begin_text")
    private String pickupTimeslotBeginText;
    @SerializedName("pickup_timeslot_group_text")
    private String pickupTimeslotGroupText;
    @SerializedName("cancel_by")
    private String cancelBy;
    @SerializedName("cancel_code")
    private String cancelCode;
    @SerializedName("cancel_reason")
    private String cancelReason;
    @SerializedName("created_at")
    private long createdAt;
    @SerializedName("updated_at")
    private long updatedAt;
    @SerializedName("parcel_count")
    private int parcelCount;
    @SerializedName("pickup_verification_code")
    private String pickupVerificationCode;
    @SerializedName("icon_type")
    private String iconType;
    @SerializedName("handle_description")
    private String handleDescription;
    @SerializedName("pickup_info_description")
    private String pickupInfoDescription;
    @SerializedName("list_page_date")
    private String listPageDate;
    @SerializedName("tracking_page_date")
    private String trackingPageDate;

    /**
     * Gson calls this constructor, so the initializers on codOption and cancelable run before any
     * JSON values overwrite them.
     */
    public PsOrder(){}

    public String getOrderId() {
        return orderId;
    }

    public String getCourierLabel() {
        return courierLabel;
    }

    public String getAreaLabel() {
        return areaLabel;
    }

    public String getListTitle() {
        return listTitle;
    }

    public String getCourierId() {
        return courierId;
    }

    public String getSenderName() {
        return senderName;
    }

    public String getSenderPhoneNo() {
        return senderPhoneNo;
    }

    public String getPickupLat() {
        return pickupLat;
    }

    public String getPickupLong() {
        return pickupLong;
    }

    public String getPickupAddress() {
        return pickupAddress;
    }

    public String getPickupAddressDetail() {
        return pickupAddressDetail;
    }

    public long getPickupTimeslotBegin() {
        return pickupTimeslotBegin;
    }

    public int getParcelCount() {
        return parcelCount;
    }

    public String getPickupVerificationCode() {
        return pickupVerificationCode;
    }

    public String getIconType() {
        return iconType;
    }

    public String getHandleDescription() {
        return handleDescription;
    }

    public String getPickupInfoDescription() {
        return pickupInfoDescription;
    }

    public String getListPageDate() {
        return listPageDate;
    }

    public String getTrackingPageDate() {
        return trackingPageDate;
    }

    public CodOption getCodOption() {
        return codOption;
    }

    public boolean isCancelable() {
        return cancelable;
    }

    /**
     * Returns 0 because no field holds a file descriptor.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * Fields go out in a fixed order that the Parcel constructor mirrors. Adding, removing or
     * reordering a write without the same change there shifts every later read. For example, a new
     * writeString placed after status would be read back into orderId.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeInt(this.status);
        dest.writeString(this.orderId);
        dest.writeString(this.userId);
        dest.writeString(this.courierLabel);
        dest.writeString(this.areaLabel);
        dest.writeString(this.listTitle);
        dest.writeString(this.orderStatus);
        // Writes the item's class name before its data, which is why the constructor passes a
        // class loader to readParcelable. A null schedule reads back as null.
        dest.writeParcelable(this.pickupSchedule, flags);
        dest.writeString(this.courierId);
        dest.writeString(this.handleId);
        dest.writeString(this.senderName);
        dest.writeString(this.senderPhoneNo);
        dest.writeString(this.pickupLat);
        dest.writeString(this.pickupLong);
        dest.writeString(this.pickupAddress);
        dest.writeString(this.pickupAddressDetail);
        dest.writeString(this.pickupPlaceId);
        dest.writeLong(this.pickupTimeslotBegin);
        dest.writeString(this.pickupTimeslotBeginText);
        dest.writeString(this.pickupTimeslotGroupText);
        dest.writeString(this.cancelBy);
        dest.writeString(this.cancelCode);
        dest.writeString(this.cancelReason);
        dest.writeLong(this.createdAt);
        dest.writeLong(this.updatedAt);
        dest.writeInt(this.parcelCount);
        dest.writeString(this.pickupVerificationCode);
        dest.writeString(this.iconType);
        dest.writeString(this.handleDescription);
        dest.writeString(this.pickupInfoDescription);
        dest.writeString(this.listPageDate);
        dest.writeString(this.trackingPageDate);
        // The enum travels as its ordinal, with -1 standing for null. Reordering CodOption's
        // constants changes which number each one is written as.
        dest.writeInt(this.codOption == null ? -1 : this.codOption.ordinal());
        // Written as 1 for true and 0 for false. The constructor treats any positive int as true.
        dest.writeInt(this.cancelable? 1: 0);
    }

    /**
     * Field initializers run before this body, but every field is overwritten here. This is why
     * codOption can end up null even though it defaults to NON_COD.
     */
    protected PsOrder(Parcel in) {
        this.status = in.readInt();
        this.orderId = in.readString();
        this.userId = in.readString();
        this.courierLabel = in.readString();
        this.areaLabel = in.readString();
        this.listTitle = in.readString();
        this.orderStatus = in.readString();
        this.pickupSchedule = in.readParcelable(PsScheduleSet.ScheduleItem.class.getClassLoader());
        this.courierId = in.readString();
        this.handleId = in.readString();
        this.senderName = in.readString();
        this.senderPhoneNo = in.readString();
        this.pickupLat = in.readString();
        this.pickupLong = in.readString();
        this.pickupAddress = in.readString();
        this.pickupAddressDetail = in.readString();
        this.pickupPlaceId = in.readString();
        this.pickupTimeslotBegin = in.readLong();
        this.pickupTimeslotBeginText = in.readString();
        this.pickupTimeslotGroupText = in.readString();
        this.cancelBy = in.readString();
        this.cancelCode = in.readString();
        this.cancelReason = in.readString();
        this.createdAt = in.readLong();
        this.updatedAt = in.readLong();
        this.parcelCount = in.readInt();
        this.pickupVerificationCode = in.readString();
        this.iconType = in.readString();
        this.handleDescription = in.readString();
        this.pickupInfoDescription = in.readString();
        this.listPageDate = in.readString();
        this.trackingPageDate = in.readString();
        int tmpCodOption = in.readInt();
        // Maps the ordinal back to a constant: -1 gives null and 0 gives CodOption.values()[0]. A
        // number outside the enum's range would throw ArrayIndexOutOfBoundsException.
        this.codOption = tmpCodOption == -1 ? null : CodOption.values()[tmpCodOption];
        this.cancelable = in.readInt() > 0;
    }

    /**
     * Parcel looks up this static field to rebuild orders, for example when PsOrderDetail reads
     * orderInfo. newArray only allocates an array of nulls.
     */
    public static final Creator<PsOrder> CREATOR = new Creator<PsOrder>() {
        @Override
        public PsOrder createFromParcel(Parcel source) {
            return new PsOrder(source);
        }

        @Override
        public PsOrder[] newArray(int size) {
            return new PsOrder[size];
        }
    };
}
