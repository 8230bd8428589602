package net.zalralia.elmedex.fragments.cs.request;

import java.util.Map;

import okhttp3.RequestBody;

/** One inquiry being sent: its form parts, and the backend's message when it refused it. */
public class InquirySubmitRequest {
    private Map<String, RequestBody> params;
    private String errorMessage;

    public Map<String, RequestBody> getParams() {
        return params;
    }

    public void setParams(Map<String, RequestBody> params) {
        this.params = params;
    }

    public String getErrorMessage() {
        return errorMessage;
    }

    public void setErrorMessage(String errorMessage) {
        this.errorMessage = errorMessage;
    }
}
