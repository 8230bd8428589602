/*
 * Shows the list of ongoing orders. onCreate inflates the layout, binds views, sets the toolbar
 * title and puts a new ongoing order fragment in place through replaceFragment. The id getters
 * name the toolbar, title, back button and container views of this layout.
 */
package net.zalralia.elmedex.activities;

import android.os.Bundle;

import butterknife.ButterKnife;

import com.linecorp.linemanth.R;
import com.elmedex.linemanshared.common.base.BaseActivity;

public class OrderOnGoingActivity extends BaseActivity {

    @Override
    protected void onCreate(Bundle savedInstanceState) {
        super.onCreate(savedInstanceState);
        setContentView(R.layout.activity_order_ongoing);
        // Must follow setContentView so that the bound views exist in the inflated layout.
        ButterKnife.bind(this);
        setupToolbar(false);
        setToolbarTitle(getString(R.string.orderlist_ongoing_title_capital));
        replaceFragment(com.elmedex.linemanshared.feature.order.list.ongoing.OrderOnGoingFragment.Companion.newInstance());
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
        return R.id.toolbar_title_textView;
    }

    @Override
    public int getToolbarBackId() {
        return R.id.toolbar_back_imageButton;
    }
}
