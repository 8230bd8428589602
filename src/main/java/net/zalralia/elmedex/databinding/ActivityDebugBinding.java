/*
 * Binds the activity_debug layout: inflate builds the view tree with no parent and hands it to
 * bind, which checks that five required children exist before wrapping the root LinearLayout. Only
 * the root is kept, so callers reach the search field, search layout, list, toolbar and title
 * through getRoot. A missing child ends with a NullPointerException naming its resource, and a
 * root of another type ends with a ClassCastException.
 */
package net.zalralia.elmedex.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;
import android.widget.TextView;

import androidx.recyclerview.widget.RecyclerView;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;
import com.elmedex.linemanshared.common.view.linemandls.ElmedexInputEditText;

import androidx.viewbinding.ViewBinding;

/** View Binding implementation of {@code R.layout.activity_debug}*/
public final class ActivityDebugBinding implements ViewBinding {

    /** The backing LinearLayout of View Binding class*/
    public final LinearLayout rootView;

    public ActivityDebugBinding(LinearLayout rootView) {
        this.rootView = rootView;
    }

    public static ActivityDebugBinding bind(View view) {
        // id always holds the ID being looked up, so when the chain stops the exception names the
        // first child that was missing. For example, if etSearch and layoutSearch are found but
        // recyclerView is not, id is R.id.recyclerView.
        int id = R.id.etSearch;
        ElmedexInputEditText etSearch = (ElmedexInputEditText) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.etSearch);
        if (etSearch != null) {
            id = R.id.layoutSearch;
            LinearLayout layoutSearch = (LinearLayout) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.layoutSearch);
            if (layoutSearch != null) {
                id = R.id.recyclerView;
                RecyclerView recyclerView = (RecyclerView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.recyclerView);
                if (recyclerView != null) {
                    id = R.id.toolbar;
                    ElmedexToolbar toolbar = (ElmedexToolbar) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.toolbar);
                    if (toolbar != null) {
                        id = R.id.tvSearchTitle;
                        TextView tvSearchTitle = (TextView) androidx.viewbinding.ViewBindings.findChildViewById(view, R.id.tvSearchTitle);
                        if (tvSearchTitle != null) {
                            return new ActivityDebugBinding((LinearLayout) view);
                        }
                    }
                }
            }
        }
        String resourceName = view.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(resourceName));
    }

    public static ActivityDebugBinding inflate(LayoutInflater inflater) {
        // The null parent and attachToRoot false return the root unattached, and its layout
        // attributes from the XML are not applied against any parent.
        View view = inflater.inflate(R.layout.activity_debug, null, false);
        return bind(view);
    }

    @Override
    public final View getRoot() {
        return rootView;
    }
}
