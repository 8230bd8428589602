/*
 * Gson-mapped holder for one geocoding result, exposing the formatted address and place identifier
 * read from the JSON keys shown.
 */
package com.elmedex.linemanshared.data.model.api.geolocation;

import com.google.gson.annotations.SerializedName;

public class GeoResultData {

    @SerializedName("formatted_address")
    private String address;
    @SerializedName("place_id")
    private String placeId;


    public String getAddress() {
        return address;
    }

    public String getPlaceId() {
        return placeId;
    }
}
