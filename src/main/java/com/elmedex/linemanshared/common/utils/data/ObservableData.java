package com.elmedex.linemanshared.common.utils.data;

/**
 * A screen's data holder that tells its one listener of each change, with a change type the
 * listener tells apart (e.g. reload from the start, or redraw).
 */
public class ObservableData {

    public interface OnDataChangedListener {
        void onDataChanged(Object data, int type);
    }

    private OnDataChangedListener listener;

    public void setOnDataChangedListener(OnDataChangedListener listener) {
        this.listener = listener;
    }

    protected void notifyDataChanged(int type) {
        if (listener != null) {
            listener.onDataChanged(this, type);
        }
    }
}
