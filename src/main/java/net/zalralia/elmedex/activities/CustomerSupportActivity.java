/*
 * Hosts a customer-support order inquiry screen under a toolbar and picks its fragment from intent
 * extras. onCreate reads the optional "order_id" and "cs_type" extras, and a missing type falls
 * back to FOOD. TAXI gets TxOrderInquiriesFragment and every other type gets
 * OrderInquiriesFragment; both are created with the same order id and type. The chosen fragment
 * then replaces the content of the detail layout.
 */
package net.zalralia.elmedex.activities;

import android.os.Bundle;

import androidx.fragment.app.Fragment;

import butterknife.ButterKnife;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.base.BaseActivity;
import com.elmedex.linemanshared.common.utils.StringUtils;
import com.elmedex.linemanshared.data.model.api.cs.CsCategoryType;

import net.zalralia.elmedex.fragments.BaseFragment;
import net.zalralia.elmedex.fragments.cs.OrderInquiriesFragment;
import net.zalralia.elmedex.fragments.cs.TxOrderInquiriesFragment;

public class CustomerSupportActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_customer_support);
        ButterKnife.bind(this);
        setupToolbar(false);
        setToolbarTitle(getString(R.string.cs_title));
        // Stays null when the intent has no extras, and the fragment receives it as it is.
        String orderId = null;
        if (getIntent() != null && getIntent().getExtras() != null) {
            orderId = getIntent().getStringExtra("order_id");
        }
        CsCategoryType csCategoryType = (CsCategoryType) getIntent().getSerializableExtra("cs_type");
        // A missing cs_type becomes FOOD, which the switch sends to OrderInquiriesFragment.
        if (StringUtils.isNull(csCategoryType)) {
            csCategoryType = CsCategoryType.FOOD;
        }

        BaseFragment csOrderFragment;

        // Only TAXI is matched explicitly; every other category type takes the default branch.
        switch (csCategoryType) {
            case TAXI:
                csOrderFragment = TxOrderInquiriesFragment.newInstance(orderId, csCategoryType);
                break;
            default:
                csOrderFragment = OrderInquiriesFragment.newInstance(orderId, csCategoryType);
        }

        replaceFragment(R.id.customerSupport_detail_layout, (Fragment) csOrderFragment, false);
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
    public int getBackButtonId() {
        return R.id.toolbar_back_imageButton;
    }
}
