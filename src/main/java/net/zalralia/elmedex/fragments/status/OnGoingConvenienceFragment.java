package net.zalralia.elmedex.fragments.status;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.data.model.api.order.OrderData;

/** The tracking page of a grocery order: the driver buys the items at the shop first. */
public class OnGoingConvenienceFragment extends OnGoingMessengerFragment {

    public static OnGoingConvenienceFragment newInstance(OrderData orderData) {
        return withOrder(new OnGoingConvenienceFragment(), orderData);
    }

    @Override
    protected void showDriverAtRestaurant() {
        showStep(R.string.tracking_at_shop);
    }

    @Override
    public String getScreenName() {
        return "OnGoingConvenienceFragment";
    }
}
