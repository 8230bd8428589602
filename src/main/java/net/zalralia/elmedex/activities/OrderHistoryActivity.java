/*
 * Shows an order history screen with two swipeable tabs, one for completed orders and one for
 * canceled orders, each backed by its own fragment. onCreate sets the layout, subscribes the
 * activity to the default EventBus, binds the pager and tab views, titles the toolbar and reads a
 * show type from the launching intent. The tab strip is linked to the pager after the adapter is
 * set, so its labels come from the adapter's page titles. A posted CloseFromToActivityBus event
 * closes the screen while it is subscribed.
 */
package net.zalralia.elmedex.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;

import com.google.android.material.tabs.TabLayout;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.base.BaseActivity;
import com.elmedex.linemanshared.data.model.api.buses.CloseFromToActivityBus;
import com.elmedex.linemanshared.feature.order.list.cancel.OrderCancelFragment;
import com.elmedex.linemanshared.feature.order.list.history.OrderHistoryFragment;

import de.greenrobot.event.EventBus;
import net.zalralia.elmedex.application.ElmeDexApplication;

public class OrderHistoryActivity extends BaseActivity {
    private ShowType showType;

    /**
     * Intent extra key that holds a ShowType value; it is read with ShowType.ALL's value as the
     * default.
     */
    public static String SHOW_TYPE_KEY = "show_type";

    @BindView(R.id.orderHistory_pager)ViewPager mPager;
    @BindView(R.id.tablayout)TabLayout mTabLayout;

    OrderPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_history);
        // Registered here and unregistered in onDestroy, so close events only reach the activity
        // between those two calls.
        EventBus.getDefault().register(this);
        // Must follow setContentView, since binding looks up mPager and mTabLayout in the inflated
        // layout.
        ButterKnife.bind(this);
        this.setupToolbar(false);
        this.setToolbarTitle(getString(R.string.orderlist_history_title_capital));


        ElmeDexApplication app = (ElmeDexApplication) getApplication();


        // A missing extra yields 1, which is ALL; any number that matches no ShowType also ends up
        // as ALL through getShowType.
        showType = ShowType.getShowType(getIntent().getIntExtra(SHOW_TYPE_KEY, ShowType.ALL.value));

        pagerAdapter = new OrderPagerAdapter(getSupportFragmentManager());

        // The adapter has to be set before setupWithViewPager, which builds the tabs from the
        // adapter's page count and titles.
        mPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mPager);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        EventBus.getDefault().unregister(this);
    }

    /**
     * EventBus calls this on the main thread each time a CloseFromToActivityBus is posted, so
     * finish runs on the UI thread.
     */
    public void onEventMainThread(CloseFromToActivityBus bus) {
        finish();
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public int getContainerId() {
        // Supplies no fragment container id; the pages of this screen come from the pager adapter.
        return 0;
    }

    @Override
    public int getToolbarTitleId() {
        return R.id.toolbar_title_textView;
    }

    @Override
    public int getToolbarBackId() {
        return R.id.toolbar_back_imageButton;
    }

    public enum ShowType {
        ALL(1),
        FOOD(2);

        int value;

        ShowType(int value) {
            this.value = value;
        }

        public int getValue() {
            return value;
        }

        /**
         * Linear search over the constants where the first match wins and ALL is the fallback, so
         * 2 gives FOOD while 0 or 7 give ALL.
         */
        public static ShowType getShowType(int showTypeValue) {
            ShowType showType = ALL;
            for (ShowType showType1 : values()) {
                if (showType1.value == showTypeValue) {
                    showType = showType1;
                    break;
                }
            }

            return showType;
        }
    }

    /**
     * Supplies the two pages: position 0 is the history fragment and position 1 is the cancel
     * fragment.
     */
    public class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(final FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(final int position) {

            // Only 0 and 1 are requested because getCount returns 2; any other position would
            // still get the cancel fragment.
            switch (position) {
                case 0:
                    return OrderHistoryFragment.Companion.newInstance();
                case 1:
                default:
                    return OrderCancelFragment.Companion.newInstance();
            }
        }

        @Override
        public int getCount() {
            return 2;
        }

        @Override
        public CharSequence getPageTitle(final int position) {
            // Titles line up with getItem: 1 is the canceled tab, and 0 or anything else is the
            // completed tab.
            switch (position) {
                case 1:
                    return getString(R.string.orderlist_tab_canceled);
                case 0:
                default:
                    return getString(R.string.orderlist_tab_completed);
            }
        }
    }
}
