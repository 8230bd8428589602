/*
 * Hosts one summary fragment chosen by the intent's "summary_type": a grocery summary for 3, or a
 * quick summary for 1, which is also the default. The fragment receives the "form_data_array"
 * extra, and the quick summary also gets the pay option. The find-man button calls the fragment's
 * loadData. EventBus events registered in onCreate enable or disable that button, forward coupon
 * codes to the fragment, or finish the screen.
 */
package net.zalralia.elmedex.activities;

import android.os.Bundle;
import android.view.MenuItem;
import android.view.View;

import butterknife.BindView;
import de.greenrobot.event.EventBus;
import butterknife.ButterKnife;
import butterknife.OnClick;
import butterknife.Unbinder;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.custom.view.LmButton;
import com.elmedex.linemanshared.data.model.api.buses.CloseFromToActivityBus;
import com.elmedex.linemanshared.data.model.api.buses.CouponApplyBus;
import com.elmedex.linemanshared.data.model.api.buses.RefreshSummaryBus;
import com.elmedex.linemanshared.data.model.api.order.OrderModel;

import java.util.ArrayList;

import net.zalralia.elmedex.application.ElmeDexApplication;
import net.zalralia.elmedex.fragments.summary.BaseSummaryFragment;
import net.zalralia.elmedex.fragments.summary.GrocerySummaryFragment;
import net.zalralia.elmedex.fragments.summary.QuickSummaryFragment;

public class SummaryActivity extends BaseAppBarCenterActivity {

    @BindView(R.id.summary_findMan_button)
    LmButton mFindManButton;

    private Unbinder binding;
    /**
     * Set only in onCreate, when extras exist and summary_type is 1 or 3. The click and coupon
     * handlers call it.
     */
    BaseSummaryFragment summaryFragment;

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_summary);
        binding = ButterKnife.bind(this);
        EventBus.getDefault().register(this);

        initAppBar(true);

        ElmeDexApplication application = (ElmeDexApplication) getApplication();

        if (getIntent() != null && getIntent().getExtras() != null) {
            // May be null when the extra is missing; it is passed on unchanged.
            ArrayList formDataRequestsArray = getIntent().getParcelableArrayListExtra("form_data_array");

            // 1 is the quick summary, 3 the grocery summary
            switch (getIntent().getIntExtra("summary_type", 1)) {
                case 3:
                    summaryFragment = GrocerySummaryFragment.newInstance(formDataRequestsArray);
                    setAppBarTitle(getString(R.string.grocery_title_capital));
                    setSubtitle(getString(R.string.category_grocery_desc));
                    break;
                // The pay option defaults to OrderModel's PAYMENT_FROM value when "pay_option" is
                // absent.
                case 1:
                    summaryFragment = QuickSummaryFragment.newInstance(formDataRequestsArray,
                            getIntent().getExtras().getString("pay_option", OrderModel.Companion.getPAYMENT_FROM()));
                    setAppBarTitle(getString(R.string.quick_title_capital));
                    setSubtitle(getString(R.string.category_quick_desc));
                    break;
            }

            // Reached only when the intent carries extras.
            setFragment(summaryFragment);
        }
    }

    @Override
    protected void onSetupHeader() {
    }

    @Override
    protected void onSetupContent() {
    }

    @Override
    public boolean onOptionsItemSelected(MenuItem item) {
        // Home triggers onBackPressed, and super is still consulted for the return value.
        switch (item.getItemId()) {
            case android.R.id.home:
                onBackPressed();
                break;
        }
        return super.onOptionsItemSelected(item);
    }

    @Override
    protected void onDestroy() {
        super.onDestroy();
        binding.unbind();
        EventBus.getDefault().unregister(this);
    }

    @Override
    public int getToolbarId() {
        return R.id.toolbar;
    }

    @Override
    public int getContainerId() {
        return R.id.container;
    }

    @Override
    public int getToolbarTitleId() {
        return 0;
    }

    @OnClick(R.id.summary_findMan_button)
    public void handleNextButton(View view) {
        // The fragment does the work behind the next step; the activity only forwards the click.
        summaryFragment.loadData();
    }

    private void setFindManButtonEnabled(boolean enable) {
        mFindManButton.setEnabled(enable);
    }

    public void onEventMainThread(CloseFromToActivityBus event) {
        finish();
    }

    /**
     * The button's enabled state follows each RefreshSummaryBus event.
     */
    public void onEventMainThread(RefreshSummaryBus event) {
        setFindManButtonEnabled(event.isEnabled());
    }

    /**
     * Hands the coupon code to the current fragment.
     */
    public void onEventMainThread(CouponApplyBus event) {
        this.summaryFragment.setCouponCode(event.getCouponCode());
    }
}
