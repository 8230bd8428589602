/*
 * Wraps the JSON "data" array so Gson can parse a response into RecentMemoData items; data stays
 * null if the key is absent.
 */
package com.elmedex.linemanshared.data.model.api.order;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class RecentMemoDataResponse {

    @SerializedName(value = "data")
    private ArrayList<RecentMemoData> data;

    public ArrayList<RecentMemoData> getData() {
        return data;
    }

    public void setData(ArrayList<RecentMemoData> data) {
        this.data = data;
    }
}
