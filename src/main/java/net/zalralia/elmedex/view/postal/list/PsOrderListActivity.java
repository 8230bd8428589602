/*
 * Shows a user's orders as two swipeable tabs, ongoing first and completed second, and opens on
 * the tab that the caller asked for. createIntent stores the starting tab in the Intent through an
 * OrderTabController. onCreate reads a controller back, or falls back to a new one, and passes its
 * selected tab to the pager adapter. The adapter builds one PsOrderListFragment per position and
 * names each tab. A close button ends the screen, and a search icon opens the tracking search
 * screen.
 */
package net.zalralia.elmedex.view.postal.list;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.appcompat.app.AppCompatActivity;
import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.TabFragmentPagerAdapter;
import com.elmedex.linemanshared.common.utils.StringUtils;

public class PsOrderListActivity extends AppCompatActivity {

    @BindView(R.id.viewPager)
    protected ViewPager pager;

    @BindView(R.id.tabLayout)
    protected TabLayout tabLayout;

    private OrderTabController tabController;

    public static Intent createIntent(Context context, String target) {

        Intent intent = new Intent(context, PsOrderListActivity.class);

        OrderTabController tc = new OrderTabController();

        // Only the exact string FINISHED moves the start to tab 1, the completed list. Every other
        // target keeps whatever tab a new controller reports.
        if (StringUtils.isEqual(target, "FINISHED")) {
            tc.setSelectedTab(1);
        }

        tc.writeToIntent(intent);

        return intent;
    }

    /**
     * Maps pager positions 0 and 1 straight to list types 0 and 1 for the fragments. getCount,
     * getItem and getPageTitle must all agree on these two positions.
     */
    private class OrderListPagerAdapter extends TabFragmentPagerAdapter {

        public OrderListPagerAdapter(androidx.fragment.app.FragmentActivity fm, ViewPager pager, int start) {
            super(fm, pager, start);
        }

        @Override
        public Fragment getItem(int position) {

            switch (position) {

                case 0:
                    return PsOrderListFragment.newInstance(0);
                case 1:
                    return PsOrderListFragment.newInstance(1);
                // getCount caps the pager at two pages, so only positions 0 and 1 are requested in
                // practice.
                default:
                    return null;
            }
        }

        @Override
        public int getCount() {
            // Raising this count without adding cases to getItem and getPageTitle would give the
            // pager a null fragment and an empty title.
            return 2;
        }

        @Override
        public CharSequence getPageTitle(int position) {

            switch (position) {

                case 0:
                    return getString(R.string.ps_status_ongoing_tab);
                case 1:
                    return getString(R.string.ps_status_completed_tab);
                default:
                    return "";
            }
        }
    }

    // region LIFE CYCLE ---------------------------------------------------------------------------------

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ps_activity_order_list);
        ButterKnife.bind(this);

        // When no controller comes back for this activity, a fresh one is used, so the screen
        // still opens on that controller's default tab.
        tabController = (OrderTabController) OrderTabController.fromActivity(this);
        if (tabController == null) {
            tabController = new OrderTabController();
        }
        tabController.attachActivity(this);

        // The start index goes into the adapter's constructor, so the first visible page is chosen
        // before any tab is shown.
        PsOrderListActivity.OrderListPagerAdapter pagerAdapter = new PsOrderListActivity.OrderListPagerAdapter(this, pager, tabController.getSelectedTab());
        pager.setAdapter(pagerAdapter);
        // Runs after setAdapter so the tab layout builds one tab per page, titled from
        // getPageTitle.
        tabLayout.setupWithViewPager(pager);
    }

    // endregion -----------------------------------------------------------------------------------------


    // region EVENT --------------------------------------------------------------------------------------

    @OnClick(R.id.btnClose)
    void onBtnClose() {

        finish();
    }

    @OnClick(R.id.imgSearch)
    protected void onImgSearch() {

        // Search needs no extras; the search screen is started with a plain Intent.
        Intent intent = new Intent(this, PsTrackingSearchActivity.class);
        startActivity(intent);
    }


    // endregion -----------------------------------------------------------------------------------------



}
