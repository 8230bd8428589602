/*
 * Switches a screen or row between state views. Each state number maps to one view id, looked up
 * under the given root view or, without a root, in the activity. setState hides every registered
 * view except the chosen one and makes the chosen one visible. The named setters and show methods
 * are aliases that each fix the state number.
 */
package com.elmedex.linemanshared.common.view;

import android.app.Activity;
import android.util.SparseIntArray;
import android.view.View;

/**
 * Shows one of several views of a screen or row (content, progress, retry, error, empty ...) and
 * hides the others. Each state names a view id under the root given at construction.
 */
public class StateViewHelper {

    /**
     * The state numbers are the keys of viewIds, and several setters share a key: setProgressId
     * and setLoadingView, for example, both register state 1.
     */
    private static final int CONTENT = 0;
    private static final int PROGRESS = 1;
    private static final int RETRY = 2;
    private static final int ERROR = 3;
    private static final int EMPTY = 4;
    private static final int PRIMARY = 5;
    private static final int SECONDARY = 6;
    private static final int PLACEHOLDER = 7;

    private final Activity activity;
    private final View root;
    /**
     * Maps a state number to its view id; registering a state again replaces its earlier id.
     */
    private final SparseIntArray viewIds = new SparseIntArray();

    /**
     * With this constructor root is null, so find looks views up in the activity.
     */
    public StateViewHelper(Activity activity) {
        this.activity = activity;
        this.root = null;
    }

    public StateViewHelper(View root) {
        this.activity = null;
        this.root = root;
    }

    /** Registers the view shown for the given state. */
    public void addStateView(int state, int viewId) {
        viewIds.put(state, viewId);
    }

    /** Shows the view of the given state and hides the views of every other state. */
    public void setState(int state) {
        for (int i = 0; i < viewIds.size(); i++) {
            View view = find(viewIds.valueAt(i));
            // Views not found are skipped. A view id registered for two states is hidden here
            // under the other state's key, then shown again below when it belongs to the chosen
            // state.
            if (view != null && viewIds.keyAt(i) != state) {
                view.setVisibility(View.GONE);
            }
        }
        // A state with no view registered leaves every registered view hidden.
        View shown = viewIds.indexOfKey(state) >= 0 ? find(viewIds.get(state)) : null;
        if (shown != null) {
            shown.setVisibility(View.VISIBLE);
        }
    }

    private View find(int id) {
        return root != null ? root.findViewById(id) : activity.findViewById(id);
    }

    public void setContentViewId(int id) { addStateView(CONTENT, id); }
    public void setContentId(int id) { addStateView(CONTENT, id); }
    public void setContent(int id) { addStateView(CONTENT, id); }
    public void setProgressViewId(int id) { addStateView(PROGRESS, id); }
    public void setProgressId(int id) { addStateView(PROGRESS, id); }
    public void setProgressView(int id) { addStateView(PROGRESS, id); }
    public void setLoadingViewId(int id) { addStateView(PROGRESS, id); }
    public void setLoadingView(int id) { addStateView(PROGRESS, id); }
    public void setRetryViewId(int id) { addStateView(RETRY, id); }
    public void setRetryView(int id) { addStateView(RETRY, id); }
    public void setErrorViewId(int id) { addStateView(ERROR, id); }
    public void setErrorView(int id) { addStateView(ERROR, id); }
    public void setEmptyViewId(int id) { addStateView(EMPTY, id); }
    public void setPrimaryView(int id) { addStateView(PRIMARY, id); }
    public void setSecondaryView(int id) { addStateView(SECONDARY, id); }
    public void setPlaceholder(int id) { addStateView(PLACEHOLDER, id); }

    public void showContent() { setState(CONTENT); }
    public void showProgress() { setState(PROGRESS); }
    public void showLoading() { setState(PROGRESS); }
    public void showRetry() { setState(RETRY); }
    public void showError() { setState(ERROR); }
    public void showPrimary() { setState(PRIMARY); }
    public void showSecondary() { setState(SECONDARY); }
    public void showPlaceholder() { setState(PLACEHOLDER); }

    /** Shows the empty view over the others. */
    public void showEmpty() { setState(EMPTY); }

    /** Hides the empty view and shows the content. */
    public void hideEmpty() {
        // Without a content view registered, only the empty view is hidden and the rest keep their
        // visibility. With one, setState hides the empty view again and shows the content.
        View empty = viewIds.indexOfKey(EMPTY) >= 0 ? find(viewIds.get(EMPTY)) : null;
        if (empty != null) {
            empty.setVisibility(View.GONE);
        }
        if (viewIds.indexOfKey(CONTENT) >= 0) {
            setState(CONTENT);
        }
    }
}
