package com.elmedex.linemanshared.common.utils.data;

/** A model that tells its one listener when it changed, with a number saying what changed. */
public class ObservableModel {

    public interface OnDataChangedListener<T> {
        void onDataChanged(T data, int event);
    }

    private OnDataChangedListener listener;

    public void setListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    public void notifyChanged() {
        notifyChanged(0);
    }

    @SuppressWarnings("unchecked")
    public void notifyChanged(int event) {
        if (listener != null) {
            listener.onDataChanged(this, event);
        }
    }
}
