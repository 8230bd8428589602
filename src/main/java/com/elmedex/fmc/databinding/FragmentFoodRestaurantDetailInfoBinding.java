/*
 * Holds the toolbar and info RecyclerView of fragment_food_restaurant_detail_info. inflate creates
 * the layout with no parent, and bind casts its root to LinearLayout and looks up both children by
 * id.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.LinearLayout;

import androidx.recyclerview.widget.RecyclerView;
import androidx.viewbinding.ViewBinding;

import com.elmedex.linemanshared.common.view.linemandls.ElmedexToolbar;
import com.linecorp.linemanth.R;

/** fragment_food_restaurant_detail_info: the toolbar over the info list. */
public final class FragmentFoodRestaurantDetailInfoBinding implements ViewBinding {
    private final LinearLayout rootView;
    public final ElmedexToolbar toolbar;
    public final RecyclerView recyclerView;

    private FragmentFoodRestaurantDetailInfoBinding(LinearLayout rootView, ElmedexToolbar toolbar, RecyclerView recyclerView) {
        this.rootView = rootView;
        this.toolbar = toolbar;
        this.recyclerView = recyclerView;
    }

    public static FragmentFoodRestaurantDetailInfoBinding bind(View view) {
        // No null check follows findViewById, so a missing toolbar or recyclerView id leaves that
        // field null. The only failure is a root that is not a LinearLayout, which throws
        // ClassCastException.
        return new FragmentFoodRestaurantDetailInfoBinding((LinearLayout) view,
                view.findViewById(R.id.toolbar), view.findViewById(R.id.recyclerView));
    }

    public static FragmentFoodRestaurantDetailInfoBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.fragment_food_restaurant_detail_info, null, false));
    }

    @Override
    public LinearLayout getRoot() {
        return rootView;
    }
}
