/*
 * Binds the restaurant-list bottom sheet layout to typed view fields. inflate builds the layout
 * and passes its root to bind. bind looks up each required child by id and throws if one is
 * missing, so a binding that gets built has every field set.
 */
package com.linecorp.linemanth.android.feature.multiplepickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.LinearLayout;
import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;
import androidx.viewbinding.ViewBindings;
import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

/** View binding of layout/bottom_sheet_dialog_extend_restaurant_list_fragment.xml. */
public final class BottomSheetDialogExtendRestaurantListFragmentBinding implements ViewBinding {
    /**
     * Each field is set once, in the private constructor; root is the layout's top LinearLayout.
     */
    public final LinearLayout root;
    public final ElmeDexText tvExtendRestaurantListTitle;
    public final ImageView buttonClose;
    public final RecyclerView rcvBottomSheetExtendRestaurantList;

    private BottomSheetDialogExtendRestaurantListFragmentBinding(LinearLayout root, ElmeDexText tvExtendRestaurantListTitle, ImageView buttonClose,
            RecyclerView rcvBottomSheetExtendRestaurantList) {
        this.root = root;
        this.tvExtendRestaurantListTitle = tvExtendRestaurantListTitle;
        this.buttonClose = buttonClose;
        this.rcvBottomSheetExtendRestaurantList = rcvBottomSheetExtendRestaurantList;
    }

    @Override
    public LinearLayout getRoot() {
        return root;
    }

    public static BottomSheetDialogExtendRestaurantListFragmentBinding inflate(LayoutInflater inflater) {
        // Inflated without a parent, so no container's layout params apply; the caller attaches
        // the root itself.
        return bind(inflater.inflate(R.layout.bottom_sheet_dialog_extend_restaurant_list_fragment, null, false));
    }

    private static <T extends View> T find(View rootView, int id) {
        T view = ViewBindings.findChildViewById(rootView, id);
        // The message names the missing id's resource, such as the entry buttonClose. A layout
        // that drops a view therefore fails here at bind, not on later use.
        if (view == null) throw new NullPointerException("Missing required view with ID: ".concat(rootView.getResources().getResourceName(id)));
        return view;
    }

    public static BottomSheetDialogExtendRestaurantListFragmentBinding bind(View rootView) {
        // The cast throws ClassCastException if the root is not a LinearLayout. The finds run in
        // argument order, so the first missing view is the one reported.
        return new BottomSheetDialogExtendRestaurantListFragmentBinding((LinearLayout) rootView, find(rootView, R.id.tvExtendRestaurantListTitle),
                find(rootView, R.id.buttonClose), find(rootView, R.id.rcvBottomSheetExtendRestaurantList));
    }
}
