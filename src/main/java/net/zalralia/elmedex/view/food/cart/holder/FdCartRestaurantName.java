/*
 * Shows the restaurant name at the top of the cart and makes the whole row clickable, sending the
 * cart listener the same action 1 that the add-more row sends; ButterKnife.bind fills the name
 * field via FdCartRestaurantName_ViewBinding.
 */
package net.zalralia.elmedex.view.food.cart.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.BaseViewHolder;

import net.zalralia.elmedex.view.food.cart.CartActionListener;

public class FdCartRestaurantName extends BaseViewHolder.BaseItemHolder<String> {


    @BindView(R.id.fd_cart_restaurant_lmTextView_restaurant_name)
    protected TextView mNameText;

    public FdCartRestaurantName(LayoutInflater layoutInflater, ViewGroup parentview, CartActionListener listener) {
        super(layoutInflater, parentview, R.layout.fd_cart_restaurant_name);
        ButterKnife.bind(this, itemView);
        this.itemView.setOnClickListener(view -> onRestaurantNameClicked(listener, view));
    }

    /**
     * The clicked view is ignored; the lambda captures listener, which must be non-null when
     * tapped.
     */
    private static void onRestaurantNameClicked(CartActionListener listener, View view) {
        listener.onCartAction(1);
    }

    @Override
    public void bind(int pos, String restaurantName) {
        mNameText.setText(restaurantName);

    }
}
