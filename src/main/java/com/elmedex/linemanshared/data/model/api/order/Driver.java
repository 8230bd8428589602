/*
 * Holds a driver's identifier, phone, name, profile photo URL, a LocationData position, a plate
 * number and two long values named for acceptance and cancel expiry, all mapped from JSON by Gson.
 * It is Parcelable, and its Parcel constructor and writeToParcel list the fields in the same
 * order, so a Driver keeps its values when passed between components.
 */
package com.elmedex.linemanshared.data.model.api.order;

import android.os.Parcel;
import android.os.Parcelable;

import com.google.gson.annotations.SerializedName;
import com.elmedex.linemanshared.data.model.api.location.LocationData;

public class Driver implements Parcelable {

    @SerializedName("driverId")
    private String driverId;
    @SerializedName("phone")
    private String phone;
    @SerializedName("name")
    private String name;
    /**
     * The JSON key is "profilePhotoUrl" while the field and accessors use profilePhoto, so search
     * by the key when tracing server data.
     */
    @SerializedName("profilePhotoUrl")
    private String profilePhoto;
    @SerializedName("location")
    private LocationData location;
    @SerializedName("plateNum")
    private String platNum;
    @SerializedName("acceptedAt")
    private long acceptedAt;
    @SerializedName("cancelExpiry")
    private long cancelExpiry;

    /**
     * Reads fields in the order writeToParcel writes them: four strings, the location, one more
     * string, then the two longs. The location is rebuilt with LocationData's class loader and
     * comes back null if it was written as null.
     */
    protected Driver(Parcel in) {
        driverId = in.readString();
        phone = in.readString();
        name = in.readString();
        profilePhoto = in.readString();
        location = in.readParcelable(LocationData.class.getClassLoader());
        platNum = in.readString();
        acceptedAt = in.readLong();
        cancelExpiry = in.readLong();
    }


    @Override
    public void writeToParcel(Parcel dest, int flags) {
        dest.writeString(driverId);
        dest.writeString(phone);
        dest.writeString(name);
        dest.writeString(profilePhoto);
        // writeParcelable stores LocationData's class name before its two coordinate strings,
        // which lets the constructor's readParcelable recreate it.
        dest.writeParcelable(location, flags);
        dest.writeString(platNum);
        dest.writeLong(acceptedAt);
        dest.writeLong(cancelExpiry);
    }


    public String getDriverId() {
        return driverId;
    }

    public void setDriverId(String driverId) {
        this.driverId = driverId;
    }

    public String getPhone() {
        return phone;
    }

    public void setPhone(String phone) {
        this.phone = phone;
    }

    public String getName() {
        return name;
    }

    public void setName(String name) {
        this.name = name;
    }

    public String getProfilePhoto() {
        return profilePhoto;
    }

    public void setProfilePhoto(String profilePhoto) {
        this.profilePhoto = profilePhoto;
    }

    public LocationData getLocation() {
        return location;
    }

    public void setLocation(LocationData location) {
        this.location = location;
    }

    public String getPlatNum() {
        return platNum;
    }

    public void setPlatNum(String platNum) {
        this.platNum = platNum;
    }

    public long getAcceptedAt() {
        return acceptedAt;
    }

    public void setAcceptedAt(long acceptedAt) {
        this.acceptedAt = acceptedAt;
    }

    public long getCancelExpiry() {
        return cancelExpiry;
    }

    public void setCancelExpiry(long cancelExpiry) {
        this.cancelExpiry = cancelExpiry;
    }

    @Override
    public int describeContents() {
        return 0;
    }


    /**
     * Driver declares only the protected Parcel constructor, so other code obtains instances
     * through this CREATOR or through Gson.
     */
    public static final Creator<Driver> CREATOR = new Creator<Driver>() {
        @Override
        public Driver createFromParcel(Parcel source) {
            return new Driver(source);
        }

        @Override
        public Driver[] newArray(int size) {
            return new Driver[size];
        }
    };
}
