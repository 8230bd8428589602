/*
 * Hosts two price tabs, a chart and a measure page, in a ViewPager with a TabLayout. The intent
 * builders store the start tab under "IntentTabIndex" and attach a PsPriceViewModel. onCreate
 * reads both and passes the model's data to each tab fragment. A one-time price guide dialog is
 * shown shortly after the first launch that finds the AppState flag set.
 */
package net.zalralia.elmedex.view.postal.compareprice;

import android.content.Context;
import android.content.Intent;
import android.os.Bundle;

import androidx.fragment.app.Fragment;
import androidx.viewpager.widget.ViewPager;

import butterknife.BindView;
import butterknife.ButterKnife;
import butterknife.OnClick;

import com.google.android.material.tabs.TabLayout;
import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.view.TabPagerAdapter;

import net.zalralia.elmedex.application.AppState;
import com.elmedex.linemanshared.common.utils.StringUtils;
import net.zalralia.elmedex.view.postal.compareprice.dialog.PsDlgPriceGuide;

public class PsPriceActivity extends androidx.appcompat.app.AppCompatActivity {
    @BindView(R.id.viewPager)
    protected ViewPager pager;
    @BindView(R.id.tabLayout)
    protected TabLayout tabLayout;

    private PsPriceViewModel viewModel;

    /**
     * Helper method to build intent to start Price Compare activity with tab parameter
     *
     * @param context   The context to create an intent for
     * @param tabIndex  The tab index that will be displayed when activity is started
     * @param data      The value handed on to the price tabs
     * @return the intent to start
     */
    public static Intent newIntentWithTab(Context context, int tabIndex, String data) {
        Intent it = new Intent(context, PsPriceActivity.class);
        // The tab index is not range-checked here; only 0 and 1 match pages of the adapter.
        it.putExtra("IntentTabIndex", tabIndex);

        PsPriceViewModel vm = new PsPriceViewModel();
        vm.setData(data);
        // The model carrying data is attached to the intent, and onCreate reads it back through
        // PsPriceViewModel.from.
        vm.applyTo(it);

        return it;
    }

    /**
     * Default new intent
     */
    public static Intent newIntent(Context context, String fragmentToShow) {
        Intent it = new Intent(context, PsPriceActivity.class);
        // Only "CHART" selects tab 0, the chart. Any other value, null included, selects tab 1,
        // the measure page.
        it.putExtra("IntentTabIndex", StringUtils.isEqual(fragmentToShow, "CHART") ? 0 : 1);

        new PsPriceViewModel().applyTo(it);
        return it;
    }

    @Override
    public void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.ps_activity_price);
        ButterKnife.bind(this);

        // Falls back to an empty model when the intent carries none, so getData in the adapter
        // still has a model to call.
        viewModel = (PsPriceViewModel) PsPriceViewModel.from(this);
        if (viewModel == null) {
            viewModel = new PsPriceViewModel();
        }

        // Defaults to the chart tab when the extra is absent.
        int tabIndex = getIntent().getIntExtra("IntentTabIndex", 0);
        PriceTabAdapter adapter = new PriceTabAdapter(this, pager, tabIndex);
        pager.setAdapter(adapter);

        // The tab titles come from PriceTabAdapter.getPageTitle once the pager is linked.
        tabLayout.setupWithViewPager(pager);

        if (AppState.shouldShowPriceGuide()) {
            // The flag is cleared before the dialog is scheduled, so the guide is offered once
            // even if this activity is recreated before the delay ends.
            AppState.setShowPriceGuide(false);

            // Posting on the pager runs the dialog 100 ms later on the UI thread, after this
            // layout pass.
            pager.postDelayed(this::showPriceGuide, 100);
        }
    }

    private void showPriceGuide() {
        PsDlgPriceGuide.showDialog(getSupportFragmentManager());
    }

    @OnClick(R.id.btnClose)
    protected void onBtnClose() {
        finish();
    }

    // region Private class
    private class PriceTabAdapter extends TabPagerAdapter {
        public PriceTabAdapter(androidx.fragment.app.FragmentActivity activity, ViewPager pager, int startIndex) {
            super(activity, pager, startIndex);
        }

        @Override
        public Fragment getItem(int position) {
            // Both tabs get the same model data: position 0 builds the chart fragment and position
            // 1 the measure fragment.
            switch (position) {
                case 0:
                    return PsPriceChartFragment.newInstance(viewModel.getData());
                case 1:
                    return PsPriceMeasureFragment.newInstance(viewModel.getData());

            }

            return null;
        }

        @Override
        public CharSequence getPageTitle(int position) {
            switch (position) {
                case 0:
                    return getString(R.string.ps_order_price_chart_title);
                case 1:
                    return getString(R.string.ps_order_price_measure_title);
            }

            // Positions beyond 1 get an empty title.
            return "";
        }

        @Override
        public int getCount() {
            // Must match the cases handled in getItem and getPageTitle.
            return 2;
        }
    }
    // endregion
}
