/*
 * Mutable holder of public fields for one location result.
 */
package com.elmedex.linemanshared.data.model.api.buses.location;

import com.huawei.hms.maps.model.LatLng;

public class LocationBus {

    public String address;
    public String region;
    /**
     * Both a Google Maps LatLng and a Huawei HMS LatLng are held, so either map provider's
     * coordinates fit.
     */
    public com.google.android.gms.maps.model.LatLng latLng;
    public LatLng huaweiLatLng;
    public String addressId;
    public String closestBranchId;
    public String addressName;
    public String addressMemo;
    /**
     * The Boolean wrappers can be null, a third state besides true and false.
     */
    public Boolean isNeedMoreDesc;
    /**
     * Starts at 0 until set otherwise.
     */
    public int errorCode = 0;
    public String message;
    public String placeId;
    public String placeName;
    public Boolean closestBranchOpened;
}
