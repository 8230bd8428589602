package com.elmedex.linemanshared.common.utils.model;

/**
 * A request task's state: idle, loading, done (status code 0) or failed (any other code). A
 * listener hears every change. The parcel fetchers report through it under several names.
 */
public class BaseModel {

    public interface OnStateChangedListener {
        void onStateChanged(BaseModel model);
    }

    public static final int STATE_IDLE = -2;
    public static final int STATE_LOADING = -1;
    public static final int STATUS_SUCCESS = 0;

    private int statusCode = STATE_IDLE;
    private OnStateChangedListener listener;

    public void setOnStateChangedListener(OnStateChangedListener listener) {
        this.listener = listener;
    }

    public int getStatusCode() {
        return statusCode;
    }

    public boolean isLoading() {
        return statusCode == STATE_LOADING;
    }

    public boolean isSuccess() {
        return statusCode == STATUS_SUCCESS;
    }

    public boolean isError() {
        return statusCode > STATUS_SUCCESS;
    }

    /** Starts the task's request; tasks that a loader starts override it. */
    public void execute() {
    }

    /** 0 is success, any positive code an error, negative codes idle or loading. */
    protected void fetchStatusCode(int statusCode) {
        this.statusCode = statusCode;
        if (listener != null) {
            listener.onStateChanged(this);
        }
    }

    protected void reset() {
        fetchStatusCode(STATE_LOADING);
    }

    protected void notifyLoading() {
        fetchStatusCode(STATE_LOADING);
    }

    protected void notifySuccess() {
        fetchStatusCode(STATUS_SUCCESS);
    }

    protected void notifyError(int code) {
        fetchStatusCode(code);
    }

    protected void onRequestStart() {
        notifyLoading();
    }

    protected void onRequestSuccess() {
        notifySuccess();
    }

    protected void onRequestError(int code) {
        notifyError(code);
    }

    protected void startRequest() {
        notifyLoading();
    }

    protected void setTaskState(int state) {
        fetchStatusCode(state);
    }
}
