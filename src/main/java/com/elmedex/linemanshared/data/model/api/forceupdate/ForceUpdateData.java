/*
 * Gson-mapped update settings: two int build versions, an update URL and a Message, each with a
 * getter and setter. Fields missing from the JSON stay at their defaults, 0 for the ints and null
 * for the URL and message.
 */
package com.elmedex.linemanshared.data.model.api.forceupdate;

import com.google.gson.annotations.SerializedName;

public class ForceUpdateData {

    /**
     * Both build versions are plain ints, and nothing here compares them.
     */
    @SerializedName("lastBuildVersion")
    private int lastBuildVersion;

    @SerializedName("minBuildVersion")
    private int minBuildVersion;

    @SerializedName("updateUrl")
    private String updateUrl;

    @SerializedName("message")
    private Message message;

    public Message getMessage() {
        return message;
    }

    public void setMessage(Message message) {
        this.message = message;
    }

    public String getUpdateUrl() {
        return updateUrl;
    }

    public void setUpdateUrl(String updateUrl) {
        this.updateUrl = updateUrl;
    }

    public int getMinBuildVersion() {
        return minBuildVersion;
    }

    public void setMinBuildVersion(int minBuildVersion) {
        this.minBuildVersion = minBuildVersion;
    }

    public int getLastBuildVersion() {
        return lastBuildVersion;
    }

    public void setLastBuildVersion(int lastBuildVersion) {
        this.lastBuildVersion = lastBuildVersion;
    }


}
