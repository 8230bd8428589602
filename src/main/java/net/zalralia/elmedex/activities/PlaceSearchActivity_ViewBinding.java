/*
 * Binds PlaceSearchActivity's view fields to views found under a given root view and routes clicks
 * on the clear button to target.onClick. The constructor looks up each id and fails if a required
 * view is missing or has the wrong type. unbind reverses this by nulling every field and removing
 * the click listener. It may run only once; a second call throws IllegalStateException.
 */
package net.zalralia.elmedex.activities;

import android.view.View;
import android.widget.FrameLayout;
import android.widget.ImageButton;
import android.widget.ListView;
import android.widget.ProgressBar;
import android.widget.RelativeLayout;

import androidx.recyclerview.widget.RecyclerView;

import butterknife.Unbinder;
import butterknife.internal.DebouncingOnClickListener;
import butterknife.internal.Utils;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmAutoCompleteTextView;

public class PlaceSearchActivity_ViewBinding implements Unbinder {
    private PlaceSearchActivity target;

    /**
     * Kept so unbind can remove the click listener after the target's own field has been nulled.
     */
    private View clearButtonView;

    public PlaceSearchActivity_ViewBinding(final PlaceSearchActivity target, View source) {
        this.target = target;

        View view;
        // findRequiredViewAsType throws if the id is absent from source or the view has another
        // class. The string names the field in that error.
        target.mAutoCompleteView = Utils.findRequiredViewAsType(source, R.id.common_search_autoCompleteView, "field 'mAutoCompleteView'", LmAutoCompleteTextView.class);
        target.mResultListView = Utils.findRequiredViewAsType(source, R.id.search_resultList_listView, "field 'mResultListView'", ListView.class);
        target.mFrameLayoutListContainer = Utils.findRequiredViewAsType(source, R.id.framelayout_content_search_result_list_container, "field 'mFrameLayoutListContainer'", FrameLayout.class);
        target.mRecentRecyclerView = Utils.findRequiredViewAsType(source, R.id.search_recent_recyclerView, "field 'mRecentRecyclerView'", RecyclerView.class);
        target.mRecentLayout = Utils.findRequiredView(source, R.id.search_recent_layout, "field 'mRecentLayout'");
        target.mNoRecentLayout = Utils.findRequiredView(source, R.id.search_noRecent_layout, "field 'mNoRecentLayout'");
        target.mProgressBar = Utils.findRequiredViewAsType(source, R.id.search_noRecent_progressBar, "field 'mProgressBar'", ProgressBar.class);
        // One lookup serves both the mClearBtn field and the click handler, so the error text
        // names both.
        view = Utils.findRequiredView(source, R.id.toolbar_close_imageButton, "field 'mClearBtn' and method 'onClick'");
        target.mClearBtn = Utils.castView(view, R.id.toolbar_close_imageButton, "field 'mClearBtn'", ImageButton.class);
        clearButtonView = view;
        // DebouncingOnClickListener drops clicks that arrive too close together, so rapid taps
        // call onClick only once.
        view.setOnClickListener(new DebouncingOnClickListener() {
            @Override
            public void doClick(View clickedView) {
                target.onClick(clickedView);
            }
        });
        target.mRelativeLayoutResultNotFound = Utils.findRequiredViewAsType(source, R.id.relativelayout_content_search_no_result_found, "field 'mRelativeLayoutResultNotFound'", RelativeLayout.class);
    }

    @Override
    public void unbind() {
        PlaceSearchActivity target = this.target;
        // target doubles as the bound flag. It is nulled before anything else, so a second unbind
        // fails here.
        if (target == null) throw new IllegalStateException("Bindings already cleared.");
        this.target = null;

        target.mAutoCompleteView = null;
        target.mResultListView = null;
        target.mFrameLayoutListContainer = null;
        target.mRecentRecyclerView = null;
        target.mRecentLayout = null;
        target.mNoRecentLayout = null;
        target.mProgressBar = null;
        target.mClearBtn = null;
        target.mRelativeLayoutResultNotFound = null;

        clearButtonView.setOnClickListener(null);
        clearButtonView = null;
    }
}
