/*
 * Shows a paged banner carousel with a dot indicator that advances every three seconds.
 * onViewCreated hides the progress bar and builds the pager, indicator and timer, but only for a
 * non-empty list. autoScrollRunnable moves the pager on a Handler, and the onPageSelected call
 * that follows posts the next step, so swipes and automatic moves both reset the delay.
 * onDestroyView stops the timer before unbinding, so the runnable never touches a cleared pager
 * field.
 */
package net.zalralia.elmedex.fragments.restaurants;

import android.os.Bundle;
import android.os.Handler;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.core.content.ContextCompat;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.base.BaseFragment;
import com.elmedex.linemanshared.common.view.indicators.CirclePageIndicator;
import com.elmedex.linemanshared.data.model.api.banner.BannerDetail;

import java.util.ArrayList;

import net.zalralia.elmedex.fragments.restaurants.adapters.BannerPagerAdapter;
import net.zalralia.elmedex.widgets.viewpager.AutoHeightLooperPager;

public class RestaurantMainLargeBannerFragment extends BaseFragment implements ViewPager.OnPageChangeListener {

    @BindView(R.id.restaurant_pager)
    AutoHeightLooperPager mPager;
    @BindView(R.id.restaurant_indicator_a)
    CirclePageIndicator mIndicatorA;
    @BindView(R.id.restaurant_progressBar)
    ProgressBar mProgressBar;

    private Unbinder unbinder;
    private BannerPagerAdapter adapter;
    private ArrayList<BannerDetail> banners;
    private Handler handler;
    /**
     * This index is updated by both the runnable and onPageSelected, so the next automatic step
     * starts from the page the user left it on.
     */
    private int currentPage = 0;

    // Advances the pager to the next page, wrapping around to the first one
    private Runnable autoScrollRunnable = new Runnable() {
        @Override
        public void run() {
            // With three banners, page 2 becomes 3, which is not below the count, so it wraps to
            // 0.
            currentPage++;
            if (currentPage >= adapter.getCount()) {
                currentPage = 0;
            }
            mPager.setCurrentItem(currentPage);
        }
    };

    public static RestaurantMainLargeBannerFragment newInstance(ArrayList<BannerDetail> banners) {
        RestaurantMainLargeBannerFragment fragment = new RestaurantMainLargeBannerFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList("extra_data", banners);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        banners = getArguments().getParcelableArrayList("extra_data");
    }

    @Override
    public View onCreateView(LayoutInflater inflater, ViewGroup container, Bundle savedInstanceState) {
        View layout = inflater.inflate(R.layout.fragment_restaurant_main_large_banner, container, false);
        unbinder = ButterKnife.bind(this,layout);
        return layout;
    }

    @Override
    public void onViewCreated(View view, Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);
        showBanners();
    }

    @Override
    public void onDestroyView() {
        // Any pending step is removed first, because after unbind mPager would be null when the
        // runnable ran.
        stopAutoScroll();
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public String getTrackingName() {
        return "RestaurantLargeBannerMainFragment";
    }
    private void setupBanners(ArrayList<BannerDetail> data) {
        if (data == null || data.size() < 1) return;

        adapter = new BannerPagerAdapter(getChildFragmentManager(), data);
        mPager.setAdapter(adapter);
        // Registering here keeps auto-scroll going, because every page change restarts the timer.
        mPager.addOnPageChangeListener(this);
        adapter.notifyDataSetChanged();
        setupIndicator();
        startAutoScroll();
    }

    private void showBanners() {
        if (!isAdded()) {
            return;
        }

        if (banners != null && banners.size() > 0) {
            if (getView() != null && getView().getParent() != null) {
                ((ViewGroup)getView().getParent()).setBackgroundColor(ContextCompat.getColor(getContext(),R.color.color01));
            }
            mProgressBar.setVisibility(View.INVISIBLE);
            setupBanners(banners);
        }
    }

    private void setupIndicator() {
        mIndicatorA.setVisibility(View.VISIBLE);
        mIndicatorA.setViewPager(mPager);
        mIndicatorA.setExtraSize(getResources().getDimension(R.dimen.indicator_padding));
    }

    @Override
    public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {

    }

    @Override
    public void onPageSelected(int position) {
        // This runs for swipes and for the runnable's setCurrentItem alike, and restarting here
        // both continues the cycle and pushes the next step a full 3000 ms away.
        currentPage = position;
        restartAutoScroll();
    }

    @Override
    public void onPageScrollStateChanged(int state) {

    }

    public void startAutoScroll() {
        // A Handler made with no arguments uses the calling thread's looper, the main thread here,
        // so the runnable may touch views. Each call creates a new Handler and posts one step.
        handler = new Handler();
        handler.postDelayed(autoScrollRunnable, 3000);
    }

    public void restartAutoScroll() {
        // Removing from the old handler before a new one replaces it keeps two pending steps from
        // running.
        if(handler != null) {
            handler.removeCallbacks(autoScrollRunnable);
        }
        startAutoScroll();
    }

    public void stopAutoScroll() {
        // The handler is null when the list was empty and no timer was ever started.
        if(handler != null) {
            handler.removeCallbacks(autoScrollRunnable);
        }
    }
}
