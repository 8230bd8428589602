/*
 * Holds the new-order form's inputs as plain fields that the form fills through setters. isValid
 * says when the required ones are set, and prepareSubmit trims the typed text before the order is
 * built. Every field starts null, zero or false except the COD option and the editable flag.
 */
package com.elmedex.parcel.features.common.data;

import com.elmedex.parcel.features.neworder.data.PsInit;
import com.elmedex.parcel.features.neworder.data.PsScheduleSet;

/** What the user entered on the new-order form: pickup place, sender, packages, courier, pickup time, COD and coupon. */
public class AddressInput {

    private String localId;
    private String address;
    private String addressDetail;
    private String latitude;
    private String longitude;
    private String placeId;
    private String name;
    private String phone;
    /**
     * Starts as no COD, so an untouched form never asks for cash on delivery.
     */
    private CodOption codOption = CodOption.NON_COD;
    /**
     * Stays 0 until set, and isValid needs more than 0.
     */
    private int packageCount;
    /**
     * Packages stay editable unless this is set to false.
     */
    private boolean packageEditable = true;
    private PsInit.Courier courier;
    private PsScheduleSet.ScheduleItem schedule;
    /**
     * Held beside schedule; isValid looks only at schedule.
     */
    private PsScheduleSet.ScheduleItem previousSchedule;
    private String couponCode;
    private String parcelDetail;

    public String getLocalId() { return localId; }
    public void setLocalId(String localId) { this.localId = localId; }
    public String getAddress() { return address; }
    public void setAddress(String address) { this.address = address; }
    public String getAddressDetail() { return addressDetail; }
    public void setAddressDetail(String addressDetail) { this.addressDetail = addressDetail; }
    public String getLatitude() { return latitude; }
    public void setLatitude(String latitude) { this.latitude = latitude; }
    public String getLongitude() { return longitude; }
    public void setLongitude(String longitude) { this.longitude = longitude; }
    public String getPlaceId() { return placeId; }
    public void setPlaceId(String placeId) { this.placeId = placeId; }
    public String getName() { return name; }
    public void setName(String name) { this.name = name; }
    public String getPhone() { return phone; }
    public void setPhone(String phone) { this.phone = phone; }
    public CodOption getCodOption() { return codOption; }
    public void setCodOption(CodOption codOption) { this.codOption = codOption; }
    public int getPackageCount() { return packageCount; }
    public void setPackageCount(int packageCount) { this.packageCount = packageCount; }
    public boolean isPackageEditable() { return packageEditable; }
    public void setPackageEditable(boolean packageEditable) { this.packageEditable = packageEditable; }
    public PsInit.Courier getCourier() { return courier; }
    public void setCourier(PsInit.Courier courier) { this.courier = courier; }
    public PsScheduleSet.ScheduleItem getSchedule() { return schedule; }
    public void setSchedule(PsScheduleSet.ScheduleItem schedule) { this.schedule = schedule; }
    public PsScheduleSet.ScheduleItem getPreviousSchedule() { return previousSchedule; }
    public void setPreviousSchedule(PsScheduleSet.ScheduleItem previousSchedule) { this.previousSchedule = previousSchedule; }
    public String getCouponCode() { return couponCode; }
    public void setCouponCode(String couponCode) { this.couponCode = couponCode; }
    public String getParcelDetail() { return parcelDetail; }

    /** Everything an order needs is there: place, name, phone, packages, courier and pickup time. */
    public boolean isValid() {
        // Address and coordinates need only be non-null, so an empty string passes. Name and phone
        // need a non-space character, so a phone of "  " fails and " 0812 " passes.
        return address != null && latitude != null && longitude != null && notBlank(name) && notBlank(phone)
                && packageCount > 0 && courier != null && schedule != null;
    }

    /** Trims what the user typed before it is sent. */
    public void prepareSubmit() {
        // Null stays null and " 0812 " becomes "0812". A name made only of spaces becomes an empty
        // string, which isValid still rejects. Address, place and parcel detail are left as they
        // are.
        name = name == null ? null : name.trim();
        phone = phone == null ? null : phone.trim();
        addressDetail = addressDetail == null ? null : addressDetail.trim();
        couponCode = couponCode == null ? null : couponCode.trim();
    }

    /**
     * Trims only for the test; the field itself keeps its spaces.
     */
    private static boolean notBlank(String s) {
        return s != null && !s.trim().isEmpty();
    }
}
