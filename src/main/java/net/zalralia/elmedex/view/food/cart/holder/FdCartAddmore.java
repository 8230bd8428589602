/*
 * Shows the cart's add-more row, whose text is a disclaimer chosen by the restaurant type given at
 * construction, and reports taps on the row's inner layout to the cart listener as action 1.
 * ButterKnife.bind finds FdCartAddmore_ViewBinding for this class, which fills the two annotated
 * fields and routes the click to onClick.
 */
package net.zalralia.elmedex.view.food.cart.holder;

import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.TextView;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.BaseViewHolder;
import com.elmedex.linemanshared.data.model.api.enumerable.RestaurantType;

import net.zalralia.elmedex.view.food.cart.CartActionListener;

public class FdCartAddmore extends BaseViewHolder.BaseItemHolder<Void> {


    @BindView(R.id.fd_cart_add_more_View)
    protected View mTopMarginView;
    @BindView(R.id.fd_cart_add_more_LmTextView)
    protected TextView mAddMoreText;

    private CartActionListener listener;

    private final RestaurantType restaurantType;

    public FdCartAddmore(final LayoutInflater layoutInflater, ViewGroup parentview, CartActionListener listener, final RestaurantType restaurantType) {
        super(layoutInflater, parentview, R.layout.fd_cart_add_more);
        ButterKnife.bind(this, itemView);
        this.listener = listener;
        this.restaurantType = restaurantType;
    }

    @OnClick(R.id.fd_cart_add_more_LinearLayout)
    public void onClick(View view) {
        if (view.getId() == R.id.fd_cart_add_more_LinearLayout) {
            // listener must be non-null when a tap arrives; the constructor stores it unchecked.
            listener.onCartAction(1);
        }
    }

    @Override
    public void bind(int pos, Void item) {
        // pos and item are ignored; restaurantType must not be null, because a switch on a null
        // enum throws NullPointerException. RMS and FRANCHISE share the first text, and every
        // other type gets the second.
        switch (restaurantType) {
            case RMS:
            case FRANCHISE:
                mAddMoreText.setText(getContext().getString(R.string.food_cart_rms_disclaimer));
                break;
            default:
                mAddMoreText.setText(getContext().getString(R.string.food_cart_nonrms_disclaimer));
                break;
        }
    }
}
