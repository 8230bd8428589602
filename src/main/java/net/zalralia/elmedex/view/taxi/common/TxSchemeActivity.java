package net.zalralia.elmedex.view.taxi.common;

import android.os.Bundle;

import com.google.android.gms.maps.model.LatLng;
import com.elmedex.linemanshared.utils.FinishEvent;
import com.elmedex.taxi.coupon.CouponManager;
import com.elmedex.taxi.coupon.presentation.LaunchTaxiIntent;
import com.elmedex.taxi.trip.TaxiTripRepository;

import androidx.appcompat.app.AppCompatActivity;

import de.greenrobot.event.EventBus;

/**
 * Activity for taxi scheme
 */

public class TxSchemeActivity extends AppCompatActivity {


    private final CouponManager couponPresenter = org.koin.java.KoinJavaComponent.get(CouponManager.class);
    private final TaxiTripRepository tripPresenter = org.koin.java.KoinJavaComponent.get(TaxiTripRepository.class);

    /**
     * Coupon code and destination come from the launch intent and are handed to the shared
     * managers on every creation, so a recreated activity stores them again. An intent without a
     * coupon (a taxi app link, whose coupon the coupon command checks and keeps) leaves the kept one.
     */
    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        final String couponCode = LaunchTaxiIntent.getCouponCode(getIntent());
        if (couponCode != null) couponPresenter.setCouponCode(couponCode);

        LatLng destination = LaunchTaxiIntent.getDestination(getIntent());

        tripPresenter.setDestination(destination);

        EventBus.getDefault().register(this);
        TaxiDialogs.getInstance().attach(this);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * Invoked by name for each FinishEvent delivered to this activity, on the main thread;
     * renaming it stops the finish.
     */
    public void onEventMainThread(FinishEvent event) {
        finish();
    }


}
