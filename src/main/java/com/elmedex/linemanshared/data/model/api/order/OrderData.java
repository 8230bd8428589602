/*
 * Models one order as returned by the API. Gson fills it from JSON keys, and Android sends it
 * between components as a Parcelable. Scalar fields hold ids, status strings and amounts, while
 * rating, transactions, service charge detail and the three time objects are nested Parcelable
 * models. writeToParcel first lets the OrderModel superclass write its own part and then appends
 * this class's fields. The protected Parcel constructor reads them back in the same sequence, and
 * CREATOR calls it. toString prints only a subset of the fields for logging.
 */
package com.elmedex.linemanshared.data.model.api.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;

/**
 * The OrderModel parent shares the same Parcel stream, so its part must always be written before
 * this class's fields and read before them too.
 */
public class OrderData extends OrderModel implements Parcelable {

    // region member variable

    @SerializedName(value = "userId")
    private String userId;
    @SerializedName(value = "orderId")
    private String orderId;
    @SerializedName(value = "createdAt")
    private String createdAt;
    @SerializedName(value = "updatedAt")
    private String updatedAt;
    @SerializedName(value = "supplierOrderId")
    private String supplierOrderId;
    /**
     * distance, price, serviceCharge, basePrice and distancePrice are primitive floats, so an
     * absent JSON key leaves 0 rather than null.
     */
    @SerializedName(value = "distance")
    private float distance;
    @SerializedName(value = "currency")
    private String currency;
    @SerializedName(value = "price")
    private float price;
    @SerializedName(value = "serviceCharge")
    private float serviceCharge;
    @SerializedName(value = "duration")
    private int duration;
    @SerializedName(value = "status")
    private String status;
    /**
     * These nested models are written with writeParcelable, which records their class name in the
     * Parcel, and read with their own class loaders.
     */
    @SerializedName(value = "rating")
    private RatingData rating;
    @SerializedName(value = "transactions")
    private Transactions transactions;
    @SerializedName(value = "deliveryStatus")
    private String deliveryStatus;
    @SerializedName(value = "supplierDeliveryId")
    private String supplierDeliveryId;

    @SerializedName(value = "basePrice")
    private float basePrice;
    @SerializedName(value = "distancePrice")
    private float distancePrice;
    @SerializedName(value = "serviceChargeDetail")
    private ServiceChargeDetail serviceChargeDetail;

    @SerializedName(value = "deliveryId")
    private String deliveryId;
    /**
     * orderTimes and driverTimes are stored here as OrderTime and DriverTime, each holding one
     * long per status key. deliveryTimes is stored as a DeliveryTime.
     */
    @SerializedName(value = "orderTimes")
    private OrderTime orderTimes;
    @SerializedName(value = "deliveryTimes")
    private DeliveryTime deliveryTimes;
    @SerializedName(value = "driverTimes")
    private DriverTime driverTimes;

    @SerializedName(value = "statusCause")
    private String statusCause;
    @SerializedName(value = "driverStatus")
    private String driverStatus;

    private int approximatelyTime;

    public boolean ratingVote;

    // endregion

    public OrderData() {
        // Gson uses this no-arg constructor, so an order parsed from JSON without the key starts
        // with ratingVote false.
        ratingVote = false;
    }

    public String getUserId() {
        return userId;
    }

    public void setUserId(String userId) {
        this.userId = userId;
    }

    public String getOrderId() {
        return orderId;
    }

    public void setOrderId(String orderId) {
        this.orderId = orderId;
    }

    public String getCreatedAt() {
        return createdAt;
    }

    public void setCreatedAt(String createdAt) {
        this.createdAt = createdAt;
    }

    public String getUpdatedAt() {
        return updatedAt;
    }

    public void setUpdatedAt(String updatedAt) {
        this.updatedAt = updatedAt;
    }

    public String getSupplierOrderId() {
        return supplierOrderId;
    }

    public void setSupplierOrderId(String supplierOrderId) {
        this.supplierOrderId = supplierOrderId;
    }

    public float getDistance() {
        return distance;
    }

    public void setDistance(float distance) {
        this.distance = distance;
    }

    public String getCurrency() {
        return currency;
    }

    public void setCurrency(String currency) {
        this.currency = currency;
    }

    public float getPrice() {
        return price;
    }

    public void setPrice(float price) {
        this.price = price;
    }

    public float getServiceCharge() {
        return serviceCharge;
    }

    public void setServiceCharge(float serviceCharge) {
        this.serviceCharge = serviceCharge;
    }

    public int getDuration() {
        return duration;
    }

    public void setDuration(int duration) {
        this.duration = duration;
    }

    public String getStatus() {
        return status;
    }

    public void setStatus(String status) {
        this.status = status;
    }

    public RatingData getRating() {
        return rating;
    }

    public void setRating(RatingData rating) {
        this.rating = rating;
    }

    public Transactions getTransactions() {
        return transactions;
    }

    public void setTransactions(Transactions transactions) {
        this.transactions = transactions;
    }

    public String getDeliveryStatus() {
        return deliveryStatus;
    }

    public void setDeliveryStatus(String deliveryStatus) {
        this.deliveryStatus = deliveryStatus;
    }

    public String getSupplierDeliveryId() {
        return supplierDeliveryId;
    }

    // Does not change the stored value.
    public void setSupplierDeliveryId(String supplierDeliveryId) {
    }

    public float getBasePrice() {
        return basePrice;
    }

    public void setBasePrice(float basePrice) {
        this.basePrice = basePrice;
    }

    public float getDistancePrice() {
        return distancePrice;
    }

    public void setDistancePrice(float distancePrice) {
        this.distancePrice = distancePrice;
    }

    public ServiceChargeDetail getServiceChargeDetail() {
        return serviceChargeDetail;
    }

    public void setServiceChargeDetail(ServiceChargeDetail serviceChargeDetail) {
        this.serviceChargeDetail = serviceChargeDetail;
    }

    public String getDeliveryId() {
        return deliveryId;
    }

    public void setDeliveryId(String deliveryId) {
        this.deliveryId = deliveryId;
    }

    public OrderTime getOrderTimes() {
        return orderTimes;
    }

    public void setOrderTimes(OrderTime orderTimes) {
        this.orderTimes = orderTimes;
    }

    public DeliveryTime getDeliveryTimes() {
        return deliveryTimes;
    }

    public void setDeliveryTimes(DeliveryTime deliveryTimes) {
        this.deliveryTimes = deliveryTimes;
    }

    public DriverTime getDriverTimes() {
        return driverTimes;
    }

    public void setDriverTimes(DriverTime driverTimes) {
        this.driverTimes = driverTimes;
    }

    public String getStatusCause() {
        return statusCause;
    }

    public void setStatusCause(String statusCause) {
        this.statusCause = statusCause;
    }

    public String getDriverStatus() {
        return driverStatus;
    }

    public void setDriverStatus(String driverStatus) {
        this.driverStatus = driverStatus;
    }

    public int getApproximatelyTime() {
        return approximatelyTime;
    }

    public void setApproximatelyTime(int approximatelyTime) {
        this.approximatelyTime = approximatelyTime;
    }

    public boolean isRatingVote() {
        return ratingVote;
    }

    public void setRatingVote(boolean ratingVote) {
        this.ratingVote = ratingVote;
    }

    /**
     * Builds one "name: value" line per field, in a fixed order. Fields such as transactions,
     * deliveryId, the time objects and ratingVote are not printed. A null field prints as "null",
     * and a float such as a distance of 2.5 prints as "2.5".
     */
    @Override
    public String toString() {
        return String.format("\nuserId: %s, \norderId: %s, \ncreatedAt: %s, \nupdatedAt: %s, \nsupplierOrderId: %s, \ndistance: %s, \ncurrency: %s, \nprice: %s, \nserviceCharge: %s, \nduration: %s, \nstatus: %s, \nratings: %s, \ndriverStatus: %s",
                userId, orderId, createdAt, updatedAt, supplierOrderId, distance, currency, price, serviceCharge, duration, status, rating, driverStatus);
    }

    /**
     * Returns 0, so no file descriptors are declared. Any nested Parcelable written below reports
     * its own contents separately.
     */
    @Override
    public int describeContents() {
        return 0;
    }

    /**
     * The write order below is a fixed protocol: 26 values after the superclass part, each of
     * which the Parcel constructor must read at the same position and with the same type.
     */
    @Override
    public void writeToParcel(Parcel dest, int flags) {
        // Must come first because OrderData(Parcel) calls super(in) before reading anything else.
        super.writeToParcel(dest, flags);
        dest.writeString(this.userId);
        dest.writeString(this.orderId);
        dest.writeString(this.createdAt);
        dest.writeString(this.updatedAt);
        dest.writeString(this.supplierOrderId);
        dest.writeFloat(this.distance);
        dest.writeString(this.currency);
        dest.writeFloat(this.price);
        dest.writeFloat(this.serviceCharge);
        dest.writeInt(this.duration);
        dest.writeString(this.status);
        // A null nested model is written as a null marker, so readParcelable returns null for it
        // on the other side.
        dest.writeParcelable(this.rating, flags);
        dest.writeParcelable(this.transactions, flags);
        dest.writeString(this.deliveryStatus);
        // The current supplierDeliveryId value is still written here and restored by the Parcel
        // constructor, which assigns the field directly.
        dest.writeString(this.supplierDeliveryId);
        dest.writeFloat(this.basePrice);
        dest.writeFloat(this.distancePrice);
        dest.writeParcelable(this.serviceChargeDetail, flags);
        dest.writeString(this.deliveryId);
        dest.writeParcelable(this.orderTimes, flags);
        dest.writeParcelable(this.deliveryTimes, flags);
        dest.writeParcelable(this.driverTimes, flags);
        dest.writeString(this.statusCause);
        dest.writeString(this.driverStatus);
        dest.writeInt(this.approximatelyTime);
        // Parcel has no plain boolean write here, so the flag is stored as byte 1 or 0 and decoded
        // in the constructor with != 0.
        dest.writeByte(this.ratingVote ? (byte) 1 : (byte) 0);
    }

    /**
     * Java requires super(in) first, and this also matches writeToParcel, where the superclass
     * writes first.
     */
    protected OrderData(Parcel in) {
        super(in);
        this.userId = in.readString();
        this.orderId = in.readString();
        this.createdAt = in.readString();
        this.updatedAt = in.readString();
        this.supplierOrderId = in.readString();
        this.distance = in.readFloat();
        this.currency = in.readString();
        this.price = in.readFloat();
        this.serviceCharge = in.readFloat();
        this.duration = in.readInt();
        this.status = in.readString();
        // Passes each nested type's own class loader so Parcel can instantiate it by the class
        // name recorded at write time.
        this.rating = in.readParcelable(RatingData.class.getClassLoader());
        this.transactions = in.readParcelable(Transactions.class.getClassLoader());
        this.deliveryStatus = in.readString();
        this.supplierDeliveryId = in.readString();
        this.basePrice = in.readFloat();
        this.distancePrice = in.readFloat();
        this.serviceChargeDetail = in.readParcelable(ServiceChargeDetail.class.getClassLoader());
        this.deliveryId = in.readString();
        this.orderTimes = in.readParcelable(OrderTime.class.getClassLoader());
        this.deliveryTimes = in.readParcelable(DeliveryTime.class.getClassLoader());
        this.driverTimes = in.readParcelable(DriverTime.class.getClassLoader());
        this.statusCause = in.readString();
        this.driverStatus = in.readString();
        this.approximatelyTime = in.readInt();
        // Any non-zero byte counts as true, matching the 1 or 0 written by writeToParcel.
        this.ratingVote = in.readByte() != 0;
    }

    /**
     * Rebuilds a full OrderData, including its OrderModel part, through the protected Parcel
     * constructor.
     */
    public static final Creator<OrderData> CREATOR = new Creator<OrderData>() {
        @Override
        public OrderData createFromParcel(Parcel source) {
            return new OrderData(source);
        }

        @Override
        public OrderData[] newArray(int size) {
            return new OrderData[size];
        }
    };
}
