/*
 * Wraps the JSON "data" array so Gson can parse a response into RecentData items; data stays null
 * if the key is absent.
 */
package com.elmedex.linemanshared.data.model.api.order;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RecentDataResponse {

    @SerializedName(value = "data")
    private ArrayList<RecentData> data;

    public ArrayList<RecentData> getData() {
        return data;
    }

    public void setData(ArrayList<RecentData> data) {
        this.data = data;
    }
}
