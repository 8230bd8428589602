/*
 * Shows ongoing, completed and canceled orders in three tabs of a ViewPager, filtered by the order
 * types passed in the intent. onCreate maps each type string to an OrderType and then attaches
 * OrderPagerAdapter, which gives the same array to each page's fragment. The activity registers
 * with EventBus in onCreate and unregisters in onDestroy, and a CloseFromToActivityBus event
 * finishes it. Back returns RESULT_CANCELED with the launching intent.
 */
package net.zalralia.elmedex.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.fragment.app.FragmentManager;
import androidx.fragment.app.FragmentPagerAdapter;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.Unbinder;

import com.google.android.material.tabs.TabLayout;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.base.BaseActivity;
import com.elmedex.linemanshared.data.model.api.buses.CloseFromToActivityBus;
import com.elmedex.linemanshared.feature.order.list.base.data.OrderType;
import com.elmedex.linemanshared.feature.order.list.cancel.OrderCancelFragment;
import com.elmedex.linemanshared.feature.order.list.history.OrderHistoryFragment;
import com.elmedex.linemanshared.feature.order.list.ongoing.OrderOnGoingFragment;

import de.greenrobot.event.EventBus;
import kotlin.collections.ArraysKt;

/**
 * Activity for show select order view with its feature
 */
public class SelectOrderActivity extends BaseActivity {

    @BindView(R.id.selectOrder_pager)
    ViewPager mPager;

    @BindView(R.id.tablayout)
    TabLayout mTabLayout;

    private Unbinder binding;
    /**
     * Null when the intent has no "extra_order_types"; an entry is null when its string matches no
     * OrderType value. It is passed to the fragments as is.
     */
    private OrderType[] orderTypes;
    SelectOrderActivity.OrderPagerAdapter pagerAdapter;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_select_order);
        // greenrobot EventBus finds the onEventMainThread methods of the registered object, so
        // registration must precede any event this screen should react to.
        EventBus.getDefault().register(this);
        binding = ButterKnife.bind(this);
        initToolbar(false);
        setTitle(getString(R.string.cs_order_ongoing_selectorder));

        String[] orderType = getIntent().getStringArrayExtra("extra_order_types");
        if (orderType != null) {
            orderTypes = new OrderType[orderType.length];
            for (int i = 0; i < orderType.length; i++) {
                // The lambda can capture only an effectively final variable, hence the copy of i.
                int finalI = i;
                // firstOrNull yields the first enum value whose getValue equals the string, or
                // null. For input ["a", "b"], orderTypes gets two entries in the same order.
                orderTypes[i] = ArraysKt.firstOrNull(OrderType.values(), orderEnum ->
                        isOrderType(orderType, finalI, orderEnum));
            }
        }

        // getItem reads orderTypes when the pager asks for a page, so the array is set before the
        // adapter is attached.
        pagerAdapter = new SelectOrderActivity.OrderPagerAdapter(getSupportFragmentManager());
        mPager.setAdapter(pagerAdapter);
        mTabLayout.setupWithViewPager(mPager);
    }

    private static Boolean isOrderType(String[] orderType, int i, OrderType orderEnum) {
        return orderEnum.getValue().equals(orderType[i]);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public void onBackPressed() {
        // Hands the launching intent back as the result data along with the cancel code.
        setResult(RESULT_CANCELED, getIntent());
        super.onBackPressed();
    }

    /**
     * EventBus calls this on the main thread when a CloseFromToActivityBus is posted.
     */
    public void onEventMainThread(CloseFromToActivityBus event) {
        finish();
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public int getContainerId() {
        return 0;
    }

    @Override
    public int getToolbarTitleId() {
        return R.id.toolbar_title_textView;
    }

    @Override
    public int getToolbarBackButtonId() {
        return R.id.toolbar_back_imageButton;
    }

    /**
     * Position 0 gives the ongoing list, 1 the completed list and any other position the canceled
     * list. All of them get the same orderTypes. getItem and getPageTitle must keep the same position order so that
     * each title matches its fragment.
     */
    public class OrderPagerAdapter extends FragmentPagerAdapter {

        public OrderPagerAdapter(FragmentManager fm) {
            super(fm);
        }

        @Override
        public Fragment getItem(int position) {
            switch (position) {
                case 0:
                    return OrderOnGoingFragment.Companion.newInstance(SelectOrderActivity.this.orderTypes);
                case 1:
                    return OrderHistoryFragment.Companion.newInstance(SelectOrderActivity.this.orderTypes);
                default:
                    return OrderCancelFragment.Companion.newInstance(SelectOrderActivity.this.orderTypes);
            }
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return SelectOrderActivity.this.getString(R.string.cs_order_ongoing);
                case 1:
                    return SelectOrderActivity.this.getString(R.string.orderlist_tab_completed);
                default:
                    return SelectOrderActivity.this.getString(R.string.orderlist_tab_canceled);
            }
        }

        @Override
        public int getCount() {
            // Must match the cases of getItem and getPageTitle; position 2 is the default branch
            // in both.
            return 3;
        }
    }
}
