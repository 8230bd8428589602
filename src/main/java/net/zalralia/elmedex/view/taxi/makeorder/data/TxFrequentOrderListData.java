/*
 * Gson model of a frequent-destination response: the list is read from the JSON key
 * frequentDestinationList, each entry wraps one destination object, and each destination carries a
 * title, an address, coordinates and a place id. The classes only hold and return what Gson fills
 * in, so any field may be null when the JSON lacks it.
 */
package net.zalralia.elmedex.view.taxi.makeorder.data;

import com.google.gson.annotations.SerializedName;
import com.elmedex.linemanshared.data.model.api.place.LatLngResponse;

import java.util.ArrayList;

public class TxFrequentOrderListData {
    /**
     * The JSON key differs from the field name, so renaming the field is safe but changing the
     * annotation value breaks parsing.
     */
    @SerializedName(value = "frequentDestinationList")
    ArrayList<TxFrequentDestinationData> destinationList;

    public ArrayList<TxFrequentDestinationData> getDestinationList() {
        return destinationList;
    }

    /**
     * Declared as a non-static inner class, so each instance belongs to an enclosing
     * TxFrequentOrderListData instance.
     */
    public class TxFrequentDestinationData {
        @SerializedName(value = "destination")
        TxFrequentResult destination;

        public TxFrequentResult getDestination() {
            return destination;
        }
    }

    public class TxFrequentResult {
        @SerializedName(value = "locationAddress")
        String locationAddress;
        @SerializedName(value = "locationTitle")
        String locationTitle;
        @SerializedName(value = "latLng")
        LatLngResponse latLng;
        @SerializedName(value = "placeId")
        String placeId;

        public LatLngResponse getLatLng() {
            return latLng;
        }

        public String getLocationAddress() {
            return locationAddress;
        }

        public String getLocationTitle() {
            return locationTitle;
        }
        public String getPlaceId() {
            return placeId;
        }
    }

}
