package com.elmedex.linemanshared.data.model.api.forceupdate;

import com.google.gson.annotations.SerializedName;

/**
 * Gson-mapped wrapper that holds the ForceUpdateData found under the JSON key "forceUpdate", or
 * null if that key is absent.
 */
public class ForceUpdateResponse {

    @SerializedName("forceUpdate")
    private ForceUpdateData forceUpdate;


    public ForceUpdateData getForceUpdate() {
        return forceUpdate;
    }

    public void setForceUpdate(ForceUpdateData forceUpdate) {
        this.forceUpdate = forceUpdate;
    }

}
