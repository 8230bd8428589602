/*
 * Exposes the see-all menu and see-all restaurant cards of a multiple-pickup restaurant carousel
 * item as typed fields. inflate builds the layout with no parent and passes it to bind. bind
 * checks each required child id in order, throws on the first one missing, and otherwise casts the
 * root and builds the binding. The binding only keeps references, and getRoot returns the root for
 * the caller to attach.
 */
package com.linecorp.linemanth.android.feature.multiplepickup.databinding;

import android.view.LayoutInflater;
import android.view.View;
import android.widget.ImageView;

import androidx.annotation.NonNull;
import androidx.appcompat.widget.LinearLayoutCompat;
import androidx.cardview.widget.CardView;
import androidx.constraintlayout.widget.ConstraintLayout;

import com.linecorp.linemanth.R;
import com.linecorp.linemanth.android.coreui.v3.component.ElmeDexText;

import androidx.viewbinding.ViewBinding;

public final class ItemOngoingMultiplePickupRestaurantCarouselSeeAllRestaurantMenuBinding implements ViewBinding {

    /**
     * Cast from the view passed to bind, so a layout whose root is not a LinearLayoutCompat fails
     * with ClassCastException after all id checks pass.
     */
    @NonNull
    public final LinearLayoutCompat root;

    /**
     * Cards and texts come in menu and restaurant pairs of the same type, and constructor
     * parameters match by position. Swapping a pair therefore still compiles but wires menu and
     * restaurant the wrong way round.
     */
    @NonNull
    public final CardView seeAllMenuCard;

    @NonNull
    public final CardView seeAllRestaurantCard;

    @NonNull
    public final ElmeDexText seeAllMenuText;

    @NonNull
    public final ElmeDexText seeAllRestaurantText;

    public ItemOngoingMultiplePickupRestaurantCarouselSeeAllRestaurantMenuBinding(
            @NonNull LinearLayoutCompat root,
            @NonNull CardView seeAllMenuCard,
            @NonNull CardView seeAllRestaurantCard,
            @NonNull ElmeDexText seeAllMenuText,
            @NonNull ElmeDexText seeAllRestaurantText
    ) {
        this.root = root;
        this.seeAllMenuCard = seeAllMenuCard;
        this.seeAllRestaurantCard = seeAllRestaurantCard;
        this.seeAllMenuText = seeAllMenuText;
        this.seeAllRestaurantText = seeAllRestaurantText;
    }

    @Override
    @NonNull
    public final View getRoot() {
        return root;
    }

    @NonNull
    public static ItemOngoingMultiplePickupRestaurantCarouselSeeAllRestaurantMenuBinding inflate(
            @NonNull LayoutInflater inflater) {
        // With a null parent and attachToRoot false, the root stays detached and its layout_
        // attributes are not resolved; the caller adds getRoot to a container.
        return bind(inflater.inflate(R.layout.item_ongoing_multiple_pickup_restaurant_carousel_see_all_restaurant_menu, null, false));
    }

    @NonNull
    public static ItemOngoingMultiplePickupRestaurantCarouselSeeAllRestaurantMenuBinding bind(
            @NonNull View rootView) {
        // Assigned before every lookup, so after a break it names the first view not found.
        int id;
        missingId:
        {
            // If both cards are found but imvMPSeeAllMenuCollectionImage is not, the error names
            // that image, even when later ids are missing too.
            id = R.id.cvMultiplePickupBannerSeeAllMenuItem;
            CardView seeAllMenuCard = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (seeAllMenuCard == null) break missingId;

            id = R.id.cvMultiplePickupBannerSeeAllRestaurantItem;
            CardView seeAllRestaurantCard = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (seeAllRestaurantCard == null) break missingId;

            id = R.id.imvMPSeeAllMenuCollectionImage;
            ImageView seeAllMenuImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (seeAllMenuImage == null) break missingId;

            id = R.id.imvMPSeeAllRestaurantCollectionImage;
            ImageView seeAllRestaurantImage = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (seeAllRestaurantImage == null) break missingId;

            id = R.id.layoutMPBannerSeeAllMenu;
            ConstraintLayout seeAllMenuLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (seeAllMenuLayout == null) break missingId;

            id = R.id.layoutMPBannerSeeAllRestaurant;
            ConstraintLayout seeAllRestaurantLayout = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (seeAllRestaurantLayout == null) break missingId;

            id = R.id.tvSeeAllMenu;
            ElmeDexText seeAllMenuText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (seeAllMenuText == null) break missingId;

            id = R.id.tvSeeAllRestaurant;
            ElmeDexText seeAllRestaurantText = androidx.viewbinding.ViewBindings.findChildViewById(rootView, id);
            if (seeAllRestaurantText == null) break missingId;

            return new ItemOngoingMultiplePickupRestaurantCarouselSeeAllRestaurantMenuBinding(
                    (LinearLayoutCompat) rootView,
                    seeAllMenuCard, seeAllRestaurantCard, seeAllMenuText, seeAllRestaurantText);
        }
        // Runs only after a break. getResourceName maps the numeric id to its package:type/entry
        // name for the message.
        String missingId = rootView.getResources().getResourceName(id);
        throw new NullPointerException("Missing required view with ID: ".concat(missingId));
    }
}
