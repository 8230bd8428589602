/*
 * Binds fragment_food_restaurant_detail_photo_menu: a toolbar row with back and cart images and a
 * cart-size label, above a ViewPager2 of photos. Unlike the other bindings, bind only casts the
 * root, and the private constructor does every findViewById itself, so all lookups happen at
 * construction. inflate creates the layout with no parent and goes through bind.
 */
package com.elmedex.fmc.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;
import android.widget.TextView;

import androidx.constraintlayout.widget.ConstraintLayout;
import androidx.viewbinding.ViewBinding;
import androidx.viewpager2.widget.ViewPager2;

import com.linecorp.linemanth.R;

/** fragment_food_restaurant_detail_photo_menu: the photo pages under a toolbar with back and cart. */
public final class FragmentFoodRestaurantDetailPhotoMenuBinding implements ViewBinding {
    private final ConstraintLayout rootView;
    public final ConstraintLayout constraintlayoutFoodRestaurantDetailPhotoMenuRoot;
    public final ConstraintLayout constraintlayoutFoodRestaurantDetailPhotoMenuToolbar;
    public final ImageView imageviewFoodRestaurantDetailPhotoMenuBack;
    public final ImageView imageviewFoodRestaurantDetailPhotoMenuCart;
    public final TextView textviewFoodRestaurantDetailPhotoMenuCartSize;
    public final ViewPager2 viewPagerFoodRestaurantDetailPhotoMenu;

    private FragmentFoodRestaurantDetailPhotoMenuBinding(ConstraintLayout rootView) {
        this.rootView = rootView;
        // The root is also exposed under a second name, and both fields hold the same
        // ConstraintLayout.
        this.constraintlayoutFoodRestaurantDetailPhotoMenuRoot = rootView;
        // Each lookup searches the root's subtree by id and is not checked, so any id absent from
        // the layout leaves its field null rather than failing bind.
        this.constraintlayoutFoodRestaurantDetailPhotoMenuToolbar = rootView.findViewById(R.id.constraintlayout_food_restaurant_detail_photo_menu_toolbar);
        this.imageviewFoodRestaurantDetailPhotoMenuBack = rootView.findViewById(R.id.imageview_food_restaurant_detail_photo_menu_back);
        this.imageviewFoodRestaurantDetailPhotoMenuCart = rootView.findViewById(R.id.imageview_food_restaurant_detail_photo_menu_cart);
        this.textviewFoodRestaurantDetailPhotoMenuCartSize = rootView.findViewById(R.id.textview_food_restaurant_detail_photo_menu_cart_size);
        this.viewPagerFoodRestaurantDetailPhotoMenu = rootView.findViewById(R.id.view_pager_food_restaurant_detail_photo_menu);
    }

    public static FragmentFoodRestaurantDetailPhotoMenuBinding bind(View view) {
        // A root that is not a ConstraintLayout fails here with ClassCastException before any
        // lookup runs.
        return new FragmentFoodRestaurantDetailPhotoMenuBinding((ConstraintLayout) view);
    }

    public static FragmentFoodRestaurantDetailPhotoMenuBinding inflate(LayoutInflater layoutInflater) {
        return bind(layoutInflater.inflate(R.layout.fragment_food_restaurant_detail_photo_menu, null, false));
    }

    @Override
    public ConstraintLayout getRoot() {
        return rootView;
    }
}
