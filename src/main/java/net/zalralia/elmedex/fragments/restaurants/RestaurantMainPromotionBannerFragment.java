/*
 * Shows a paged strip of promotion banners that is handed in as a parcelable list. newInstance
 * stores the list in the fragment arguments and onCreate reads it back. onCreateView inflates the
 * layout and binds the pager, the indicator and the progress bar, then onViewCreated calls
 * refreshBanners, which fills the pager only when the fragment is added and the list is non-empty.
 * The bound views are released in onDestroyView through the Unbinder kept from binding, so
 * refreshBanners has to run between onCreateView and onDestroyView.
 */
package net.zalralia.elmedex.fragments.restaurants;

import android.os.Bundle;
import android.view.LayoutInflater;
import android.view.View;
import android.view.ViewGroup;
import android.widget.ProgressBar;

import androidx.annotation.Nullable;
import androidx.core.content.ContextCompat;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.base.BaseFragment;
import com.elmedex.linemanshared.common.view.indicators.CirclePageIndicator;
import com.elmedex.linemanshared.data.model.api.banner.BannerDetail;

import java.util.ArrayList;

import net.zalralia.elmedex.fragments.restaurants.adapters.PromotionBannerPagerAdapter;
import net.zalralia.elmedex.widgets.viewpager.AutoHeightLooperPager;

public class RestaurantMainPromotionBannerFragment extends BaseFragment {

    /**
     * Key under which the banner list travels in the arguments bundle; newInstance writes it and
     * onCreate reads it.
     */
    private static final String EXTRA_DATA = "extra_data";

    /**
     * Holds the binding made in onCreateView; onDestroyView unbinds it, which sets the three view
     * fields below to null.
     */
    private Unbinder unbinder;

    @BindView(R.id.restaurant_pager)
    AutoHeightLooperPager mPager;
    @BindView(R.id.restaurant_indicator_a)
    CirclePageIndicator mIndicator;
    @BindView(R.id.restaurant_progressBar)
    ProgressBar mProgressBar;

    private PromotionBannerPagerAdapter pagerAdapter;
    private ArrayList<BannerDetail> banners;

    public static RestaurantMainPromotionBannerFragment newInstance(ArrayList<BannerDetail> data) {
        RestaurantMainPromotionBannerFragment fragment = new RestaurantMainPromotionBannerFragment();
        Bundle args = new Bundle();
        args.putParcelableArrayList(EXTRA_DATA, data);
        fragment.setArguments(args);
        return fragment;
    }

    @Override
    public void onCreate(@Nullable Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        Bundle args = getArguments();

        // Read in onCreate so the list exists before any view is built; the arguments bundle is
        // kept when the fragment is re-created, so the list is restored after a restore too.
        banners = args.getParcelableArrayList(EXTRA_DATA);
    }

    @Nullable
    @Override
    public View onCreateView(LayoutInflater inflater, @Nullable ViewGroup container, @Nullable Bundle savedInstanceState) {
        View rootView = inflater.inflate(R.layout.fragment_restaurant_main_promo_banner, container, false);

        // Binding must come after inflation because it looks the views up by id inside rootView;
        // the returned Unbinder is kept for onDestroyView.
        unbinder = ButterKnife.bind(this, rootView);
        return rootView;
    }

    @Override
    public void onViewCreated(View view, @Nullable Bundle savedInstanceState) {
        super.onViewCreated(view, savedInstanceState);

        // Called here rather than in onCreateView because refreshBanners uses getView(), which is
        // only set after onCreateView has returned.
        refreshBanners();
    }

    @Override
    public void onDestroyView() {
        // Unbinding before super drops the references to the destroyed view hierarchy while the
        // fragment itself may live on.
        unbinder.unbind();
        super.onDestroyView();
    }

    @Override
    public String getScreenName() {
        return "RestaurantMainPromotionBannerFragment";
    }

    /**
     * Initialize pager with data
     */
    private void setupPager(ArrayList<BannerDetail> banners) {
        pagerAdapter = new PromotionBannerPagerAdapter(getChildFragmentManager(), banners);

        mPager.setAdapter(pagerAdapter);

        mIndicator.setViewPager(mPager);
        mIndicator.setExtraSize(getResources().getDimension(R.dimen.indicator_padding));
    }

    /**
     * Show the banners if there are any
     */
    private void refreshBanners() {
        // getResources and getContext below need a fragment that is attached, so a detached
        // fragment does nothing.
        if (!isAdded()) return;

        // With no banners the method returns early, so the progress bar stays visible and the
        // pager never gets an adapter.
        if (banners == null || banners.size() <= 0) return;

        // The background colour goes on the parent of the fragment's root view; both null checks
        // skip this when there is no view yet or it has no parent.
        if (getView() != null && getView().getParent() != null) {
            ((ViewGroup) getView().getParent()).setBackgroundColor(ContextCompat.getColor(getContext(), R.color.color01));
        }

        // INVISIBLE rather than GONE keeps the progress bar's space in the layout, so the pager
        // does not shift.
        mProgressBar.setVisibility(View.INVISIBLE);

        setupPager(banners);
    }
}
