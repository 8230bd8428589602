/*
 * Gson-mapped response whose "cancellationReason" JSON array becomes a list of
 * CancellationReasonData.
 */
package com.elmedex.linemanshared.data.model.api.cancellation;

import com.google.gson.annotations.SerializedName;

import java.util.ArrayList;

public class CancellationReasonResponse {

    @SerializedName("cancellationReason")
    ArrayList<CancellationReasonData> reasons;

    public ArrayList<CancellationReasonData> getReasons() {
        return reasons;
    }

    public void setReasons(ArrayList<CancellationReasonData> reasons) {
        this.reasons = reasons;
    }
}
