/*
 * Shows up to three promotional banners from a parcelled list in fixed slots, and logs and opens
 * whichever one is tapped. newInstance stores the list and a position in the arguments, and
 * onCreate reads them back. onCreateView inflates and binds the three slot views, and
 * onViewCreated fills them. Slots with no matching list entry are hidden, so taps only reach
 * filled slots, and each tap is tracked with the stored position plus the slot index before the
 * banner is opened.
 */
package net.zalralia.elmedex.fragments.restaurants;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.linecorp.linemanth.R;
import com.elmedex.fmc.food.common.analytics.tracker.events.AnalyticsTracker;
import com.elmedex.linemanshared.data.model.api.banner.BannerDetail;

import java.util.ArrayList;

import net.zalralia.elmedex.widgets.RestaurantPromoBannerViewGroup;

public class RestaurantItemPromoBannerFragment extends BaseRestaurantFragment {

    /**
     * These are the slots for list entries 0, 1 and 2, and the generated binding also wires each
     * one to onClick.
     */
    @BindView(R.id.restaurant_banner1_restaurantPromoBannerViewGroup)
    RestaurantPromoBannerViewGroup mBanner1;
    @BindView(R.id.restaurant_banner2_restaurantPromoBannerViewGroup)
    RestaurantPromoBannerViewGroup mBanner2;
    @BindView(R.id.restaurant_banner3_restaurantPromoBannerViewGroup)
    RestaurantPromoBannerViewGroup mBanner3;

    private Unbinder unbinder;
    private ArrayList<BannerDetail> banners;
    /**
     * The position given by the creator is only passed on to click tracking, as the outer index
     * beside the slot index.
     */
    private int position;

    /**
     * Koin resolves this when the fragment object is built, before any lifecycle call.
     */
    private AnalyticsTracker analyticsTracker = org.koin.java.KoinJavaComponent.get(AnalyticsTracker.class);

    /**
     * The keys "position" and "extra_data" must match the reads in onCreate, and since arguments
     * are kept across fragment recreation, both values return after a restore.
     */
    public static RestaurantItemPromoBannerFragment newInstance(int position, ArrayList<BannerDetail> banners) {
        RestaurantItemPromoBannerFragment fragment = new RestaurantItemPromoBannerFragment();
        Bundle args = new Bundle();
        args.putInt("position",position);
        args.putParcelableArrayList("extra_data", banners);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        position = getArguments().getInt("position");
        // A null list here would make bindBanners fail on size(), so callers must pass a list,
        // even an empty one.
        banners = getArguments().getParcelableArrayList("extra_data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = LayoutInflater.from(getActivity()).inflate(R.layout.fragment_restaurant_item_promo_banner,container,false);
        // The Unbinder is kept so onDestroyView can clear the slot references and their click
        // listeners.
        unbinder = ButterKnife.bind(this,layout);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        bindBanners();
    }

    @Override
    public void onDestroyView() {
        super.onDestroyView();
        unbinder.unbind();
    }

    @Override
    public String getTrackingName() {
        return "RestaurantPromoBannerFragment";
    }

    /**
     * Fills slot n from entry n-1, for n up to three, and hides the rest. For example, two entries
     * show slots 1 and 2 and set slot 3 to GONE, and entries past the third are ignored. A null
     * text block hides that slot's badge; otherwise its title and colors drive the badge.
     */
    private void bindBanners() {
        if (banners.size() > 0) {
            BannerDetail data = banners.get(0);
            mBanner1.setVisibility(View.VISIBLE);
            mBanner1.setImage(data.getImage().getAndroidUrl());
            mBanner1.setTitle(data.getDetail());
            mBanner1.setDescription(data.getTitle());

            if (data.getText() == null) {
                mBanner1.hideBadge();
            } else {
                mBanner1.showBadge(data.getText().getTitle(), data.getText().getColor(), data.getText().getBackgroundColor());
            }
        } else {
            mBanner1.setVisibility(View.GONE);
        }


        if (banners.size() > 1) {
            BannerDetail data = banners.get(1);
            mBanner2.setVisibility(View.VISIBLE);
            mBanner2.setImage(data.getImage().getAndroidUrl());
            mBanner2.setTitle(data.getDetail());
            mBanner2.setDescription(data.getTitle());

            if (data.getText() == null) {
                mBanner2.hideBadge();
            } else {
                mBanner2.showBadge(data.getText().getTitle(), data.getText().getColor(), data.getText().getBackgroundColor());
            }
        }else {
            mBanner2.setVisibility(View.GONE);
        }

        if (banners.size() > 2) {
            BannerDetail data = banners.get(2);
            mBanner3.setVisibility(View.VISIBLE);
            mBanner3.setImage(data.getImage().getAndroidUrl());
            mBanner3.setTitle(data.getDetail());
            mBanner3.setDescription(data.getTitle());

            if (data.getText() == null) {
                mBanner3.hideBadge();
            } else {
                mBanner3.showBadge(data.getText().getTitle(), data.getText().getColor(), data.getText().getBackgroundColor());
            }
        } else {
            mBanner3.setVisibility(View.GONE);
        }
    }

    @OnClick({R.id.restaurant_banner1_restaurantPromoBannerViewGroup, R.id.restaurant_banner2_restaurantPromoBannerViewGroup, R.id.restaurant_banner3_restaurantPromoBannerViewGroup})
    public void onClick(View view){
        // The slot index 0, 1 or 2 is both the list index and the subIndex sent to tracking, and
        // tracking runs before openBanner is called.
        switch (view.getId()) {
            case R.id.restaurant_banner1_restaurantPromoBannerViewGroup:
                BannerDetail data = banners.get(0);
                trackBannerClick(data, position, 0);
                openBanner(data, false);
                break;
            case R.id.restaurant_banner2_restaurantPromoBannerViewGroup:
                data = banners.get(1);
                trackBannerClick(data, position, 1);
                openBanner(data, false);
                break;
            case R.id.restaurant_banner3_restaurantPromoBannerViewGroup:
                data = banners.get(2);
                trackBannerClick(data, position, 2);
                openBanner(data, false);
                break;
        }
    }

    /**
     * Builds the event from the entry's detail text and id plus both indices, so position 3 with
     * the second slot gives (3, 1).
     */
    private void trackBannerClick(BannerDetail bannerDetail, int position, int subIndex) {
        analyticsTracker.track(AnalyticsTracker.ClickEvent.create(bannerDetail.getDetail(), bannerDetail.getId(), position, subIndex));
    }
}
