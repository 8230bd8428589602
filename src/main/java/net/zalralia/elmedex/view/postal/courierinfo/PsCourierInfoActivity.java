/*
 * Shows courier information as a swipeable pager with one fragment per entry in CourierInfoStore,
 * plus tabs titled from each entry. onCreate binds views, puts the StateViewHelper into its
 * loading state and attaches the page listener, adapter and tabs. It then calls
 * setupCourierActions, which starts a load through FragmentLoader. On success the courier is
 * stored, the adapter is notified and the content is shown. On any error the activity finishes.
 * While the user swipes, the page listener cross-fades neighbouring pages. On selection, only the
 * chosen fragment stays opaque and scrollable.
 */
package net.zalralia.elmedex.view.postal.courierinfo;

import android.content.Context;
import android.content.Intent;
import android.os.Build;
import android.os.Bundle;
import android.view.View;
import android.view.ViewGroup;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentActivity;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.elmedex.parcel.features.courier.data.CourierInfo;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.utils.model.BaseModel;
import com.elmedex.linemanshared.common.view.BaseFragmentPagerAdapter;
import com.elmedex.linemanshared.common.view.StateViewHelper;

import timber.log.Timber;

import net.zalralia.elmedex.common.loader.FragmentLoader;

public class PsCourierInfoActivity extends AppCompatActivity {

    @BindView(R.id.viewPager)
    protected ViewPager pager;
    @BindView(R.id.tabLayout)
    protected TabLayout tabLayout;

    private CourierInfoStore courierInfoStore;
    private CourierPagerAdapter pagerAdapter;
    private StateViewHelper stateController;

    /**
     * Needs pagerAdapter and courierInfoStore, which onCreate sets up before attaching this
     * listener.
     */
    private ViewPager.OnPageChangeListener pageChangeListener = new ViewPager.OnPageChangeListener() {

        @Override
        public void onPageScrolled(int position, float positionOffset, int positionOffsetPixels) {
            Timber.d("Position : " + position + " positionOffset: " + positionOffset);

            // Handle current
            Fragment curFragment = (Fragment) pagerAdapter.instantiateItem(pager, position);

            if (curFragment.getView() != null) {
                // Current and next pages fade in opposite directions. For positionOffset 0.25, the
                // current page gets alpha 0.75 and the next gets 0.25, so the two always sum to 1.
                curFragment.getView().setAlpha(1.0f - (positionOffset * 1.0f));
            }

            // Handle previous
            if (position - 1 > 0) {
                Fragment prevFragment = (Fragment) pagerAdapter.instantiateItem(pager, position - 1);

                if (prevFragment.getView() != null) {
                    prevFragment.getView().setAlpha(0.0f);
                }
            }

            // Handle next
            if (position + 1 < courierInfoStore.getCourierInfos().size()) {
                Fragment nextFragment = (Fragment) pagerAdapter.instantiateItem(pager, position + 1);

                if (nextFragment.getView() != null) {
                    nextFragment.getView().setAlpha(positionOffset * 1.0f);
                }
            }

            // Keep the page after next at zero alpha for a quick transition.
            if (position + 2 < courierInfoStore.getCourierInfos().size()) {
                Fragment nextNextFragment = (Fragment) pagerAdapter.instantiateItem(pager, position + 2);

                if (nextNextFragment.getView() != null) {
                    nextNextFragment.getView().setAlpha(0.0f);
                }
            }
        }

        @Override
        public void onPageScrollStateChanged(int state) {

        }

        @Override
        public void onPageSelected(int position) {
            // Visits every page, not just the neighbours. The selected page becomes opaque and
            // scrollable. Every other page is hidden, has scrolling disabled and is reset to the
            // top of its list.
            for (int cur = 0; cur < courierInfoStore.getCourierInfos().size(); cur++) {
                Fragment iterFragment = (Fragment) pagerAdapter.instantiateItem(pager, cur);

                // Pages without a created view are skipped, so they keep whatever alpha and scroll
                // state they get later.
                if (iterFragment.getView() != null) {
                    if (cur == position) {
                        iterFragment.getView().setAlpha(1.0f);

                        if (iterFragment instanceof PsCourierInfoFragment) {
                            ((PsCourierInfoFragment) (iterFragment)).enableScrolling();
                        }
                    } else {
                        iterFragment.getView().setAlpha(0.0f);

                        if (iterFragment instanceof PsCourierInfoFragment) {
                            ((PsCourierInfoFragment) (iterFragment)).disableScrolling();
                        }
                    }
                }
            }
        }
    };

    /**
     * Builds the intent used to open this screen; it carries no extras.
     */
    public static Intent createIntent(Context context) {
        return new Intent(context, PsCourierInfoActivity.class);
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);

        setContentView(R.layout.ps_activity_courier_info);
        ButterKnife.bind(this);

        if (courierInfoStore == null) {
            courierInfoStore = new CourierInfoStore();
        }

        stateController = new StateViewHelper(this);
        stateController.setContentViewId(R.id.content);
        stateController.setLoadingViewId(R.id.prgLoading);
        stateController.setRetryViewId(R.id.txtRetry);
        // Stays on the loading view until the FragmentLoader callbacks switch it.
        stateController.showLoading();

        pager.addOnPageChangeListener(pageChangeListener);

        pagerAdapter = new CourierPagerAdapter(this, pager, 0);

        pager.setAdapter(pagerAdapter);

        // Tabs take their titles from CourierPagerAdapter.getPageTitle.
        tabLayout.setupWithViewPager(pager);

        // Make width enough
        float density = getResources().getDisplayMetrics().density;
        // The padding scales with density. At density 2.0 it is 34 px on each side.
        int imagePadding = Math.round(density * 17.0f);

        // Defined spacing for pager
        pager.setClipToPadding(false);
        // With clipToPadding off, neighbouring pages draw inside this side padding, which the
        // alpha fading relies on.
        pager.setPadding(imagePadding, 0, imagePadding, 0);

        // With 0 and 0, every tab ends up with no horizontal margin or padding.
        setTabMargins(tabLayout, 0, 0);

        setupCourierActions();
    }


    /**
     * Treats the TabLayout's first child as the strip that holds the tab views. It gives the strip
     * a minimum height of 1.5 dp and clears each tab's minimum width and horizontal padding. The
     * first tab gets (start, end), the last gets (end, start) and the middle tabs get (end, end).
     * For example, with start 8, end 4 and three tabs, margins are 8/4, 4/4 and 4/8. A single tab
     * takes the first-tab branch. Tabs without margin layout params are left as they are.
     */
    public void setTabMargins(TabLayout tabLayout, int start, int end) {
        float density = getResources().getDisplayMetrics().density;
        View tabStrip = tabLayout.getChildAt(0);

        if (tabStrip instanceof ViewGroup) {
            ((ViewGroup) (tabStrip)).setMinimumHeight(Math.round(1.5f * density));

            ViewGroup tabStripState = (ViewGroup) tabStrip;
            int stateCount = tabStripState.getChildCount();

            for (int i = 0; i < stateCount; i++) {
                View tabView = tabStripState.getChildAt(i);

                tabView.setMinimumWidth(0);
                tabView.setPadding(0, tabView.getPaddingTop(), 0, tabView.getPaddingBottom());

                if (tabView.getLayoutParams() instanceof ViewGroup.MarginLayoutParams) {
                    ViewGroup.MarginLayoutParams layoutParams = (ViewGroup.MarginLayoutParams) tabView.getLayoutParams();

                    if (i == 0) {
                        // First one
                        applyMargins(layoutParams, start, end);
                    } else if (i == (stateCount - 1)) {
                        // Last one
                        applyMargins(layoutParams, end, start);
                    } else {
                        applyMargins(layoutParams, end, end);
                    }
                }
            }

            // Requests a layout so the changed params take effect.
            tabLayout.requestLayout();
        }
    }

    private void applyMargins(ViewGroup.MarginLayoutParams lp, int start, int end) {
        // From API 17, sets the relative start and end margins as well as left and right. Older
        // versions support only left and right.
        if (Build.VERSION.SDK_INT >= Build.VERSION_CODES.JELLY_BEAN_MR1) {
            lp.setMarginStart(start);
            lp.setMarginEnd(end);
            lp.rightMargin = end;
            lp.leftMargin = start;
        } else {
            lp.leftMargin = start;
            lp.rightMargin = end;
        }
    }

    @OnClick(R.id.btnClose)
    protected void onBtnClose() {
        finish();
    }

    private void setupCourierActions() {
        // Each callback casts the BaseModel it receives to CourierInfo.Courier, so the request
        // built in createRequest must stay that type.
        FragmentLoader.load(this, new FragmentLoader.LoadCallback() {
            @Override
            public BaseModel createRequest() {
                return createCourier();
            }

            @Override
            public void startRequest(BaseModel base) {
                onFetch((CourierInfo.Courier) base);
            }

            @Override
            public void onError(BaseModel base, int errorCode) {
                onError((CourierInfo.Courier) base, errorCode);
            }

            @Override
            public void onLoading(BaseModel base) {
                onLoading((CourierInfo.Courier) base);
            }

            @Override
            public void onSuccess(BaseModel base) {
                onSuccess((CourierInfo.Courier) base);
            }

            public CourierInfo.Courier createCourier() {
                return new CourierInfo.Courier();
            }

            public void onFetch(CourierInfo.Courier courier) {
                // Starts the network load for the courier created in createRequest.
                courier.fetch();
            }

            public void onLoading(CourierInfo.Courier courier) {
                stateController.showLoading();
            }

            public void onSuccess(CourierInfo.Courier courier) {
                courierInfoStore.setCourier(courier);
                // Refreshes the pager, because getCount and getItem read the store that was just
                // updated.
                pager.getAdapter().notifyDataSetChanged();
                stateController.showContent();
            }

            public void onError(CourierInfo.Courier courier, int integer) {
                // Any error closes the screen, and the error code is ignored.
                PsCourierInfoActivity.this.finish();
            }
        });
    }

    /**
     * Reads the store on each call, so its count and pages stay current only when
     * notifyDataSetChanged follows a store update.
     */
    private class CourierPagerAdapter extends BaseFragmentPagerAdapter {

        public CourierPagerAdapter(FragmentActivity activity, ViewPager pager, int behavior) {
            super(activity, pager, behavior);
        }

        @Override
        public Fragment getItem(int position) {
            // Only the page at the pager's current item starts with scrolling enabled. The others
            // stay locked until onPageSelected enables them.
            return PsCourierInfoFragment.newInstance((CourierInfo.Item) courierInfoStore.getCourierInfos().get(position), position == pager.getCurrentItem());
        }

        @Override
        public int getCount() {
            return courierInfoStore.getCourierInfos().size();
        }

        @Override
        public CharSequence getPageTitle(int position) {
            return ((CourierInfo.Item) courierInfoStore.getCourierInfos().get(position)).getTitle();
        }
    }

}
