package net.zalralia.elmedex.fragments.status;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.data.model.api.order.OrderData;

/** The tracking page of a food order: the driver buys the food at the restaurant first. */
public class OnGoingFoodFragment extends OnGoingMessengerFragment {

    public static OnGoingFoodFragment newInstance(OrderData orderData) {
        return withOrder(new OnGoingFoodFragment(), orderData);
    }

    @Override
    protected void showDriverAtRestaurant() {
        showStep(R.string.tracking_at_restaurant);
    }

    @Override
    public String getScreenName() {
        return "OnGoingFoodFragment";
    }
}
